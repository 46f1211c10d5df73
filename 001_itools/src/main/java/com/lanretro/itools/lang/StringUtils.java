package com.lanretro.itools.lang;

/**
 * String helpers.
 */
public class StringUtils {
    /**
     * Replaces every occurrence of find in source with replacement, left to right, without
     * rescanning the replaced text.
     */
    public static String replace(String source, String find, String replacement) {
        // An empty find would match at every index without ever advancing, so the source is
        // returned unchanged.
        if (source == null || find == null || find.length() == 0) {
            return source;
        }
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int pos;
        while ((pos = source.indexOf(find, start)) >= 0) {
            sb.append(source.substring(start, pos));
            sb.append(replacement);
            // The search resumes after the match: replacing "aa" in "aaa" with "b" gives "ba".
            start = pos + find.length();
        }
        sb.append(source.substring(start));
        return sb.toString();
    }
}
