/*
 * Adds an input filter to an EditText that strips emoji from each edit and shows a toast when it
 * does. The new filter goes after the field's existing filters, so limits such as a maximum length
 * still apply; calling this twice on one field stacks two filters.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps emoji out of a text field: typed or pasted emoji are dropped with a short hint.
 */
public class EmojiFilterUtil {

    public static void emojiFilter(final Context context, EditText editText) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean removed = false;
            int i = start;
            // Steps by code point, not by char, so an emoji stored as a surrogate pair is tested
            // and skipped as one unit: for "a😀" the loop sees 'a', then U+1F600 (two chars), and
            // keeps "a".
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                if (isEmoji(codePoint)) {
                    removed = true;
                } else {
                    kept.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            // Null tells the framework to accept the edit as typed; returning the kept text
            // replaces the insertion instead.
            if (!removed) {
                return null;
            }
            Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
            return kept.toString();
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // The tested ranges are U+1F000 to U+1FAFF for most pictographs, U+2600 to U+27BF for
        // symbols and dingbats, the variation selectors, and the zero-width joiner that links
        // emoji sequences.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
