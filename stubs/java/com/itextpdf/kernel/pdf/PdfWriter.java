/* Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText is not used here: licence);
 * keeps the stream the PDF goes to. */
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    private final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        if (outputStream == null) {
            throw new IllegalArgumentException("outputStream");
        }
        this.outputStream = outputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }
}
