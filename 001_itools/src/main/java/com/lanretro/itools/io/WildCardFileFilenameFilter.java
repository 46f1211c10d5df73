/*
 * Matches names against a wildcard pattern by recursive backtracking. A case-insensitive filter
 * lowercases both the pattern and the name first.
 */
package com.lanretro.itools.io;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names matching a pattern where '*' stands for any run of characters and '?' for
 * one character, e.g. "*.java".
 */
public class WildCardFileFilenameFilter implements FilenameFilter {
    protected String pattern;
    protected boolean caseSensitive;

    public WildCardFileFilenameFilter(String pattern, boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        this.pattern = caseSensitive ? pattern : pattern.toLowerCase();
    }

    public boolean accept(File dir, String name) {
        return matches(caseSensitive ? name : name.toLowerCase(), 0, 0);
    }

    private boolean matches(String name, int n, int p) {
        while (p < pattern.length()) {
            char c = pattern.charAt(p);
            if (c == '*') {
                // A star tries every remaining tail, from matching nothing (i equals n) to
                // matching the whole rest. For example, "*.java" on "a.java" fails at i=0 and
                // succeeds at i=1.
                for (int i = n; i <= name.length(); i++) {
                    if (matches(name, i, p + 1)) {
                        return true;
                    }
                }
                return false;
            }
            if (n >= name.length() || (c != '?' && c != name.charAt(n))) {
                return false;
            }
            n++;
            p++;
        }
        // Once the pattern is used up, the name must be too: "?" against "ab" ends with n=1 and
        // fails.
        return n == name.length();
    }
}
