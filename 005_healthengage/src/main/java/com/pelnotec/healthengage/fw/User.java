package com.pelnotec.healthengage.fw;

/**
 * The user a UserTable belongs to.
 */
public class User {
}
