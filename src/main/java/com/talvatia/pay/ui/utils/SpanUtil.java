package com.talvatia.pay.ui.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text section by section, for example
 * {@code SpanUtil.create().addSection("Total: ").addForeColorSection("12.00", Color.RED)}.
 */
public class SpanUtil {

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        /**
         * Adds plain text; null adds nothing.
         */
        public SpanBuilder addSection(String section) {
            if (section != null) {
                builder.append(section);
            }
            return this;
        }

        /**
         * Adds text in the given colour; null adds nothing.
         */
        public SpanBuilder addForeColorSection(String section, int color) {
            if (section != null) {
                int start = builder.length();
                builder.append(section);
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder getSpanStrBuilder() {
            return builder;
        }
    }
}
