// Stand-in for a file helper of Adobe Campaign, whose SDK no registry here serves: it copies a
// stream into a file for the campaign rules download. Called members only.
package com.adobe.marketing.mobile.campaign;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class j {

    private j() {
    }

    /**
     * Writes what is left of input into file, replacing its content; input stays open, so a zip
     * stream can go on to its next entry. False when the file cannot be written or the read fails.
     */
    public static boolean a(File file, InputStream input) {
        if (file == null || input == null) {
            return false;
        }
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
