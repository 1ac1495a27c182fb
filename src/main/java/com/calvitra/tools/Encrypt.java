/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding, using a key from the bytes of
 * cryptkey and a fixed eight-byte IV, and returns the ciphertext as MIME Base64. The static
 * decrypt reverses this with the same key and IV but lets exceptions propagate. The main method
 * encrypts two sample strings, checking that the first round-trips through decrypt. Output is
 * compatible with Decrypt.decrypt only while both classes share cryptkey and the IV.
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

public class Encrypt {
	
	private transient Cipher ecipher;

	private SecretKey key;
	private transient byte[] buf = new byte[1024];
	
	/**
	 * Must equal Decrypt.cryptkey; DESedeKeySpec uses the first 24 bytes and needs at least that
	 * many.
	 */
	private static String cryptkey = "DESEDE_KEY_PLACEHOLDER_0000000000";
	
	 public static void main(String[] args) {
	        String str2 = "";
	        String str3 = "tc";
	        try {
	            // An empty input still yields one full 8-byte padding block, so the Base64 result
	            // is 12 characters.
	            String strEncrypted = encrypt(str2);
	            System.out.println("encryptedString of str2="+strEncrypted);
	            // The result is discarded; this call only serves as a round-trip check, since a
	            // failure throws into the catch below.
	            decrypt(strEncrypted);
	            
	            // "tc" is 2 bytes, padded to 8, which again gives 12 Base64 characters.
	            String strEncrypted1 = encrypt(str3);
	            System.out.println("encryptedString of str3 = ["+strEncrypted1+"]");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
	    public static String encrypt(String input) {
	    	byte[] crypted = null;
	    	
	    	try{	
			           
	                  byte[] ivByte = {64,64,64,64,64,64,64,64};
			          IvParameterSpec ivSpec = new IvParameterSpec(ivByte);

					  byte[] keyBytes = cryptkey.getBytes();
					
					  DESedeKeySpec desKeySpec = new DESedeKeySpec(keyBytes);	
					  SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
					  SecretKey key = factory.generateSecret(desKeySpec);	
					
					  Cipher desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
					  desCipher.init(Cipher.ENCRYPT_MODE, key,ivSpec);
					  
					  desCipher.getParameters().getEncoded();					  				
					  // PKCS5 padding rounds n bytes up to (n/8 + 1) * 8, so 2 bytes become 8 and
					  // 8 bytes become 16. A null input throws NullPointerException here, which
					  // none of the catches handle.
					  crypted = desCipher.doFinal(input.getBytes());

					  // Prints the raw ciphertext bytes decoded as text, which is usually
					  // unreadable.
					  System.out.println("new String(out)="+new String(crypted));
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

			// If any step above threw, crypted is still null, so the failure surfaces as a
			// NullPointerException from encodeToString instead of a null return.
			return Base64.getMimeEncoder().encodeToString(crypted);
	}
	    
	    /**
	     * Unlike Decrypt.decrypt, this lets every failure propagate to the caller instead of
	     * returning null.
	     */
	    public static String decrypt(String input) throws Exception {	
	            
	    	        byte[] arrB = Base64.getMimeDecoder().decode(input);
	    	        byte[] ivByte = {64,64,64,64,64,64,64,64};
	  	            IvParameterSpec ivSpec = new IvParameterSpec(ivByte);

	  				byte[] keyBytes = cryptkey.getBytes();
	  				
	  				DESedeKeySpec desKeySpec = new DESedeKeySpec(keyBytes);	
	  				SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
	  				SecretKey key = factory.generateSecret(desKeySpec);	
	  				
	  				Cipher desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
	  				desCipher.init(Cipher.DECRYPT_MODE, key,ivSpec);
	  				desCipher.getParameters().getEncoded();
	  				// A mismatched key or corrupted input typically throws BadPaddingException
	  				// here while the padding is removed.
	  				byte[] out = desCipher.doFinal(arrB);

	  				return new String(out);	  						
	  	}
}
