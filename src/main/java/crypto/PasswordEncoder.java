package crypto;

/**
 * Encodes a password, and the request sign, before either leaves the app.
 */
public class PasswordEncoder {

	public static String encode(String text) {
		return DigestUtil.hash(text);
	}
}
