/*
 * Exports a 40-row CAN data report to a PDF through ReportExporter, waits until the file ends with
 * its end-of-file marker, and reads page 2 back with PdfReader and PdfTextExtractor. setUp gives
 * PrefUtils the application context and a user name before each test.
 */
package com.renlavel.gps.tracker.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import kotlin.Pair;

/**
 * ReportDownloader's PDF exports (the iText stand-in on OpenPDF) repeat the report title
 * (HeaderCellEvent) and the table's header row on every page after the first. The exports of a
 * report's rows are proven through the status report (report.StatusReportTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExportTest {
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The instance is not kept; it is constructed before the static setter is called.
        new PrefUtils(context);
        PrefUtils.setUserName("fleetadmin");
    }

    /**
     * Polls every 100 ms for up to 20 s until the file is non-empty and its last 16 bytes contain
     * the ending, or just until it is non-empty when ending is null. It then sleeps a further 300
     * ms, and throws AssertionError if time runs out.
     */
    private static void waitForFile(File file, String ending) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (file.length() > 0) {
                byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
                // ISO-8859-1 turns each byte into one character, so the tail matches the bytes
                // exactly; a 10-byte file gives offset 0 and length 10.
                String tail = new String(bytes, Math.max(0, bytes.length - 16), Math.min(16, bytes.length), "ISO-8859-1");
                if (ending == null || tail.contains(ending)) {
                    Thread.sleep(300);
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("export did not finish: " + file);
    }

    @Test
    public void longPdfRepeatsTheTitleAndHeadersOnLaterPages() throws Exception {
        java.util.ArrayList<Pair<String, String>> rows = new java.util.ArrayList<>();
        // Forty rows, from ("Field 1", "10") to ("Field 40", "400"), so the table runs past the
        // first page.
        for (int i = 1; i <= 40; i++) {
            rows.add(new Pair<>("Field " + i, String.valueOf(i * 10)));
        }
        File out = File.createTempFile("can", ".pdf");
        // Deleting the file first means a non-empty length can only come from the export.
        out.delete();
        new ReportExporter(context, "KA01AB1234").exportCanDataPdf("can", Uri.fromFile(out), rows);
        waitForFile(out, "%%EOF");

        PdfReader reader = new PdfReader(out.getAbsolutePath());
        // Page 2 is read next, so the export must have at least two pages.
        assertTrue(reader.getNumberOfPages() >= 2);
        String page2 = new PdfTextExtractor(reader).getTextFromPage(2);
        reader.close();
        // HeaderCellEvent draws the title from the second page on; the header row repeats
        assertTrue(page2, page2.contains(context.getString(com.rytmap.gps.R.string.can_data)));
        assertTrue(page2, page2.contains(context.getString(com.rytmap.gps.R.string.can_field)));
        // Row 20 lands on page 2 along with the repeated title and header.
        assertTrue(page2, page2.contains("Field 20"));
    }
}
