package com.lanretro.itools.util;

import com.lanretro.itools.lang.DynamicClassException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Properties read in sections: the keys of a section share a dotted prefix, e.g.
 * "arguments.type.flags" is key "flags" of section "type" of section "arguments". Lists are
 * comma separated.
 */
public class Properties extends java.util.Properties {
    public Properties() {
    }

    /**
     * Reads the properties from a class path resource such as "/com/x/a.properties".
     */
    public Properties(String resource) throws IOException {
        // The resource is looked up relative to this class's package unless it starts with "/".
        InputStream in = Properties.class.getResourceAsStream(resource);
        if (in == null) {
            throw new FileNotFoundException(resource);
        }
        try {
            load(in);
        } finally {
            in.close();
        }
    }

    /**
     * The keys under "section.", without that prefix.
     */
    public Properties getProperties(String section) {
        Properties result = new Properties();
        // The dot keeps section "arg" from matching keys such as "arguments.x".
        String prefix = section + '.';
        for (Enumeration e = propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.startsWith(prefix)) {
                result.put(key.substring(prefix.length()), getProperty(key));
            }
        }
        return result;
    }

    /**
     * The subsections of a section, ordered by name (numbers by value): "archivers.1.name",
     * "archivers.2.name" give two Properties with key "name".
     */
    public Properties[] getPropertiesList(String section) {
        Properties all = getProperties(section);
        Vector names = new Vector();
        for (Enumeration e = all.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            int dot = key.indexOf('.');
            // A subsection is named by the text before the first dot. A key with no dot gets a
            // subsection of its own, and that subsection is empty.
            String name = dot < 0 ? key : key.substring(0, dot);
            if (!names.contains(name)) {
                names.addElement(name);
            }
        }
        Collections.sort(names, new Comparator() {
            public int compare(Object a, Object b) {
                try {
                    // Numeric names compare by value, so "10" comes after "2". If either name is
                    // not a number, the two compare as text.
                    return Integer.parseInt((String) a) - Integer.parseInt((String) b);
                } catch (NumberFormatException e) {
                    return ((String) a).compareTo((String) b);
                }
            }
        });
        Properties[] result = new Properties[names.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = all.getProperties((String) names.elementAt(i));
        }
        return result;
    }

    public String getString(String key) {
        return getProperty(key);
    }

    /**
     * The comma separated values of key, trimmed; null when the key is missing.
     */
    public String[] getStringList(String key) {
        String value = getProperty(key);
        if (value == null) {
            return null;
        }
        // Empty items are skipped: "a,,b" gives two values, and an empty value gives an empty
        // array.
        StringTokenizer st = new StringTokenizer(value, ",");
        String[] result = new String[st.countTokens()];
        for (int i = 0; i < result.length; i++) {
            result[i] = st.nextToken().trim();
        }
        return result;
    }

    public String[] getStringList(String key, String[] defaultValue) {
        String[] result = getStringList(key);
        return result == null ? defaultValue : result;
    }

    public boolean getBoolean(String key) {
        // A missing key, or any value but "true" in any case, gives false.
        return "true".equalsIgnoreCase(getProperty(key, "").trim());
    }

    /**
     * Makes an instance of the class named by key through its constructor taking argTypes.
     */
    public Object getNewInstanceOfClass(String key, Class[] argTypes, Object[] args) throws DynamicClassException {
        String className = getProperty(key);
        if (className == null) {
            throw new DynamicClassException("no class named by " + key);
        }
        try {
            // Any failure, including one thrown by the constructor, comes out as
            // DynamicClassException.
            return Class.forName(className.trim()).getConstructor(argTypes).newInstance(args);
        } catch (Exception e) {
            throw new DynamicClassException("cannot create " + className, e);
        }
    }
}
