/*
 * Parses SVG path data with a cursor over the text. parsePath keeps the current point, the subpath
 * start and the last command, and pulls each command's numbers through readNumber, which skips
 * commas and whitespace on both sides via skipSeparators. Because data and pos are fields, one
 * instance must not parse two paths at once; each call resets them, so the instance can be reused
 * afterwards. A missing or malformed number, an unknown command, or numbers before any command
 * throw ParseException with the offset.
 */
package com.welnevik.yilian.utils;

import android.graphics.Path;

import java.text.ParseException;

/**
 * Turns SVG path data ("M10 20 L30 40 ... Z") into an android Path. Supports the commands
 * M, L, H, V, C, Q and Z in absolute (upper case) and relative (lower case) form.
 */
public class SvgPathParserUtils {
    private String data;
    private int pos;

    public Path parsePath(String pathData) throws ParseException {
        data = pathData == null ? "" : pathData;
        pos = 0;
        Path path = new Path();
        float x = 0;
        float y = 0;
        float startX = 0;
        float startY = 0;
        // The last command is kept so that numbers without a new letter repeat it: "L1 2 3 4"
        // draws two lines. 0 means no command is in force.
        char command = 0;
        skipSeparators();
        while (pos < data.length()) {
            char c = data.charAt(pos);
            // Any letter is taken as a command, including letters not handled below; those reach
            // the default branch and throw.
            if (Character.isLetter(c)) {
                command = c;
                pos++;
            } else if (command == 0) {
                throw new ParseException("path must start with a command", pos);
            }
            // Relative offsets add the current point as it was before this segment. For C and Q
            // the control points use that same start point, since x and y change only after all
            // the numbers are read.
            boolean relative = Character.isLowerCase(command);
            switch (Character.toUpperCase(command)) {
                // "M10 20 l5 5 5 5" moves to (10, 20), then draws to (15, 25) and (20, 30),
                // because the pairs after a relative move repeat as relative lines.
                case 'M': {
                    float nx = readNumber() + (relative ? x : 0);
                    float ny = readNumber() + (relative ? y : 0);
                    path.moveTo(nx, ny);
                    x = startX = nx;
                    y = startY = ny;
                    // Further pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    break;
                }
                case 'L': {
                    // x is updated before y is read; that is harmless because y's offset uses only
                    // the old y.
                    x = readNumber() + (relative ? x : 0);
                    y = readNumber() + (relative ? y : 0);
                    path.lineTo(x, y);
                    break;
                }
                case 'H':
                    x = readNumber() + (relative ? x : 0);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = readNumber() + (relative ? y : 0);
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = readNumber() + (relative ? x : 0);
                    float y1 = readNumber() + (relative ? y : 0);
                    float x2 = readNumber() + (relative ? x : 0);
                    float y2 = readNumber() + (relative ? y : 0);
                    float nx = readNumber() + (relative ? x : 0);
                    float ny = readNumber() + (relative ? y : 0);
                    path.cubicTo(x1, y1, x2, y2, nx, ny);
                    x = nx;
                    y = ny;
                    break;
                }
                case 'Q': {
                    float x1 = readNumber() + (relative ? x : 0);
                    float y1 = readNumber() + (relative ? y : 0);
                    float nx = readNumber() + (relative ? x : 0);
                    float ny = readNumber() + (relative ? y : 0);
                    path.quadTo(x1, y1, nx, ny);
                    x = nx;
                    y = ny;
                    break;
                }
                case 'Z':
                    path.close();
                    // After a close the current point returns to the subpath start, so a following
                    // relative move is measured from there.
                    x = startX;
                    y = startY;
                    // Close takes no numbers; a new command letter must follow.
                    command = 0;
                    break;
                default:
                    throw new ParseException("unsupported path command " + command, pos);
            }
            skipSeparators();
        }
        return path;
    }

    private void skipSeparators() {
        while (pos < data.length() && (Character.isWhitespace(data.charAt(pos)) || data.charAt(pos) == ',')) {
            pos++;
        }
    }

    private float readNumber() throws ParseException {
        skipSeparators();
        int start = pos;
        // A leading sign belongs to this number, so "10-5" reads as 10 and then -5 without any
        // separator.
        if (pos < data.length() && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
            pos++;
        }
        // Only one dot is allowed per number, so "1.5.5" gives 1.5 and then .5 as the next number.
        boolean dot = false;
        while (pos < data.length()) {
            char c = data.charAt(pos);
            if (Character.isDigit(c)) {
                pos++;
            } else if (c == '.' && !dot) {
                dot = true;
                pos++;
            } else if ((c == 'e' || c == 'E') && pos > start) {
                pos++;
                if (pos < data.length() && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
                    pos++;
                }
            } else {
                break;
            }
        }
        // Nothing numeric at the cursor, such as a letter or the end of the data, is an error
        // rather than 0.
        if (start == pos) {
            throw new ParseException("number expected", pos);
        }
        try {
            float value = Float.parseFloat(data.substring(start, pos));
            // Separators after the number are skipped too, so the main loop lands directly on the
            // next letter or number.
            skipSeparators();
            return value;
        } catch (NumberFormatException e) {
            throw new ParseException("bad number " + data.substring(start, pos), start);
        }
    }
}
