// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.emoticon;

import android.text.SpannableString;

/** Emoji are shown as the font draws them: the text is returned as it is, as a Spannable. */
public class AndroidEmoji {

    public static CharSequence ensure(String input) {
        // Emoji get no image spans, unlike IMKit.
        return input == null ? null : new SpannableString(input);
    }
}
