// Stand-in for the Adobe Experience Platform mobile SDK (the version the app was built with is
// served by no registry): the file helpers of its cache and data-queue services (read a file as
// text, write a stream to a file, move a file).
package com.adobe.marketing.mobile.internal.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class e_2 {
    private e_2() {
    }

    /** Moves the source file to the destination, replacing it; throws when the move fails. */
    public static void a(File source, File destination) throws IOException {
        Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The file's text (UTF-8); null when the file is missing or cannot be read. */
    public static String b(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the whole stream to the file, replacing what it held, and closes the stream. False
     * when there is no stream or the write fails.
     */
    public static boolean c(File file, InputStream input) {
        if (file == null || input == null) {
            return false;
        }
        try (InputStream in = input; OutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
