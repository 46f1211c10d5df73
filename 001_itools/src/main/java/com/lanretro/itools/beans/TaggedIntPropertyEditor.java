package com.lanretro.itools.beans;

import java.beans.PropertyEditorSupport;

/**
 * Editor for an int property that takes one of a few named values: the builder shows the names,
 * and writes the constant's source expression into generated code.
 */
public class TaggedIntPropertyEditor extends PropertyEditorSupport {
    /**
     * One named value: its display name, the int, and the source expression for it.
     */
    public static class TaggedInt {
        protected String name;
        protected int value;
        protected String javaInitializationString;

        public TaggedInt(String name, int value, String javaInitializationString) {
            this.name = name;
            this.value = value;
            this.javaInitializationString = javaInitializationString;
        }
    }

    /**
     * These are held as given, not copied; getTags returns the names in array order.
     */
    protected TaggedInt[] tags;

    public TaggedIntPropertyEditor(TaggedInt[] tags) {
        this.tags = tags;
    }

    public String[] getTags() {
        String[] names = new String[tags.length];
        for (int i = 0; i < tags.length; i++) {
            names[i] = tags[i].name;
        }
        return names;
    }

    /**
     * Returns the tag whose int equals the value, the first one if two share a value, and null for
     * a non-Integer or unlisted value.
     */
    protected TaggedInt current() {
        Object value = getValue();
        if (value instanceof Integer) {
            for (int i = 0; i < tags.length; i++) {
                if (tags[i].value == ((Integer) value).intValue()) {
                    return tags[i];
                }
            }
        }
        return null;
    }

    public String getAsText() {
        TaggedInt tag = current();
        // An unlisted value shows as its number, or as "null" when there is no value.
        return tag == null ? String.valueOf(getValue()) : tag.name;
    }

    /**
     * The name must match exactly, case included; any other text is refused.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
            if (tags[i].name.equals(text)) {
                setValue(Integer.valueOf(tags[i].value));
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }

    public String getJavaInitializationString() {
        TaggedInt tag = current();
        // An unlisted value is written as a plain int literal.
        return tag == null ? String.valueOf(getValue()) : tag.javaInitializationString;
    }
}
