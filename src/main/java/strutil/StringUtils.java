/*
 * Static helpers that turn nullable values into defaults, test and reshape strings, validate date
 * strings, wrap BigDecimal arithmetic and map characters to initial letters. Most methods stand
 * alone. The one shared state is offsets, built once in the static initializer from the GB2312
 * code of each keyChars entry with seedLow as its cap; toInitialLetter and toInitials read it.
 */
package strutil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

public class StringUtils {
	public static final String EMPTY = "";

	private static final String EMPTY_TEXT = StringUtils.EMPTY;

	private static int seedHigh = 0xB0A1;
	private static int seedLow = 0xF7FE;
	private static char[] keyChars = { '啊', '芭', '擦', '搭', '蛾', '发', '噶', '哈',
			'哈', '击', '喀', '垃', '妈', '拿', '哦', '啪', '期', '然', '撒', '塌', '塌',
			'塌', '挖', '昔', '压', '匝' };

	private static int[] offsets = new int[27];
	static {
		// keyChars and seedLow are declared above this block, so they are initialized when it
		// runs; offsets[26] holds the upper bound so offsets[j + 1] stays in range for j up to 25.
		for (int i = 0; i < (26); i++) {
			offsets[i] = charCode(keyChars[i]);
		}
		offsets[26] = seedLow;
	}

