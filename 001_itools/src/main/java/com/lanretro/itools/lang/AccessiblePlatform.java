package com.lanretro.itools.lang;

/**
 * The platform names as read by code that may run in a sandbox: a property the security manager
 * keeps from the caller gives null, like one the platform has no name for.
 */
public final class AccessiblePlatform extends Platform {
    /**
     * This class has only static methods, so it is never instantiated.
     */
    private AccessiblePlatform() {
    }

    public static String getJavaVendor() {
        // A security manager that denies reading the property throws SecurityException. That
        // becomes null, the same answer as an unknown name, so callers need only one check.
        try {
            return Platform.getJavaVendor();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getJavaVersion() {
        try {
            return Platform.getJavaVersion();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getOSName() {
        try {
            return Platform.getOSName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getOSVersion() {
        try {
            return Platform.getOSVersion();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getOSType() {
        try {
            return Platform.getOSType();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getArchitecture() {
        try {
            return Platform.getArchitecture();
        } catch (SecurityException e) {
            return null;
        }
    }
}
