/*
 * Wraps one public, reassignable SecretKey field in a class declared Serializable.
 */
package com.pelnotec.healthengage.security;

import java.io.Serializable;

import javax.crypto.SecretKey;

public class FLSecretKey implements Serializable 
{
	public SecretKey Key;
}
