package com.lanretro.itools.javax.swing.models;

/**
 * The javax name of the String table model; the model itself is the one in the swing tree.
 */
public class StringTableModel extends com.lanretro.itools.swing.models.StringTableModel {
}
