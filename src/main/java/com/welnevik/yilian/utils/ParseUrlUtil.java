/*
 * Reads and rewrites the query part of a URL string with plain string and regex work, without any
 * URI parsing. URLRequest takes the text between the first '?' and any '#', splits it into
 * name=value pairs and decodes both sides through decode. replaceAccessTokenReg rewrites or
 * appends one parameter and neither decodes nor encodes anything.
 */
package com.welnevik.yilian.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseUrlUtil {

    /**
     * The query parameters of url ("a?x=1&y=2") as name -> value, URL-decoded; a url without a
     * query gives an empty map.
     */
    public static Map<String, Object> URLRequest(String url) {
        Map<String, Object> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces from "&&" or a trailing "&" are skipped, and a pair without '=' maps to "".
        // A repeated name keeps its last value, so "?a=1&a=2&b" gives a=2 and b="".
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        return params;
    }

    /**
     * url with the value of parameter name set to value (added when the url has none).
     */
    public static String replaceAccessTokenReg(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        // group(1) keeps the leading '?' or '&' plus "name=", so only the old value is swapped, up
        // to the next '&' or '#'. Only the first match changes: "p?t=1&b=2" with t and 9 gives
        // "p?t=9&b=2".
        Matcher matcher = Pattern.compile("([?&]" + Pattern.quote(name) + "=)[^&#]*").matcher(url);
        if (matcher.find()) {
            return url.substring(0, matcher.start()) + matcher.group(1) + value + url.substring(matcher.end());
        }
        return url + (url.contains("?") ? "&" : "?") + name + "=" + value;
    }

    private static String decode(String text) {
        try {
            // URLDecoder also turns '+' into a space. A malformed escape such as "%zz" throws, and
            // the catch then returns the text undecoded.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
