/*
 * Turns encoded key text into RSA key objects and runs RSA with PKCS#1 v1.5 padding over whole
 * byte arrays. Every encrypt or decrypt call parses its key string again, so callers pass key text
 * and not Key objects. keyToString turns a Key into text with ByteEncoder.
 */
package com.raltebex.component.core;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import codec.text.ByteEncoder;
import codec.text.StringDecoder;

public class RsaUtils
{
	public static PublicKey loadPublicKey(String base64KeyString) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException
	{
		StringDecoder decoder=new StringDecoder();
		byte[] keyBytes=decoder.decode(base64KeyString);
		// The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, or generatePublic
		// throws InvalidKeySpecException.
		X509EncodedKeySpec keySpec=new X509EncodedKeySpec(keyBytes);
		KeyFactory factory=KeyFactory.getInstance("RSA");
		return factory.generatePublic(keySpec);
	}
	
	public static PrivateKey loadPrivateKey(String base64KeyString) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException
	{
		StringDecoder decoder=new StringDecoder();
		byte[] keyBytes=decoder.decode(base64KeyString);
		// Private keys must arrive as PKCS#8 bytes; any other format throws
		// InvalidKeySpecException.
		PKCS8EncodedKeySpec keySpec=new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory factory=KeyFactory.getInstance("RSA");
		return factory.generatePrivate(keySpec);
	}
	
	public static String keyToString(Key key) 
	{
		// For RSA keys, getEncoded returns X.509 bytes for a public key and PKCS#8 bytes for a
		// private one, which are the formats the two load methods parse.
		byte[] keyBytes=key.getEncoded();
		ByteEncoder encoder=new ByteEncoder();
		return encoder.encode(keyBytes);
	}
	public static byte[] encryptWithPublicKey(byte[] data,String keyString) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException 
	{
		Key key=RsaUtils.loadPublicKey(keyString);
		// Mode and padding are named, so every provider pads with PKCS#1 v1.5.
		Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		// Encrypts a single block only: with a 2048-bit key the input may be at most 256 - 11 =
		// 245 bytes, or IllegalBlockSizeException is thrown.
		return cipher.doFinal(data);
	}
	public static byte[] decryptWithPublicKey(byte[] data,String keyString) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		Key key=RsaUtils.loadPublicKey(keyString);
		Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// The data given here must have been encrypted with the matching private key.
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		return cipher.doFinal(data);
	}
	public static byte[] decryptWithPrivateKey(byte[] data,String keyString) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException 
	{
		Key key=RsaUtils.loadPrivateKey(keyString);
		Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// Reverses encryptWithPublicKey when given the matching private key; a mismatched key
		// usually fails with BadPaddingException.
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}
	public static void main(String[] args)
	{
		
	}
}
