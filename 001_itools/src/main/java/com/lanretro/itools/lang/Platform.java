/*
 * Reads the java.version, java.vendor, os.name, os.version and os.arch system properties anew on
 * each call and maps each to a short fixed name. Vendor, OS name, OS type and architecture go
 * through one substring lookup over an ordered table, while the Java version is parsed from its
 * leading number. A missing property or an unmatched value gives null.
 */
package com.lanretro.itools.lang;

import java.util.Locale;

/**
 * Names the Java and operating system platform the program runs on, from the system properties.
 * A property the class has no name for gives null.
 */
public class Platform {
    protected Platform() {
    }

    /**
     * The Java platform family: "1-0", "1-1", or "1-2" for the Java 2 platform and every later
     * release (1.2 to 1.8, 9 and up).
     */
    public static String getJavaVersion() {
        String v = System.getProperty("java.version");
        if (v == null) {
            return null;
        }
        if (v.startsWith("1.0")) {
            return "1-0";
        }
        if (v.startsWith("1.1")) {
            return "1-1";
        }
        // Counts the leading digits: "1.8.0_292" gives end 1 and major 1, "17.0.2" gives end 2 and
        // major 17; text with no leading digit gives null.
        int end = 0;
        while (end < v.length() && Character.isDigit(v.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return null;
        }
        // "1.2" to "1.8", and "9" and up
        int major = Integer.parseInt(v.substring(0, end));
        // Any 1.x past 1.1 and every major from 9 up is the Java 2 family; majors 2 to 8 give
        // null.
        return (major == 1 || major >= 9) ? "1-2" : null;
    }

    public static boolean isJavaVersion(String version) {
        // A null argument throws NullPointerException, while a null platform version never equals
        // a given name.
        return version.equals(getJavaVersion());
    }

    private static final String[][] VENDORS = {
        {"sun", "Sun"}, {"oracle", "Oracle"}, {"ibm", "IBM"}, {"microsoft", "Microsoft"},
        {"netscape", "Netscape"}, {"apple", "Apple"}, {"symantec", "Symantec"},
        {"debian", "OpenJDK"}, {"ubuntu", "OpenJDK"}, {"red hat", "OpenJDK"}, {"adoptium", "OpenJDK"},
        {"azul", "OpenJDK"}, {"amazon", "OpenJDK"}, {"openjdk", "OpenJDK"}
    };

    public static String getJavaVendor() {
        return lookup(System.getProperty("java.vendor"), VENDORS);
    }

    private static final String[][] OS_NAMES = {
        {"windows", "Windows"}, {"linux", "Linux"}, {"sunos", "Solaris"}, {"solaris", "Solaris"},
        {"mac", "Mac OS"}, {"aix", "AIX"}, {"hp-ux", "HP-UX"}, {"irix", "Irix"},
        {"freebsd", "FreeBSD"}, {"os/2", "OS/2"}
    };

    public static String getOSName() {
        return lookup(System.getProperty("os.name"), OS_NAMES);
    }

    public static String getOSVersion() {
        return System.getProperty("os.version");
    }

    private static final String[][] OS_TYPES = {
        {"windows", "windows"}, {"mac", "mac"}, {"os/2", "os2"}, {"linux", "unix"},
        {"sunos", "unix"}, {"solaris", "unix"}, {"aix", "unix"}, {"hp-ux", "unix"},
        {"irix", "unix"}, {"freebsd", "unix"}
    };

    public static String getOSType() {
        return lookup(System.getProperty("os.name"), OS_TYPES);
    }

    /**
     * Rows are tried in order, so "amd64" and "x86_64" must stay before "x86", which "x86_64" also
     * contains.
     */
    private static final String[][] ARCHITECTURES = {
        {"amd64", "x86_64"}, {"x86_64", "x86_64"}, {"x86", "x86"}, {"i386", "x86"}, {"i486", "x86"},
        {"i586", "x86"}, {"i686", "x86"}, {"aarch64", "arm64"}, {"arm", "arm"}, {"sparc", "sparc"},
        {"ppc", "ppc"}, {"powerpc", "ppc"}, {"mips", "mips"}, {"alpha", "alpha"}
    };

    public static String getArchitecture() {
        return lookup(System.getProperty("os.arch"), ARCHITECTURES);
    }

    /**
     * The name of the first table row whose key the value holds.
     */
    private static String lookup(String value, String[][] table) {
        if (value == null) {
            return null;
        }
        // Lower-cased with a fixed English locale so the keys match under any default locale, e.g.
        // "Windows 10" becomes "windows 10" and matches the first OS row.
        String v = value.toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < table.length; i++) {
            if (v.indexOf(table[i][0]) >= 0) {
                return table[i][1];
            }
        }
        return null;
    }
}
