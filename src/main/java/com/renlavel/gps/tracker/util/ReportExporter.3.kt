/*
 * Builds PDF and spreadsheet exports of video analysis, driver assignment and driving behaviour
 * reports, and writes each one to a content Uri on a background thread. Each export method first
 * calls prepareOutputFile with a random request ID on the caller's thread. It then starts a thread
 * that lays out a title, a header row and one row per record, and passes the same request ID to
 * the completion step. PDF exports share the cellHeaderAndValueFont field, so each one assigns it
 * and holds pdfExportLock for its whole run; spreadsheet exports build their own workbook and take
 * no lock. The context property must be set before any export is called.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.itextpdf.io.font.FontProgram
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.UnitValue
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import org.apache.poi.ss.util.CellRangeAddress
import java.io.OutputStream
import java.util.Random
import java.util.concurrent.locks.ReentrantLock

/**
 * Every public method returns as soon as its worker thread has started, so callers get no result
 * or exception back directly.
 */
class ReportExporter {

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Each PDF export's thread sets this from a font built for that export, and reads it while
     * pdfExportLock is held, so no other export can swap it out mid-document.
     */
    private lateinit var cellHeaderAndValueFont: PdfFont
    /**
     * Serialises the PDF exports: every PDF worker locks before assigning cellHeaderAndValueFont
     * and unlocks in finally, so concurrent PDF exports run one after another rather than side by
     * side.
     */
    private val pdfExportLock = ReentrantLock()
    /**
     * Must be assigned before any export, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException; the worker threads use it for the content resolver and
     * for string resources.
     */
    lateinit var context: Context
    /**
     * In the exports shown, only the driver assignment spreadsheet subtitle reads this field.
     */
    var vehicleNumber: String? = null
    private var userName: String? = null
    private val headerBackgroundColor: od.h_2
    private val cellBorder: ne.b_2
    private val headerTextColor: od.h_2
    private val borderColor: od.h_2
    /**
     * Each PDF export creates its own PdfFont from this program with the Cp1252 encoding, so every
     * document gets a fresh font instance.
     */
    private val pdfFontProgram: FontProgram

    //================================================================
    // VIDEO ANALYSIS REPORT
    //================================================================

