/*
 * Helpers for blank checks, lenient int parsing and turning seconds into clock text.
 */
package com.lordelin.app.yangyangyingshi.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        // Strings holding only whitespace count as empty too.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 转为整数，不是数字时为 0
     */
    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            // Trimming lets " 12 " parse as 12, while "1.5" or a number too large for an int falls
            // to 0.
            return Integer.parseInt(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 秒数转为 时:分:秒
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        // For example 3725 gives 01:02:05 and 125 gives 02:05; 100 hours or more print with more
        // than two digits.
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
