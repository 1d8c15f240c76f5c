/*
 * Encrypts and decrypts strings with AES using a 16-character key. Ciphertext travels as uppercase
 * hex: encrypt turns cipher bytes into hex with bytesToHex, and decrypt turns hex back into bytes
 * with hexToBytes. Both methods build the key the same way, so a value encrypted with a key
 * decrypts only with that same key.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simple AES Util
 */
public class AesUtil {
	private static final String ALGORITHM = "AES";

	// Encrypt
	public static String encrypt(String key, String message) throws Exception {
		// Only keys of exactly 16 characters are accepted; a null key or any other length throws
		// before any cipher work is done.
		if (key == null || key.length() != 16)
			throw new Exception("");

		byte[] raw = key.getBytes();
		// AES key
		SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);

		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		// The message is encoded with the platform default charset, and decrypt decodes with that
		// same default, so both sides need matching defaults for text to round-trip.
		byte[] encrypted = cipher.doFinal(message.getBytes());

		return bytesToHex(encrypted);
	}

	// Decrypt
	public static String decrypt(String key, String encrypted) throws Exception {
		if (key == null || key.length() != 16)
			throw new Exception("");

		byte[] raw = key.getBytes();
		// AES key
		SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);

		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] original = cipher.doFinal(hexToBytes(encrypted));

		return new String(original);
	}

	/**
	 * hex string to bytes
	 */
	public static byte[] hexToBytes(String hexString) {
		if (hexString == null)
			return null;
		int byteLen = hexString.length();
		// Odd-length input cannot form whole bytes, so null is returned instead of an exception.
		if (byteLen % 2 == 1)
			return null;

		byte[] bArray = new byte[byteLen / 2];
		for (int i = 0; i != byteLen / 2; i++) {
			// Each pair of hex digits becomes one byte; for example "FF" parses to 255 and the
			// cast wraps it to -1. A non-hex character makes parseInt throw NumberFormatException.
			bArray[i] = (byte) Integer.parseInt(
					hexString.substring(i * 2, i * 2 + 2), 16);
		}
		return bArray;
	}

	public static String bytesToHex(byte[] bArray) {
		String strRet = "";
		for (int i = 0; i < bArray.length; i++) {
			// Masking with 0xFF maps negative bytes to 0..255, so -1 gives "ff". Single-digit
			// results get a leading zero so that every byte takes exactly two characters.
			String strHex = Integer.toHexString(bArray[i] & 0xFF);
			if (strHex.length() == 1) {
				strRet += ("0" + strHex);
			} else {
				strRet += strHex;
			}
		}
		return strRet.toUpperCase();
	}

}