    fun exportVideoAnalysisReportPdf(
        fileName: String, reportTypeName: Int, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, date: String, vehicleName: String?
    ) {
        // The font is created on the calling thread before the thread starts, and run() sets the
        // field from it while holding the export lock. "Cp1252" is the Windows-1252 encoding.
        val font = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        // A random int, which may be negative, that links prepareOutputFile to the later
        // notifyDownloadComplete call for this same export.
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        // All file and layout work happens inside this thread, so the method returns right after
        // start(); an exception inside is printed, and the completion notice is skipped.
        object : Thread() {
            override fun run() {
                // lock() sits before try, and the unlock in finally runs on every path after it,
                // including exceptions thrown while the table is built.
                pdfExportLock.lock()
                cellHeaderAndValueFont = font
                // Declared outside try so that finally can reach it; it stays null if opening the
                // stream throws.
                var output: OutputStream? = null
                try {
                    output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    // reportTypeName is a string resource ID, so this one method titles whichever
                    // report type the caller names, both in the page header and in
                    // addDateRangeTitle.
                    val title = context.getString(reportTypeName)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerBackgroundColor)
                    )

                    val document = Document(doc, PageSize.A)
                    addDateRangeTitle(document, date, reportTypeName, false, vehicleName)

                    // Six widths, one for each header added below; they sum to 1000, so the
                    // address column gets 300 of that and the serial column 90.
                    val columnWidths = UnitValue.b(
                        floatArrayOf(
                            90f,
                            150f,
                            160f,
                            150f,
                            300f,
                            150f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.event_type)
                    addHeaderCell(table, R.string.location)
                    // The speed header is assembled at run time: the localized speed label
                    // followed directly, with no space, by the current unit in parentheses, so a
                    // unit U gives "Speed(U)".
                    addStringHeader(
                        table,
                        context.resources.getString(R.string.speed) + "(" + SpeedUnitUtils.getSpeedUnit(context) + ")"
                    )
                    addHeaderCell(table, R.string.address)
                    addHeaderCell(table, R.string.created_on)

                    // Serial numbers start at 1 and increase by one per record, so the third
                    // record shows "3".
                    var index = 1
                    for (data in reportDataList) {
                        addCell(table, index.toString())
                        // The event column takes dmsEvent for records whose reportType is exactly
                        // "DMS" and adasEvent for records whose reportType is exactly "ADAS"; the
                        // comparison is case-sensitive.
                        if (data.reportType == "DMS") {
                            addCell(table, data.dmsEvent)
                        }
                        if (data.reportType == "ADAS") {
                            addCell(table, data.adasEvent)
                        }
                        addCell(table, data.loc)
                        addCell(table, data.speed.toString())
                        addCell(table, data.address)
                        // The added date is reformatted only when the custom date format
                        // preference is on; otherwise it is printed exactly as received.
                        addCell(
                            table,
                            if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                        )
                        index++
                    }

                    // The table is added once, after all rows are built, and closing the document
                    // finishes the PDF before the completion notice is sent.
                    document.add(table)
                    document.close()

                    // Reached only when every step above succeeds; any exception jumps to catch,
                    // and no completion notice is sent for requestID.
                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // This runs on success and failure alike; without it, a failed export would
                    // leave the lock held, and every later PDF export would block in lock().
                    pdfExportLock.unlock()
                    // runCatching discards any exception from close, and the safe call skips
                    // closing when no stream was opened.
                    runCatching { output?.close() }
                }
            }
        }.start()
    }

    //================================================================
    // DRIVER ASSIGNMENT REPORT
    //================================================================

    fun exportDriverAssignmentReportExcel(
        fileName: String, outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>, dateRange: String
    ) {
        // The same ID is used for the preparation here and for the completion step at the end of
        // the worker.
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        // The workbook, sheet and both styles are property initializers of the thread object, so
        // they run on the calling thread when the object is constructed, before start().
        object : Thread() {
            private val workbook = vk.i_2()
            private val sheet = workbook.createSheet()
            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {
                // Column 0 gets 6400, a quarter wider than the 5120 used for columns 1 to 5, 7 and
                // 8; column 6 gets 25600, five times that width.
                sheet.setColumnWidth(0, 6400)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 5120)
                sheet.setColumnWidth(5, 5120)
                sheet.setColumnWidth(6, 25600)
                sheet.setColumnWidth(7, 5120)
                sheet.setColumnWidth(8, 5120)

                val titleCell = sheet.createRow(0).createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.driver_assignment_report))
                titleCell.setCellStyle(headerStyle)
                // CellRangeAddress(0, 0, 0, 4) covers row 0 from column 0 to column 4, the same
                // span as the five header cells in row 2.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                // Row 1 combines the user name and user ID from preferences and the vehicleNumber
                // field with the localized date range label and the given dateRange.
                val subTitleCell = sheet.createRow(1).createCell(0)
                // String templates and concatenation turn a null vehicleNumber into the text
                // "null". Two spaces separate the vehicle number from the date range label.
                subTitleCell.setCellValue(
                    PrefUtils.getUserName() + " " + PrefUtils.getUserId() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                )
                subTitleCell.setCellStyle(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // Headers
                val headerRow = sheet.createRow(2)
                // Row 2 holds five header cells in columns 0 to 4, in the same order as the fields
                // that each data row writes.
                val driverNameHeader = headerRow.createCell(0)
                driverNameHeader.setCellValue(context.resources.getString(R.string.driverName))
                driverNameHeader.setCellStyle(headerStyle)
                val phoneNumberHeader = headerRow.createCell(1)
                phoneNumberHeader.setCellValue(context.resources.getString(R.string.phone_Number))
                phoneNumberHeader.setCellStyle(headerStyle)
                val assignedOnHeader = headerRow.createCell(2)
                assignedOnHeader.setCellValue(context.resources.getString(R.string.assigned_on))
                assignedOnHeader.setCellStyle(headerStyle)
                val unassignedOnHeader = headerRow.createCell(3)
                unassignedOnHeader.setCellValue(context.resources.getString(R.string.unassigned_on))
                unassignedOnHeader.setCellStyle(headerStyle)
                val assignedByHeader = headerRow.createCell(4)
                assignedByHeader.setCellValue(context.resources.getString(R.string.assigned_by))
                assignedByHeader.setCellStyle(headerStyle)

                val size = reportDataList.size
                // 1..size is an empty range for an empty list, so only the title, subtitle and
                // header rows are written; otherwise record i (counting from 1) goes to row i + 2,
                // so the first record lands in row 3 just under the headers.
                for (index in 1..size) {
                    val model = reportDataList[index - 1]
                    val row = sheet.createRow(index + 2)

                    val driverNameCell = row.createCell(0)
                    // A null driver name becomes an empty cell here, while the PDF export uses
                    // "--"; names longer than 20 characters are cut to their first 20 plus "...",
                    // which gives 23 characters.
                    var driverName = model.driverName ?: ""
                    if (driverName.length > 20) {
                        driverName = driverName.substring(0, 20) + "..."
                    }
                    driverNameCell.setCellValue(driverName)
                    driverNameCell.setCellStyle(valueStyle)

                    val phoneNumberCell = row.createCell(1)
                    // A null or blank phone number, such as "   ", is shown as "--".
                    val phoneNumber = model.phoneNumber?.takeIf { it.isNotBlank() } ?: "--"
                    phoneNumberCell.setCellValue(phoneNumber)
                    phoneNumberCell.setCellStyle(valueStyle)

                    // A value of exactly "--" is passed through untouched, so the placeholder
                    // never reaches the date converter; other values are reformatted only when the
                    // custom date format preference is on.
                    val added = if (model.added == "--") "--"
                    else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.added)
                    else model.added
                    val addedCell = row.createCell(2)
                    addedCell.setCellValue(added)
                    addedCell.setCellStyle(valueStyle)

                    val ended = if (model.ended == "--") "--"
                    else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.ended)
                    else model.ended
                    val endedCell = row.createCell(3)
                    // If ended is null and the plain branch is taken, the elvis operator still
                    // puts "--" in the cell.
                    endedCell.setCellValue(ended ?: "--")
                    endedCell.setCellStyle(valueStyle)

                    val assignedByCell = row.createCell(4)
                    assignedByCell.setCellValue(model.assignedBy ?: "--")
                    assignedByCell.setCellStyle(valueStyle)
                }

                // The filled workbook is handed over together with outputFile and this export's
                // request ID.
                writePdfDocument(outputFile, workbook, requestID)
            }
        }.start()
    }

    fun exportDriverAssignmentReportPdf(
        fileName: String, outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>, dateRange: String
    ) {
        // A fresh font is built on the calling thread and assigned to the shared field only after
        // the worker holds the lock.
        val font = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            override fun run() {
                pdfExportLock.lock()
                cellHeaderAndValueFont = font
                try {
                    val output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    val title = context.getString(R.string.driver_assignment_report)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerBackgroundColor)
                    )

                    val document = Document(doc, PageSize.A)
                    // Called without the flag and vehicle name that the other two PDF exports
                    // pass.
                    addDateRangeTitle(document, dateRange, R.string.driver_assignment_report)

                    // Six widths that sum to 1190, with the driver name column at 300 and the four
                    // date and name columns at 200 each.
                    val columnWidths = UnitValue.b(
                        floatArrayOf(
                            90f,
                            300f,
                            200f,
                            200f,
                            200f,
                            200f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.driverName)
                    addHeaderCell(table, R.string.phone_Number)
                    addHeaderCell(table, R.string.assigned_on)
                    addHeaderCell(table, R.string.unassigned_on)
                    addHeaderCell(table, R.string.assigned_by)

                    // The serial number starts at 1 and increases once per record.
                    var count = 1
                    for (model in reportDataList) {
                        // Each of the six cells for a record is built the same way and passed
                        // through addSerialNoCell, not only the serial number cell.
                        val serialNoCell = Cell().U0(te.p_2.CENTER) as Cell
                        serialNoCell.add(Paragraph(count.toString()))
                        addSerialNoCell(table, serialNoCell)

                        // Here a null driver name becomes "--", while the spreadsheet leaves it
                        // empty; the 20-character cut plus "..." is the same.
                        var driverName = model.driverName ?: "--"
                        if (driverName.length > 20) {
                            driverName = driverName.substring(0, 20) + "..."
                        }
                        val driverNameCell = Cell().U0(te.p_2.CENTER) as Cell
                        driverNameCell.add(Paragraph(driverName))
                        addSerialNoCell(table, driverNameCell)

                        // Only a null or empty phone number becomes "--"; a blank string such as "
                        // " is kept, whereas the spreadsheet export checks isNotBlank.
                        val phoneNumber = model.phoneNumber?.takeIf { it.isNotEmpty() } ?: "--"
                        val phoneNumberCell = Cell().U0(te.p_2.CENTER) as Cell
                        phoneNumberCell.add(Paragraph(phoneNumber))
                        addSerialNoCell(table, phoneNumberCell)

                        // Same rule as in the spreadsheet: "--" passes through, and other values
                        // are reformatted only when the custom date format preference is on.
                        val added = if (model.added == "--") "--"
                        else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.added)
                        else model.added
                        val addedCell = Cell().U0(te.p_2.CENTER) as Cell
                        addedCell.add(Paragraph(added))
                        addSerialNoCell(table, addedCell)

                        val ended = if (model.ended == "--") "--"
                        else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.ended)
                        else model.ended
                        val endedCell = Cell().U0(te.p_2.CENTER) as Cell
                        endedCell.add(Paragraph(ended))
                        addSerialNoCell(table, endedCell)

                        val assignedBy = model.assignedBy ?: "--"
                        val assignedByCell = Cell().U0(te.p_2.CENTER) as Cell
                        assignedByCell.add(Paragraph(assignedBy))
                        addSerialNoCell(table, assignedByCell)

                        count++
                    }

                    document.add(table.g1(UnitValue.c(100f)))
                    document.close()

                    // The label comes from FileTypeUtils.getPdfLabel(), while the other two PDF
                    // exports use the R.string.pdf resource.
                    notifyDownloadComplete(outputFile, FileTypeUtils.getPdfLabel(), requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The lock is released on both success and failure, so later PDF exports are
                    // not blocked.
                    pdfExportLock.unlock()
                }
            }
        }.start()
    }

    //================================================================
    // DRIVING BEHAVIOUR REPORT
    //================================================================

    fun exportDrivingBehaviourReportExcel(
        fileName: String, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, dateRange: String, vehicleName: String?
    ) {
        // The same ID is shared by the preparation here and by the hand-off at the end of the
        // worker.
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        // As in the driver assignment sheet, the workbook and its styles are built on the calling
        // thread when this object is constructed.
        object : Thread() {
            private val workbook = vk.i_2()
            private val sheet = workbook.createSheet()
            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {
                // Column 0 gets 4608, which is 0.9 of the 5120 used for columns 1 to 4; the
                // address column 5 gets 15360, three times that width.
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 5120)
                sheet.setColumnWidth(5, 15360)

                val titleCell = sheet.createRow(0).createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.driving_behaviour_report))
                titleCell.setCellStyle(headerStyle)
                // CellRangeAddress(0, 0, 0, 4) covers row 0 from column 0 to column 4.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                val subTitleCell = sheet.createRow(1).createCell(0)
                // Unlike the driver assignment sheet, the subtitle comes from buildReportSubtitle,
                // using the given dateRange and vehicleName instead of preference values.
                subTitleCell.setCellValue(buildReportSubtitle(dateRange, vehicleName))
                subTitleCell.setCellStyle(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // Headers
                val headerRow = sheet.createRow(2)
                // Row 2 holds six headers in columns 0 to 5, matching the six cells that each data
                // row writes.
                val violationTypeHeader = headerRow.createCell(0)
                violationTypeHeader.setCellValue(context.resources.getString(R.string.violation_type))
                violationTypeHeader.setCellStyle(headerStyle)
                val driverNameHeader = headerRow.createCell(1)
                driverNameHeader.setCellValue(context.resources.getString(R.string.driverName))
                driverNameHeader.setCellStyle(headerStyle)
                val locationHeader = headerRow.createCell(2)
                locationHeader.setCellValue(context.resources.getString(R.string.location))
                locationHeader.setCellStyle(headerStyle)
                val remarkHeader = headerRow.createCell(3)
                remarkHeader.setCellValue(context.resources.getString(R.string.remark))
                remarkHeader.setCellStyle(headerStyle)
                val addedHeader = headerRow.createCell(4)
                addedHeader.setCellValue(context.resources.getString(R.string.added))
                addedHeader.setCellStyle(headerStyle)
                val addressHeader = headerRow.createCell(5)
                addressHeader.setCellValue(context.resources.getString(R.string.address))
                addressHeader.setCellStyle(headerStyle)

                val size = reportDataList.size
                // Record i (counting from 1) goes to row i + 2; an empty list gives an empty
                // range, and only the three top rows are written.
                for (index in 1..size) {
                    val data = reportDataList[index - 1]
                    val row = sheet.createRow(index + 2)

                    val violationTypeCell = row.createCell(0)
                    violationTypeCell.setCellValue(data.violationType)
                    violationTypeCell.setCellStyle(valueStyle)

                    val driverNameCell = row.createCell(1)
                    // Driver name is the only field here with a "--" fallback; the other fields
                    // are written as received.
                    driverNameCell.setCellValue(data.driverName ?: "--")
                    driverNameCell.setCellStyle(valueStyle)

                    val locationCell = row.createCell(2)
                    locationCell.setCellValue(data.location)
                    locationCell.setCellStyle(valueStyle)

                    val remarkCell = row.createCell(3)
                    remarkCell.setCellValue(data.remark)
                    remarkCell.setCellStyle(valueStyle)

                    val addedCell = row.createCell(4)
                    // Unlike the driver assignment export, there is no "--" check here; the value
                    // is reformatted only when the custom date format preference is on.
                    addedCell.setCellValue(
                        if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                    )
                    addedCell.setCellStyle(valueStyle)

                    val addressCell = row.createCell(5)
                    addressCell.setCellValue(data.address)
                    addressCell.setCellStyle(valueStyle)
                }

                // The filled workbook is handed over together with outputFile and this export's
                // request ID.
                writePdfDocument(outputFile, workbook, requestID)
            }
        }.start()
    }

    fun exportDrivingBehaviourReportPdf(
        fileName: String, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, date: String, vehicleName: String?
    ) {
        // As in the other PDF exports, the font is created here and assigned to the shared field
        // only once the worker holds the lock.
        val font = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            override fun run() {
                pdfExportLock.lock()
                cellHeaderAndValueFont = font
                try {
                    val output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    val title = context.getString(R.string.driving_behaviour_report)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerBackgroundColor)
                    )

                    val document = Document(doc, PageSize.A)
                    // Passes the same false flag and vehicleName as the video analysis export,
                    // with this report's title resource.
                    addDateRangeTitle(document, date, R.string.driving_behaviour_report, false, vehicleName)

                    // Six widths that sum to 1000; the address column gets 300 of them and the
                    // driver name column 100.
                    val columnWidths = UnitValue.b(
                        floatArrayOf(
                            150f,
                            100f,
                            150f,
                            150f,
                            150f,
                            300f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.violation_type)
                    addHeaderCell(table, R.string.driverName)
                    addHeaderCell(table, R.string.location)
                    addHeaderCell(table, R.string.remark)
                    addHeaderCell(table, R.string.added)
                    addHeaderCell(table, R.string.address)

                    // This report has no serial column; each record adds exactly six cells in
                    // header order, which keeps the table rows aligned.
                    for (data in reportDataList) {
                        addCell(table, data.violationType)
                        // The driver name is passed as received, without the "--" fallback that
                        // the spreadsheet version applies.
                        addCell(table, data.driverName)
                        addCell(table, data.location)
                        addCell(table, data.remark)
                        // The date is reformatted only when the custom date format preference is
                        // on.
                        addCell(
                            table,
                            if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                        )
                        addCell(table, data.address)
                    }

                    document.add(table)
                    document.close()

                    // Sent only after document.close() has succeeded, with the R.string.pdf label
                    // and this export's request ID.
                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The lock is released on every path, so a failure here does not block later
                    // PDF exports.
                    pdfExportLock.unlock()
                }
            }
        }.start()
    }

    //================================================================
    // HELPER METHODS
    //================================================================

}
