/*
 * Marks the first match of a search key inside a text in red, and can append a coloured activity
 * label. indexOfMatch finds the match position under the current MatchMode. highlight then wraps
 * the original text in a SpannableString with a red span there, and the setters push the result
 * into a TextView.
 */
package com.renlavel.gps.tracker.util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

public final class TextHighlighter {
    private CharacterStyle highlightStyle = new StyleSpan(1);
    private MatchMode matchMode = MatchMode.WORDS;

    /**
     * Brute-force scan that returns the first start index where every key character matches, or -1
     * for a null, empty or longer-than-text key. Example: in "red car", the key "car" is found at
     * 4 in either mode. "ar" returns 5 in CHARACTERS mode and -1 in WORDS mode.
     */
    private final int indexOfMatch(String str, CharSequence key) {
        int start = 0;
        if (key == null || str == null) {
            return -1;
        }
        int length = str.length();
        int keyLength = key.length();
        if (keyLength == 0 || length < keyLength) {
            return -1;
        }
        int lastStart = length - keyLength;
        if (lastStart < 0) {
            return -1;
        }
        while (true) {
            int matched = 0;
            // In WORDS mode a match may only begin at the start of a word
            if (this.matchMode != MatchMode.WORDS || start <= 0 || str.charAt(start - 1) == ' ') {
                while (matched < keyLength && str.charAt(start + matched) == key.charAt(matched)) {
                    matched++;
                }
                if (matched == keyLength) {
                    return start;
                }
            }
            if (start == lastStart) {
                return -1;
            }
            start++;
        }
    }

    public final CharSequence highlight(CharSequence text, CharSequence key) {
        int index;
        // Only the text is lowercased for the search. The span goes on the unchanged text, so the
        // shown casing is kept; -65536 is opaque red.
        if (key != null && (index = indexOfMatch(text.toString().toLowerCase(Locale.ROOT), key)) != -1) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(-65536), index, key.length() + index, 0);
            return spannableString;
        }
        return text;
    }

    /**
     * Returns this so the call can be chained; the default mode is WORDS.
     */
    public final TextHighlighter setMatchMode(MatchMode mode) {
        this.matchMode = mode;
        return this;
    }

    public final void setHighlightedText(TextView view, CharSequence text, CharSequence key) {
        view.setText(highlight(text, key));
    }

    public final void setStatusText(TextView tvDevice, CharSequence text, String key, String status, boolean active) {
        CharSequence highlighted = highlight(text, key);
        String string = highlighted.toString();
        // Any status other than the string "null" shows just the highlighted text; only that exact
        // value gets the Active or Inactive label.
        if (!"null".equals(status)) {
            tvDevice.setText(highlighted);
            return;
        }
        SpannableString spannableString = new SpannableString(TextUtils.concat(highlighted, " " + '(' + (active ? "Active" : "Inactive") + ')'));
        // The span starts right after the highlighted text and covers the label with its leading
        // space: 9 characters for " (Active)", 11 for " (Inactive)". -16711936 is opaque green,
        // and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(active ? -16711936 : -65536), string.length(), string.length() + (active ? 9 : 11), 33);
        tvDevice.setText(spannableString);
    }

    public enum MatchMode {
        CHARACTERS,
        WORDS
    }
}
