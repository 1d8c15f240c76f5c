/*
 * Hashes a string with MD5, then moves the first five hex digits of the 32-digit result to the end
 * and lowercases it, so a digest starting "ABCDE" ends with "abcde".
 */
package crypto;

import java.security.MessageDigest;

public class DigestUtil {
	
	public static String hash(String str) {
		String rel = "";
		try {
			byte[] ret = MessageDigest.getInstance("MD5").digest(str.getBytes());
			rel = toHex(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//截取与合并
		String ret = rel.substring(5, rel.length())+rel.substring(0,5);
		
		//转小写
		ret = ret.toLowerCase();
		return ret;
	}

	private static String toHex(byte[] ret) {
		StringBuffer buf = new StringBuffer();
		for (int i=0; i<ret.length; i++) {
			int intret = ret[i];
			// Adding 256 maps signed bytes to 0..255; values below 16 get a leading zero so each
			// byte yields two digits.
			if (intret < 0) intret += 256;
			if (intret < 16) buf.append("0");
			buf.append(Integer.toHexString(intret));
		}
		return buf.toString().toUpperCase();
	}

}
