/*
 * Tests whether a query occurs as a contiguous run inside a text. A query character found in
 * INITIAL_JAMO may match a Hangul syllable whose initial consonant it is; every other character
 * must match exactly. The scan is a plain substring search that restarts after each mismatch.
 */
package hangul;

/**
 * simple Hangul consonant matcher
 */
public class HangulMatcher {

	/** hangul range **/
	private static final char HANGUL_START = (char) 0xAC00;
	/**
	 * Inclusive bounds of the Unicode block of precomposed Hangul syllables.
	 */
	private static final char HANGUL_END = (char) 0xD7A3;

	/** consonant **/
	private static final char[] INITIAL_JAMO = {};

	// syllables per initial consonant (21 * 28)
	private static final char JAMO_MARK = (char) 0x024C;

	/**
	 * matching hangul by consonant
	 */
	public static boolean matchesInitials(String text, String query) {
		boolean ret = false;
		// A null argument, or a query longer than the text, gives false without scanning.
		if (text != null && query != null && query.length() <= text.length()) {
			int i = 0, j = 0;
			while (i < text.length() && j < query.length()) {
				if (isHangul(text.charAt(i)) && isInitial(query.charAt(j))) {
					if (query.charAt(j) == toInitial(text.charAt(i))) {
						j++;
						i++;
					} else if (j > 0) {
						// After a partial match fails, i goes back to one past where that partial
						// match began and j restarts. Example: text "aab", query "ab": the first
						// 'a' matches, then 'b' fails against 'a' at i=1, so i becomes 1 and j 0,
						// and the next pass matches.
						i = i - j + 1;
						j = 0;
					} else {
						i++;
					}
				} else if (query.charAt(j) == text.charAt(i)) {
					j++;
					i++;
				} else if (j > 0) {
					i = i - j + 1;
					j = 0;
				} else {
					i++;
				}
			}
			// A match requires every query character to be consumed; running out of text first
			// leaves j short.
			if (j == query.length()) ret = true;
		}
		return ret;
	}

	/**
	 * is hangul
	 */
	private static boolean isHangul(char ch) {
		return ch >= HANGUL_START && ch <= HANGUL_END;
	}

	/**
	 * is consonant
	 */
	private static boolean isInitial(char ch) {
		boolean ret = false;
		for (char c : INITIAL_JAMO) {
			if (ch == c) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * getting consonant from hangul
	 */
	private static char toInitial(char ch) {
		// Each initial consonant spans 21 vowels times 28 finals, which is 588 syllables, so the
		// offset from 0xAC00 divided by 588 gives its index; for example, 0xAC00 + 588 falls at
		// index 1.
		return isHangul(ch) ? INITIAL_JAMO[(ch-HANGUL_START)/(21*28)] : ch;
	}
}
