/* Stand-in for iText 7's com.itextpdf.io.font.FontProgramFactory (iText is not used here:
 * licence); reads a TrueType file from a path, or from the class path (on Android the APK's
 * "assets/..." entries are there). */
package com.itextpdf.io.font;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FontProgramFactory {
    private FontProgramFactory() {
    }

    public static FontProgram createFont(String path) throws IOException {
        InputStream in;
        File file = new File(path);
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            ClassLoader loader = FontProgramFactory.class.getClassLoader();
            in = loader == null ? null : loader.getResourceAsStream(path);
            if (in == null) {
                in = ClassLoader.getSystemResourceAsStream(path);
            }
        }
        if (in == null) {
            throw new IOException("font not found: " + path);
        }
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new FontProgram(file.getName(), out.toByteArray());
        }
    }
}
