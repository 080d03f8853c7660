package com.renlavel.gps.tracker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * ReportDownloader's exports write real files: a PDF (through the iText stand-in and OpenPDF)
 * whose text holds the title, the column headers and the rows, and an .xls workbook (Apache POI)
 * with the same rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExportTest {
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        new PrefUtils(context);
        PrefUtils.setUserName("fleetadmin");
    }

    private static void waitForFile(File file, String ending) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (file.length() > 0) {
                byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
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

    private static List<Pair<String, String>> canRows() {
        return Arrays.asList(new Pair<>("Engine RPM", "1450"), new Pair<>("Coolant temperature", "88"));
    }

    @Test
    public void canDataPdfHoldsTitleHeadersAndRows() throws Exception {
        File out = File.createTempFile("can", ".pdf");
        out.delete();
        new ReportDownloader(context, "KA01AB1234").exportCanDataPdf("can", Uri.fromFile(out), canRows());
        waitForFile(out, "%%EOF");

        PdfReader reader = new PdfReader(out.getAbsolutePath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(text, text.contains(context.getString(com.rytmap.gps.R.string.can_data)));
        assertTrue(text, text.contains("fleetadmin"));
        assertTrue(text, text.contains("KA01AB1234"));
        assertTrue(text, text.contains(context.getString(com.rytmap.gps.R.string.can_field)));
        assertTrue(text, text.contains("Engine RPM"));
        assertTrue(text, text.contains("1450"));
        assertTrue(text, text.contains("Coolant temperature"));
    }

    @Test
    public void longPdfRepeatsTheTitleAndHeadersOnLaterPages() throws Exception {
        java.util.ArrayList<Pair<String, String>> rows = new java.util.ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            rows.add(new Pair<>("Field " + i, String.valueOf(i * 10)));
        }
        File out = File.createTempFile("can", ".pdf");
        out.delete();
        new ReportExporter(context, "KA01AB1234").exportCanDataPdf("can", Uri.fromFile(out), rows);
        waitForFile(out, "%%EOF");

        PdfReader reader = new PdfReader(out.getAbsolutePath());
        assertTrue(reader.getNumberOfPages() >= 2);
        String page2 = new PdfTextExtractor(reader).getTextFromPage(2);
        reader.close();
        // HeaderCellEvent draws the title from the second page on; the header row repeats
        assertTrue(page2, page2.contains(context.getString(com.rytmap.gps.R.string.can_data)));
        assertTrue(page2, page2.contains(context.getString(com.rytmap.gps.R.string.can_field)));
        assertTrue(page2, page2.contains("Field 20"));
    }

    @Test
    public void canDataSheetHoldsRows() throws Exception {
        File out = File.createTempFile("can", ".xls");
        out.delete();
        new ReportExporter(context, "KA01AB1234").exportCanDataSheet("can", Uri.fromFile(out), canRows());
        waitForFile(out, null);

        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(out))) {
            HSSFSheet sheet = workbook.getSheetAt(0);
            StringBuilder all = new StringBuilder();
            sheet.forEach(row -> row.forEach(cell -> all.append(cell.toString()).append('|')));
            String text = all.toString();
            assertTrue(text, text.contains("Engine RPM|1450"));
            assertTrue(text, text.contains("Coolant temperature|88"));
            assertEquals(1, workbook.getNumberOfSheets());
        }
    }
}
