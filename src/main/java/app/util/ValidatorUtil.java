/*
 * Static checks for phone, password and pattern input. Each throws NullPointerException on a null
 * argument.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ValidatorUtil {
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int MIN_CODE_LENGTH = 6;

    public static boolean isValidPhoneLength(String mobile) throws PatternSyntaxException {
        // Only the length is checked, so any 11 characters pass.
        return mobile.length() == 11;
    }

    public static boolean matchesFirstPattern(String input) throws PatternSyntaxException {
        String regex = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        // matches() requires the whole input to fit the pattern, not just a substring. The pattern
        // is compiled anew on every call.
        return matcher.matches();
    }

    public static boolean matchesSecondPattern(String input) throws PatternSyntaxException {
        String regex = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isValidPasswordLength(String input) {
        // Counts length after trimming, so 6 to 20 characters pass; "  abcde " trims to 5 and
        // fails.
        return input.trim().length() > 5 && input.trim().length() <= 20;
    }

    public static boolean isValidPassword(String input) {
        // Rejects any space, inner or outer, then requires at least 6 characters after trimming.
        return !input.contains(" ") && input.trim().length() >= 6;
    }
}
