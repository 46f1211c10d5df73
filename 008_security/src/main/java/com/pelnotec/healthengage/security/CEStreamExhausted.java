package com.pelnotec.healthengage.security;

import java.io.IOException;

/**
 * A custom IOException class
 *
 */
public class CEStreamExhausted extends IOException {}
