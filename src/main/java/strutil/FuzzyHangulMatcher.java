/*
 * Checks whether a query occurs as a contiguous run inside an item string. A query character
 * matches a Hangul syllable through that syllable's initial consonant when it is listed in
 * initialConsonants; otherwise it must equal the item character exactly. matchesInitials scans
 * both strings with two indexes and calls isHangul, isInitialJamo and initialOf for each
 * character.
 */
package strutil;

public class FuzzyHangulMatcher {

	private static final char HANGUL_START = 0xAC00; // 한글 시작글자 '가'
	private static final char HANGUL_END = 0xD7A3; // 한글 마지막글자 '힣'
	private static final char FIRST_JAMO_CHAR = 0x024C;

	private static final char[] initialConsonants = {};

	/**
	 * 예시: "게시글 관리" 에 "ㄱㅅㄱ" 이 포함되는지 물어볼때,
	 * 
	 * matchesInitials("게시글 관리", "ㄱㅅㄱ");
	 */
	public static boolean matchesInitials(String item, String query) {
		boolean b = false;
		if ((item != null) && (query != null)
				&& (query.length() <= item.length())) {
			int qidx = 0;
			int iidx = 0;
			char current;
			while ((iidx < item.length()) && (qidx < query.length())) {
				current = item.charAt(iidx);
				if (isHangul(current) && isInitialJamo(query.charAt(qidx))) {
					if (query.charAt(qidx) == initialOf(current)) {
						qidx++;
						iidx++;
					} else if (qidx > 0) {
						// After a partial match fails, scanning restarts one past where that match
						// began: for item "aab" and query "ab", the mismatch at iidx 1 with qidx 1
						// resets iidx to 1, which then matches.
						iidx = iidx - qidx + 1;
						qidx = 0;
					} else {
						iidx++;
					}
				}// if
				else {
					if (query.charAt(qidx) == current) {
						qidx++;
						iidx++;
					} else if (qidx > 0) {
						iidx = iidx - qidx + 1;
						qidx = 0;
					} else {
						iidx++;
					}
				}
			}
			// An empty query matches any non-null item.
			b = (qidx == query.length());
		}
		return b;
	}

	private static boolean isHangul(char ch) {
		return ((ch >= HANGUL_START) && (ch <= HANGUL_END));
	}

	private static boolean isInitialJamo(char ch) {
		boolean b = false;
		for (char c : initialConsonants) {
			if (ch == c) {
				b = true;
				break;
			}
		}
		return b;
	}
	
	private static char initialOf(char ch){
		// Each initial consonant covers 588 consecutive syllables from 0xAC00 (21 vowels times 28
		// finals), so dividing the offset by 588 gives the table index.
		return isHangul(ch) ? initialConsonants[(ch - 44032) / 588] : ch;
	}
}
