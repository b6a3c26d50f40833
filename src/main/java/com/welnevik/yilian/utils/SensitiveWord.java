/*
 * Masks listed words in text. InitializationWork must run first to load the list from the app's
 * assets and sort it. Each later filterInfo call rewrites one text and records in contain whether
 * anything matched, which isContain reads back.
 */
package com.welnevik.yilian.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Masks the words of a word list (an asset file, one word per line) in a text.
 */
public class SensitiveWord {
    private static final String REPLACE_STR = "**";
    private final String fileName;
    private final Context context;
    private final List<String> words = new ArrayList<>();
    /**
     * Reflects only the most recent filterInfo call; reloading the list does not reset it.
     */
    private boolean contain;

    public SensitiveWord(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    /**
     * Reads the word list into memory; a missing file leaves it empty.
     */
    public void InitializationWork() {
        // Clearing first makes a second call reload instead of append, so repeated loading never
        // duplicates words.
        words.clear();
        BufferedReader reader = null;
        try {
            // Lines are read as UTF-8 and trimmed, and blank lines are dropped.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    words.add(line);
                }
            }
        } catch (IOException e) {
            // A read error midway keeps the words read so far, and they are still sorted below.
            LogUtils.e("SensitiveWord: " + fileName + " " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Longer words first, so a word is masked whole before any shorter word inside it.
        Collections.sort(words, (a, b) -> b.length() - a.length());
    }

    /**
     * text with each listed word replaced by getReplceStr(); isContain() then tells whether any was.
     */
    public String filterInfo(String text) {
        contain = false;
        if (text == null) {
            return null;
        }
        String result = text;
        // Each word replaces all of its occurrences in the text already changed by earlier words.
        // A shorter word inside a longer one that was already masked is therefore not found again:
        // with "abc" and "ab", "xabcx" becomes "x**x".
        for (String word : words) {
            if (result.contains(word)) {
                contain = true;
                result = result.replace(word, REPLACE_STR);
            }
        }
        return result;
    }

    public boolean isContain() {
        return contain;
    }

    public String getReplceStr() {
        return REPLACE_STR;
    }
}
