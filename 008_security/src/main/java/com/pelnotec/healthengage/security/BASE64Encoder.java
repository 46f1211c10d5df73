package com.pelnotec.healthengage.security;

import java.util.Base64;

/**
 * Base64 text of a byte array, in lines of 76 characters; java.util.Base64 does the encoding.
 */
public class BASE64Encoder {

	/**
	 * The MIME encoder breaks lines every 76 characters with a bare newline rather than CRLF.
	 */
	private static final Base64.Encoder ENCODER = Base64.getMimeEncoder(76, new byte[] { '\n' });

	public String encode(byte[] bytes) {
		return ENCODER.encodeToString(bytes);
	}
}
