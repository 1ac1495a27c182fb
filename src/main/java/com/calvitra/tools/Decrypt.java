/*
 * Turns a MIME Base64 string back into text by reversing Encrypt.encrypt: it decodes the Base64,
 * builds a Triple DES key from the bytes of cryptkey, and decrypts in CBC mode with PKCS5 padding
 * and a fixed eight-byte IV. The plaintext bytes become a String in the platform charset. The main
 * method runs this on one sample ciphertext. On any caught exception the stack trace is printed
 * and null is returned.
 */
package com.calvitra.tools;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Decrypt {
	
	/**
	 * DESedeKeySpec reads only the first 24 bytes of this string's platform-charset bytes and
	 * rejects fewer with InvalidKeyException; Encrypt must hold the same value.
	 */
	private static String cryptkey = "DESEDE_KEY_PLACEHOLDER_0000000000";
	
    public static void main(String[] args) {
        String encryptedString = "HlGuRH7Doy6gP8CzrlCoeg==";
        try {
            String decryptedString = decrypt(encryptedString);
            System.out.println("decryptedString=" + decryptedString + ".");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static String decrypt(String encryptedString) {
    	String decryptedString = null;
    	
	try{	
			// The MIME decoder skips line separators, so output from Encrypt.encrypt, which may be
			// wrapped at 76 characters, decodes unchanged.
			byte[] arrB = Base64.getMimeDecoder().decode(encryptedString);
			
			// Must match the IV used to encrypt; in CBC a different IV garbles only the first
			// decrypted block.
			byte[] ivByte = {64,64,64,64,64,64,64,64};
	        IvParameterSpec ivSpec = new IvParameterSpec(ivByte);

			byte[] keyBytes = cryptkey.getBytes();
			
			DESedeKeySpec desKeySpec = new DESedeKeySpec(keyBytes);	
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
			SecretKey key = factory.generateSecret(desKeySpec);	
			
			Cipher desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			desCipher.init(Cipher.DECRYPT_MODE, key,ivSpec);
			desCipher.getParameters().getEncoded();
			// Strips the PKCS5 padding; a wrong key or corrupted input usually fails here with
			// BadPaddingException, and a length that is not a multiple of 8 fails with
			// IllegalBlockSizeException.
			byte[] out = desCipher.doFinal(arrB);

			// Uses the platform charset, matching the getBytes call on the encrypting side.
			decryptedString = new String(out);
			
		}catch (InvalidKeyException e) {
			e.printStackTrace();
		}catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}catch (BadPaddingException e) {
			e.printStackTrace();
		}   catch (IOException e) {
			e.printStackTrace();
		}	

	// Still null if any caught exception occurred above.
	return decryptedString;
    }
}