	private static char[] letterMap = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
			'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 't',
			't', 'w', 'x', 'y', 'z' };

	public static boolean isNullOrEmpty(String value) {
		return value == null || EMPTY_TEXT.equals(value);
	}

	public static boolean isNotEmpty(String value) {
		return (value != null && !EMPTY_TEXT.equals(value));
	}

	public static boolean isNullOrEmptyLong(Long value) {
		return value == null || EMPTY_TEXT.equals(value.toString());
	}

	public static String nullToEmpty(String value) {
		return value == null ? EMPTY_TEXT : value;
	}

	/**
	 * Only null maps to 0; an empty or non-numeric string makes Long.parseLong throw
	 * NumberFormatException, unlike parseFloatOrZero, which also treats "" as zero.
	 */
	public static long parseLongOrZero(String str) {
		return str == null ? 0 : Long.parseLong(str);
	}

	public static int parseIntOrZero(String str) {
		return str == null ? 0 : Integer.parseInt(str);
	}

	public static int intOrZero(Integer integer) {
		return integer == null ? 0 : integer;
	}

	public static int objectToInt(Object object) {
		// The object's toString must be an integer literal, so an Integer or "42" works while a
		// Double such as 1.0 throws NumberFormatException.
		return object == null ? 0 : Integer.parseInt(objectToString(object));
	}

	public static void printAtMentions(String comment) {
		// Splits on every "@" and keeps tokens that appear right after an "@", so for "x @a y @b"
		// the leading "x " is skipped and each kept token is printed up to its first space: "@a",
		// then "@b".
		String[] commentTokens = comment.split("@");

		for (String token : commentTokens) {
			if (comment.contains("@" + token)) {
				if (token.contains(" ")) {
					System.out.println("@" + token.split(" ")[0]);
				} else {
					System.out.println("@" + token);
				}
			}
		}
	}

	public static String objectToText(Object object) {
		return object == null ? "" : object.toString();
	}

	public static String objectToString(Object object) {
		return object == null ? EMPTY_TEXT : object.toString();
	}

	public static String join(String[] array, String delimiter) {
		String str = EMPTY_TEXT;

		if (array == null || array.length == 0)
			return str;

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < array.length; i++) {
			// The delimiter goes only between elements, so {"a","b","c"} with "," yields "a,b,c";
			// a null element is appended as the text "null".
			if (i == array.length - 1) {
				sb.append(array[i]);
			} else {
				sb.append(array[i]).append(delimiter);
			}
		}
		str = sb.toString();

		return str;
	}

	public static float parseFloatOrZero(String str) {
		return isNullOrEmpty(str) ? 0F : Float.parseFloat(str);
	}

	public static BigDecimal toBigDecimal(String value) {
		value = isNullOrEmpty(value) ? "0" : value;
		BigDecimal decimal = new BigDecimal(value);
		return decimal;
	}

	public static BigDecimal objectToBigDecimal(Object objValue) {
		String val = objectToString(objValue);
		val = isNullOrEmpty(val) ? "0" : val;
		BigDecimal decimal = new BigDecimal(val);
		return decimal;
	}

	public static boolean isDigits(String s) {
		boolean b = false;

		if (s != null) {
			byte bytes[] = s.getBytes();

			for (int i = 0; i < s.length(); i++) {
				// Bytes use the platform default charset and must lie in ASCII '0' (48) to '9'
				// (57); an empty string passes the loop and returns true.
				if ((bytes[i] < 48) || (bytes[i] > 57)) {
					return b;
				}
			}

			b = true;
		}

		return b;
	}

	public static boolean isDecimal(String s) {
		boolean b = false;

		if (s != null) {
			byte bytes[] = s.getBytes();
			int count = 0;

			// count dots
			for (int i = 0; i < s.length(); i++) {
				if (bytes[i] == 46) {
					count++;
				}
			}

			// check count
			if (count > 1) {
				return b;
			}

			// check valid characters
			for (int i = 0; i < s.length(); i++) {
				// '.' is 46, and && binds tighter than ||, so a byte fails when it is below '0'
				// and not a dot, or above '9': "3.14" and "." pass, "-1" fails, and "" returns
				// true.
				if ((bytes[i] != 46) && (bytes[i] < 48) || (bytes[i] > 57)) {
					return b;
				}
			}

			b = true;
		}

		return b;
	}

	public static boolean isAlphanumeric(String s) {
		boolean b = false;

		if (s != null) {
			byte bytes[] = s.getBytes();

			for (int i = 0; i < s.length(); i++) {
				// With & binding tighter than | and ||, only ASCII 0-9 (48-57), A-Z (65-90) and
				// a-z (97-122) pass; a non-ASCII character's negative byte is below 48 and fails,
				// and "" returns true.
				if ((bytes[i] < 48)
						|| (bytes[i] > 57) & (bytes[i] < 65)
						|| (bytes[i] > 122) | (bytes[i] > 90) & (bytes[i] < 97)) {
					return b;
				}
			}

			b = true;
		}

		return b;
	}

	public static boolean isAlpha(String param) {
		boolean b = false;

		if (param != null) {
			byte bytes[] = param.getBytes();

			for (int i = 0; i < param.length(); i++) {
				// Same letter ranges as isAlphanumeric without the digits.
				if ((bytes[i] < 65) || (bytes[i] > 122)
						| (bytes[i] > 90) & (bytes[i] < 97)) {
					return b;
				}
			}

			b = true;
		}

		return b;
	}

	public static String replaceAll(String str, String pattern, String replace) {
		if (str == null) {
			return null;
		}
		int s = 0;
		int e = 0;
		StringBuffer result = new StringBuffer();

		// The search resumes after each replaced occurrence, so matches never overlap:
		// replaceAll("aaa", "aa", "b") returns "ba".
		while ((e = str.indexOf(pattern, s)) >= 0) {
			result.append(str.substring(s, e));
			result.append(replace);
			s = e + pattern.length();
		}
		if (s < str.length()) {
			result.append(str.substring(s));
		}

		return result.toString();
	}

	public static boolean contains(String param1, String param2) {
		boolean b = false;

		if ((param1 != null) && (param2 != null) && (param1.indexOf(param2, 0) >= 0)) {
			b = true;
		}

		return b;
	}

	public static String escapeHtml(String str) {
		// "\r\n" is folded to "\n" before newlines are removed, and "&" is removed before "'" and
		// "\" become numeric entities, so the "&" those entities add survives.
		str = replaceAll(str, "&", "");
		str = replaceAll(str, "<", "");
		str = replaceAll(str, ">", "");
		str = replaceAll(str, "\t", "");
		str = replaceAll(str, "\r\n", "\n");
		str = replaceAll(str, "\n", "");
		str = replaceAll(str, "  ", "");
		str = replaceAll(str, "'", "&#39;");
		str = replaceAll(str, "\\", "&#92;");
		return str;
	}

	public static String stripMarkup(String value) {
		String out = value;
		out = replaceAll(out, "", "\n");
		out = replaceAll(out, "", "<");
		out = replaceAll(out, "", " ");
		out = replaceAll(out, "", ">");

		return out;
	}

	public static String randomDigits(int length) {
		Random random = new Random();
		String digits = EMPTY_TEXT;

		if (length == 0)
			return digits;

		for (int i = 0; i < length; i++) {
			// Each digit is drawn independently from 0-9, so leading zeros occur; a negative
			// length also yields "" because the loop never runs.
			digits = digits + random.nextInt(10);
		}

		return digits;
	}

	public static boolean isValidDate(String value) {
		boolean valid = false;

		if (value == null || value.equals(EMPTY_TEXT))
			return valid;

		// Two shapes are accepted: eight characters read as yyyyMMdd, or ten characters split into
		// year, month and day by "-" or, failing that, "/".
		if (value.length() != 8 && value.length() != 10)
			return valid;

		String[] dates = null;

		int y = 1990;
		int m = 12;
		int d = 10;

		dates = value.split("-");

		try {
			if (value.length() == 10) {
				if (dates.length != 3) {
					dates = value.split("/");

					if (dates.length != 3) {
						return false;
					}
				}

				y = Integer.parseInt(dates[0]);
				m = Integer.parseInt(dates[1]);
				d = Integer.parseInt(dates[2]);
			}

			if (value.length() == 8) {
				y = Integer.parseInt(value.substring(0, 4));
				m = Integer.parseInt(value.substring(4, 6));
				d = Integer.parseInt(value.substring(6, 8));
			}
		} catch (NumberFormatException e) {
			return valid;
		}

		if (y > 9999 || y < 1000 ) {
			return valid;
		}
		
		if (m > 12 || m < 1) {
			return valid;
		}
		
		if (m == 1 || m == 3 || m == 5 || m == 7 || m == 8 || m == 10 || m == 12) {
			if (d > 31 || d < 1) {
				return valid;
			}
		}
		
		if (m == 4 || m == 6 || m == 9 || m == 11) {
			if (d > 30 || d < 1) {
				return valid;
			}
		}
		
		if (m == 2) {
			if (d < 1) {
				return valid;
			}
			
			// Century years are leap only when divisible by 400: 1900 % 400 is 300, so February
			// 1900 stops at 28 days, while 2000 allows 29.
			boolean leapYear = y % 100 == 0 ? y % 400 == 0 : y % 4 == 0;
			
			if (leapYear) {
				if (d > 29) {
					return valid;
				}
			} else {
				if (d > 28) {
					return valid;
				}
			}
		}
		
		valid = true;

		return valid;
	}

	public static String urlParamSeparator(String url) {
		// Gives "&" when the URL already has a "?" and "?" otherwise, so the next parameter can be
		// appended directly; a null or empty URL gives "".
		return (url == null || "".equals(url)) ? "" : url.indexOf("?") != -1 ? "&" : "?";
	}

	public static int compare(BigDecimal bTop, BigDecimal bBottom) {
		return bTop.compareTo(bBottom);
	}

	public static int compareToInt(BigDecimal bTop, int nBottom) {
		return bTop.compareTo(new BigDecimal(nBottom));
	}

	public static BigDecimal add(BigDecimal bTop, BigDecimal bBottom) {
		return bTop.add(bBottom);
	}
	
	public static BigDecimal subtract(BigDecimal bTop, BigDecimal bBottom) {
		return bTop.subtract(bBottom);
	}

	public static Integer addInts(Integer nTop, Integer nBottom) {
		// Null operands count as zero, so addInts(null, 5) returns 5.
		return intOrZero(nTop) + intOrZero(nBottom);
	}
	
	public static Integer subtractInts(Integer nTop, Integer nBottom) {
		return intOrZero(nTop) - intOrZero(nBottom);
	}

	public static String nonNullString(String str) {
		return str == null ? EMPTY_TEXT : str;
	}

	public static String joinCollection(AbstractCollection<String> array, String delimiter) {
		String str = EMPTY_TEXT;

		if (array == null || array.isEmpty()) {
			return str;
		}

		Iterator<String> it = array.iterator();
		// The first element seeds the builder so the delimiter is added only before later
		// elements.
		StringBuilder sb = new StringBuilder(it.next());

		while (it.hasNext()) {
			sb.append(delimiter).append(it.next());
		}
		
		str = sb.toString();

		return str;
	}

	public static BigDecimal multiply(BigDecimal param1, Integer param2) {
		return param1.multiply(new BigDecimal(param2));
	}
	
	public static String padLeft(String param1, int nLength, char cPadding) {
		String paddingStr = "";
		
		// A string longer than nLength is returned unchanged, never truncated; padLeft("1", 4,
		// '0') adds three zeros to give "0001".
		if (param1.length() <= nLength) {
			for (int i = 0; i < nLength - param1.length(); i++) {
				paddingStr += cPadding;
			}
		}
		
		return paddingStr + param1;
	}
	
	public static String padRight(String param1, int nLength, char cPadding) {
		String paddingStr = "";
		
		if (param1.length() <= nLength) {
			for (int i = 0; i < nLength - param1.length(); i++) {
				paddingStr += cPadding;
			}
		}
		
		return param1 + paddingStr;
	}
	
	public static double max(double[] values) {
		// An empty array returns negative infinity, and a NaN entry never wins the < comparison,
		// so it never replaces the running maximum.
		double maxValue = Double.NEGATIVE_INFINITY;
		
		for (double v : values) {
			maxValue = maxValue < v ? v : maxValue;
		}
		
		return maxValue;
	}
	
	public static void main(String[] args) {
		System.out.println(padLeft("1", 4, '0'));
	}

	public static String formatDuration(long duration) {
		// For 3,725,000 ms: hour = 3725000 / 3600000 = 1, minutes = 62 % 60 = 2, seconds =
		// (3725000 % 60000) / 1000 = 5; hours are not wrapped at a day.
		int hour = (int) ((duration / (60 * 60 * 1000)));
		int minutes = (int) ((duration / (60 * 1000)) % 60);
		int seconds = (int) ((duration % (60 * 1000)) / 1000);

		if (hour == 0)
			return String.format("", minutes, seconds);
		else
			return String.format("", hour, minutes, seconds);
	}

	public static String now() {
		// Formats the current instant in the JVM default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	private static Long parseDate(String pattern, String s) throws ParseException {
		return new SimpleDateFormat(pattern).parse(s).getTime();
	}

	public static String stripExtension(String value) {
		// Cuts at the last dot only: "a.tar.gz" becomes "a.tar", a name without a dot is returned
		// as is, and ".profile" becomes "".
		return value.lastIndexOf(".") < 0 ? value : value.substring(0, value.lastIndexOf("."));
	}

	// 초성추출 method
	public static String toInitials(String s) {
		String s2 = "";
		int length = s.length();

		try {
			for (int i = 0; i < length; i++) {
				s2 += toInitialLetter(s.charAt(i));
			}
		} catch (Exception e) {
			s2 = "";
			e.printStackTrace();
		}

		return s2;
	}

	public static char toInitialLetter(char chars) {
		char res = chars;
		if (res >= 'a' && res <= 'z') { // 소문자인경우
			// Lowercase ASCII letters shift by their distance from 'a', so 'c' becomes 'C'.
			res = (char) (((res - 'a')) + 'A');
		} else if (res >= 'A' && res <= 'Z') { // 대문자인경우
			res = res;
		} else { // 그 외 문자인경우
			// Other characters are looked up by GB2312 code; one that does not encode to two bytes
			// has code 0, falls below seedHigh and is returned unchanged.
			int t = charCode(chars);
			if (t >= seedHigh && t <= seedLow) {
				// stays out of range when no offset range matches
				int without = 26;
				for (int j = 0; j < (26); j++) {
					// Each offsets pair is a half-open range [offsets[j], offsets[j+1]); where
					// keyChars repeats an entry that range is empty, so the search moves on and
					// the later index's letter is used.
					if (t >= offsets[j] && t < offsets[j + 1]) {
						without = j;
						break;
					}
				}
				// seedLow is the exclusive end of the last range, so a code equal to it would
				// match no range and is pinned to index 25 here.
				if (t == seedLow)
					without = 25;
				res = letterMap[without];
			}
		}
		return res;
	}

	private static int charCode(char ch) {
		int result = 0;
		String key = new String() + ch;
		try {
			byte bytKey[] = key.getBytes("GB2312");
			if (bytKey.length >= 2) {
				// The first two encoded bytes are combined big-endian into an unsigned 16-bit
				// value, the masks undoing the sign extension of Java bytes; an encoding exception
				// is swallowed and leaves 0.
				result = ((bytKey[0] << 8) & 0x0000ff00)
						+ (bytKey[1] & 0x000000ff);
			}
		} catch (Exception ex) {
		}
		return result;
	}
	
	public static String unescapeUnicode(String str) {
		StringBuilder sb = new StringBuilder();
		int s = 0;
		
		int e;
		
		while ((e = str.indexOf("", s)) != -1) {
			sb.append(str.substring(s, e));
			
			if (e + 5 < str.length()) {
				char unicodeChar = (char) Integer.parseInt(str.substring(e + 2, e + 6), 16);
				sb.append(unicodeChar);
				
				s = e + 6;
			}
		}
		sb.append(str.substring(s));
		
		return sb.toString();
	}
	
}
