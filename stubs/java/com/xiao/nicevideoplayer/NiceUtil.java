package com.xiao.nicevideoplayer;

import java.util.Locale;

/** Stand-in for NiceVideoPlayer's NiceUtil (not served): formats a play length. */
public class NiceUtil {

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) return "00:00";
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
