package com.pelnotec.healthengage.fw.util;

import java.io.File;
import java.io.IOException;

public class FileHelper {

    /**
     * Makes the file, and the folders it lies in, unless it is there already.
     */
    public static void create(String fileName) throws IOException {
        File file = new File(fileName);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        file.createNewFile();
    }
}
