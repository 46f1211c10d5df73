package com.pelnotec.healthengage.security;

import com.sun.crypto.provider.SunJCE;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class CryptoTool {
	
	private String KeyString = "REPLACE_WITH_24_BYTE_KEY";
	private SecretKey Key; 
	
	public CryptoTool() { 
		// Runs first so readKey can find a DESede SecretKeyFactory.
		this.installJCEProvider();
		try {
			// On failure the error is only printed and Key stays null, so encrypt and decrypt then
			// throw at cipher.init.
			this.readKey();
		} catch (Exception e) {
			System.out.println(
					new StringBuffer("\n\nCryptoTool.constructor>> error in " +
							"readKey()\n").append(e).toString());
		}
	} 
	 
	/**
	 *	 Cryptographic method to decrypt data
	 * @param aStringMessage the Base64-encoded encrypted message
	 * @return the decrypted message
	 * @throws Exception if decoding or decryption fails
	 */
	public String decrypt(String aStringMessage) throws Exception{ 
		Cipher cipher = Cipher.getInstance("DESede");  
		
		cipher.init(Cipher.DECRYPT_MODE, Key); 
		
		BASE64Decoder base64decoder = new BASE64Decoder( ); 
		
		byte[] raw = base64decoder.decodeBuffer(aStringMessage);
		
		byte[] stringBytes = cipher.doFinal(raw); 
		String stringMessage = new String(stringBytes, "UTF8");
		
		return stringMessage;
	} 
	
	/**
	 *	 Cryptographic method to encrypt data
	 * @param aStringMessage the plain message
	 * @return the encrypted message, Base64-encoded
	 * @throws Exception if encryption fails
	 */
	public String encrypt(String aStringMessage) throws Exception{ 
		Cipher cipher = Cipher.getInstance("DESede");   
		cipher.init(Cipher.ENCRYPT_MODE, Key);
		// UTF8 matches decrypt, so a round trip returns the same string.
		byte[] stringBytes = aStringMessage.getBytes("UTF8");	
		byte[] raw = cipher.doFinal(stringBytes);    
		BASE64Encoder base64encoder = new BASE64Encoder( );    
		String encryptedMessage = base64encoder.encode(raw); 
		return encryptedMessage;
	} 	
	
	/**
	 *	 Part of the cryptographic process: installs a Java Cryptographic 
	 *	 Extension Provider.
	 */
	private void installJCEProvider( ) { 
		try {
			// Probe only: SunJCE is added just when no DESede cipher is available.
			Cipher.getInstance("DESede");
		} catch (Exception e) {
			System.err.println("Installing SunJCE provider.");
			Provider sunJce = new SunJCE();
			Security.addProvider(sunJce);
		}
	} 
	
	/**
	 *	 Part of the cryptographic process: Reads in the key and creates the 
	 *	 secret key for the Cryptographic class from the internal key specified 
	 * 	 for this class
	 */
	private void readKey() throws Exception{    
		// ISO-8859-1 maps each char to one byte, and DESedeKeySpec needs at least 24 bytes, so the
		// string must have 24 or more chars.
		byte[] rawkey = KeyString.getBytes("ISO-8859-1");     
		DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);     
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");     
		Key = keyfactory.generateSecret(keyspec);
	} 
}
