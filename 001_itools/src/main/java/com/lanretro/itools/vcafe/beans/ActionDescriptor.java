package com.lanretro.itools.vcafe.beans;

import java.io.Serializable;

/**
 * One connection a visual builder offers for a bean method: whether it reads a value from the
 * bean ("output") or passes one in ("input"), the value's type, the source template
 * (%name% for the bean, %arg% for the value) and the text shown to the user.
 */
public class ActionDescriptor implements Serializable {
    public final String kind;
    public final String type;
    public final String imports;
    public final String code;
    public final String description;

    /**
     * Arguments are stored as given, with no check. The %name% and %arg% placeholders in code stay
     * unreplaced here.
     */
    public ActionDescriptor(String kind, String type, String imports, String code, String description) {
        this.kind = kind;
        this.type = type;
        this.imports = imports;
        this.code = code;
        this.description = description;
    }
}
