package com.pelnotec.healthengage.security;

import java.io.IOException;
import java.util.Base64;

/**
 * Bytes of a Base64 text (line breaks and other white space are skipped); java.util.Base64 does
 * the decoding. Text holding any other character that is not Base64 is refused with a
 * CEFormatException, so callers can tell plain text from encoded text.
 */
public class BASE64Decoder {

	public byte[] decodeBuffer(String S) throws IOException {
		// The basic decoder refuses line breaks, so the 76-column lines from BASE64Encoder must
		// have their white space stripped before decoding.
		String compact = S.replaceAll("\\s", "");
		try {
			return Base64.getDecoder().decode(compact);
		} catch (IllegalArgumentException e) {
			throw new CEFormatException("BASE64Decoder: " + e.getMessage());
		}
	}
}
