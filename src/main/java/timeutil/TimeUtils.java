/*
 * Parses a time string with the given pattern in the default locale and compares it with now plus
 * an offset.
 */
package timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * time是否不早于当前时间之后seconds秒；time不能按pattern解析时为false
     */
    public static boolean isLaterThanNow(String time, String pattern, long seconds) {
        try {
            long target = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
            // With seconds = 60, the time must be at least one minute ahead; a negative offset
            // lets past times pass.
            return target >= System.currentTimeMillis() + seconds * 1000;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
