/*
 * Builds styled text in segments: a start index marks where the latest segment begins, and each
 * style call spans from there to the current end.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 拼接带样式的文字：每个 setXxx 作用于最后一次 getBuilder / append 加入的那一段
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Zero at first, so styles applied before any append cover the initial text.
         */
        private int start;

        private Builder(CharSequence text) {
            builder.append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        private Builder span(Object span) {
            // An empty segment gets no span; for example
            // getBuilder("ab").setBold().append("cd").setForegroundColor(c) bolds 0 to 2 and
            // colours 2 to 4.
            if (builder.length() > start) {
                // Exclusive at both ends, so text appended later does not take on this style.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the builder object itself, so later calls on this Builder still change it.
            return builder;
        }
    }
}
