/*
 * Builds a vehicle status report from a list of StatusReportDTO rows in two formats, a spreadsheet
 * and a PDF, each written on its own background thread so the caller returns at once. Each export
 * picks one random number and passes it to notifyProgress first and later to the final writing or
 * completion step, so both calls share it. Both exports lay out the same eleven columns, plus a
 * fuel column that exists only when the first row carries consumedFuel. Times go through
 * reformatDateTime when PrefUtils.isTwelveHourTimeFormat is set. Distance and fuel are printed
 * with two decimals in Locale.US.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO
import java.io.OutputStream
import java.util.Locale
import java.util.Random

/**
 * Each export's thread reads context while it runs, so replacing context during an export changes
 * the one used for strings resolved after that point.
 */
class ReportDownloader {
    var context: Context
    private val pdfSettings: ne.b_2
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: androidx.core.app.j_2.e_2? = null

    private val headerFont: od.h_2
    private val titleFont: od.h_2
    private val headerFont2: od.h_2

    /**
     * Set only by exportStatusPdf on the caller's thread just before its worker starts; reading it
     * earlier throws UninitializedPropertyAccessException. Each PDF export reassigns it, so two
     * PDF exports started close together both read whichever font was set last.
     */
    private lateinit var cellHeaderAndValueFont: vd.f_2
    /**
     * Source for cellHeaderAndValueFont, which exportStatusPdf rebuilds from it with the "Cp1252"
     * encoding on every PDF export.
     */
    private val pdfFontProgram: ed.m
    var vehicleNumber: String? = null
    /**
     * Both export methods take a parameter with this same name, and inside them dateRange refers
     * to that parameter, not to this field.
     */
    private var dateRange: String? = null

    fun exportStatusExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String,
        vehicleAlias: String?
    ) {
        // nextInt() can return any int, negatives included; this one value is used for both
        // notifyProgress and writePdfDocument.
        val requestCode = Random().nextInt()
        notifyProgress(fileName, requestCode)
        val exportWorkbookThread = object : Thread() {
            // These property initializers run when the thread object is constructed on the calling
            // thread, so the workbook, sheet and both styles exist before start() and are then
            // used only inside run().
            var workbook: vk.i_2 = vk.i_2()
            var sheet: vk.h_2 = workbook.n()
            var headerStyle: dl.c_2 = createHeaderStyle(this@ReportDownloader, workbook)
            var valueStyle: dl.c_2 = createValueStyle(this@ReportDownloader, workbook)
            override fun run() {
                // Column widths are given in 1/256 of a character width
                sheet.B(0, (256 * 12))
                sheet.B(1, (256 * 17))
                sheet.B(2, (256 * 50))
                sheet.B(3, (256 * 22))
                sheet.B(4, (256 * 17))
                sheet.B(5, (256 * 50))
                sheet.B(6, (256 * 22))
                sheet.B(7, (256 * 10))
                sheet.B(8, (256 * 10))
                sheet.B(9, (256 * 10))
                sheet.B(10, (256 * 10))
                // The first row alone decides whether the fuel column exists. An empty list has no
                // fuel column.
                if (reportDataList.firstOrNull()?.consumedFuel != null) {
                    sheet.B(11, (256 * 12))
                }
                // Title Row
                var r = sheet.h(0)
                var c = r.s0(0)
                c.f(this@ReportDownloader.context.resources.getString(R.string.status_report))
                c.e(this.headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Desc Row
                r = sheet.h(1)
                c = r.s0(0)
                // formatDateRange gets the dateRange parameter and vehicleAlias, which may be
                // null.
                c.f(
                    formatDateRange(
                        dateRange, vehicleAlias
                    )
                )
                c.e(this.headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // Header Row
                r = sheet.h(2)
                c = r.s0(0)
                c.f(this@ReportDownloader.context.resources.getString(R.string.status))
                c.e(this.headerStyle)
                c = r.s0(1)
                c.f(this@ReportDownloader.context.resources.getString(R.string.Start_Date_Time))
                c.e(this.headerStyle)
                c = r.s0(2)
                c.f(this@ReportDownloader.context.resources.getString(R.string.Start_Address))
                c.e(this.headerStyle)
                c = r.s0(3)
                c.f(this@ReportDownloader.context.resources.getString(R.string.Start_coordinates))
                c.e(this.headerStyle)
                c = r.s0(4)
                c.f(this@ReportDownloader.context.resources.getString(R.string.End_Date_Time))
                c.e(this.headerStyle)
                c = r.s0(5)
                c.f(this@ReportDownloader.context.resources.getString(R.string.End_Address))
                c.e(this.headerStyle)
                c = r.s0(6)
                c.f(this@ReportDownloader.context.resources.getString(R.string.End_coordinates))
                c.e(this.headerStyle)
                c = r.s0(7)
                c.f(this@ReportDownloader.context.resources.getString(R.string.Start_POI))
                c.e(this.headerStyle)
                c = r.s0(8)
                c.f(this@ReportDownloader.context.resources.getString(R.string.End_POI))
                c.e(this.headerStyle)
                c = r.s0(9)
                // The header joins the total label, one space and whatever unit
                // DistanceUnits.getUnit reports for the context at export time.
                c.f(
                    this@ReportDownloader.context.resources.getString(R.string.total) + " " + DistanceUnits.getUnit(
                        this@ReportDownloader.context
                    )
                )
                c.e(this.headerStyle)
                c = r.s0(10)
                c.f(this@ReportDownloader.context.resources.getString(R.string.duration))
                c.e(this.headerStyle)
                // Uses the same first-row test as the width set for column 11, so that width and
                // this header cell are either both present or both absent.
                if (reportDataList.firstOrNull()?.consumedFuel != null) {
                    c = r.s0(11)
                    c.f(this@ReportDownloader.context.resources.getString(R.string.consume_fuel))
                    c.e(this.headerStyle)
                }

                // Data Row
                val len = reportDataList.size
                // i runs from 1 to len and the row index is i + 3, so the first item lands at
                // index 4 and index 3 gets no cells; with an empty list the loop body never runs
                // and only the three top rows are written.
                for (i in 1..len) {
                    val statusReportDTO = reportDataList[i - 1]
                    r = sheet.h(i + 3)
                    c = r.s0(0)
                    c.f(statusReportDTO.vehicleStatus)
                    c.e(this.valueStyle)
                    c = r.s0(1)
                    c.f(
                        if (PrefUtils.isTwelveHourTimeFormat) reformatDateTime(
                            statusReportDTO.startDateTime
                        ) else statusReportDTO.startDateTime
                    )
                    c.e(this.valueStyle)
                    c = r.s0(2)
                    c.f(statusReportDTO.startAddress)
                    c.e(this.valueStyle)
                    c = r.s0(3)
                    c.f(statusReportDTO.startLocation)
                    c.e(this.valueStyle)
                    c = r.s0(4)
                    c.f(
                        if (PrefUtils.isTwelveHourTimeFormat) reformatDateTime(
                            statusReportDTO.endDateTime
                        ) else statusReportDTO.endDateTime
                    )
                    c.e(this.valueStyle)
                    c = r.s0(5)
                    c.f(statusReportDTO.endAddress)
                    c.e(this.valueStyle)
                    c = r.s0(6)
                    c.f(statusReportDTO.endLocation)
                    c.e(this.valueStyle)
                    c = r.s0(7)
                    // A missing POI shows as "--" here, while the PDF export passes the null
                    // straight to addCell.
                    c.f(if (statusReportDTO.sPoi == null) "--" else statusReportDTO.sPoi)
                    c.e(this.valueStyle)
                    c = r.s0(8)
                    c.f(if (statusReportDTO.ePoi == null) "--" else statusReportDTO.ePoi)
                    c.e(this.valueStyle)
                    c = r.s0(9)
                    // Locale.US keeps a dot as the decimal separator on every device, e.g. 3.456
                    // becomes "3.46", not "3,46".
                    c.f(
                        String.format(
                            Locale.US,
                            "%.2f",
                            statusReportDTO.distance
                        )
                    )
                    c.e(this.valueStyle)
                    c = r.s0(10)
                    // A null duration leaves a null cell value; otherwise the number is passed to
                    // RunningTimeFormatter as a Long. The PDF export uses 0 instead.
                    c.f(statusReportDTO.duration?.let { RunningTimeFormatter.format(it.toLong()) })
                    c.e(this.valueStyle)
                    // This test is per row, so a row without fuel leaves column 11 empty even when
                    // the column exists.
                    if (statusReportDTO.consumedFuel != null) {
                        c = r.s0(11)
                        c.f(
                            String.format(
                                Locale.US,
                                "%.2f",
                                statusReportDTO.consumedFuel?.toDouble()
                            )
                        )
                        c.e(this.valueStyle)
                    }
                }
                // The finished workbook goes, with outputFile and the same requestCode, to
                // writePdfDocument, still on this background thread.
                writePdfDocument(this@ReportDownloader, outputFile, workbook, requestCode)
            }
        }
        // start() returns immediately; any exception inside run() stays on that thread and never
        // reaches the caller of exportStatusExcel.
        exportWorkbookThread.start()
    }

    fun exportStatusPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String,
        vehicleAlias: String?
    ) {
        // Built on the caller's thread before the worker starts, so the lateinit field is already
        // set when run() reads it.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val reportId = Random().nextInt()
        notifyProgress(fileName, reportId)
        val exportReportThread = object : Thread() {
            override fun run() {
                // Declared outside try so the catch block can close the stream if it was opened
                // before a later step failed.
                var os: OutputStream? = null
                try {
                    // Mode "w" asks the ContentResolver to open outputFile for writing.
                    os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = yd.n0_2(os)
                    val reportPDF = yd.p_2(writer)
                    val headerText = context.getString(R.string.status_report)
                    // The header event receives the localized status_report title, the shared cell
                    // font and the color from createTextColor.
                    reportPDF.i(
                        "StartPdfPage",
                        HeaderCellEvent(headerText, cellHeaderAndValueFont, createTextColor(this@ReportDownloader))
                    )
                    val pageSize = wd.d_2.A.y()
                    val document = me.a_2(reportPDF, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.status_report, false, vehicleAlias)
                    // reportDataList[0] throws IndexOutOfBoundsException on an empty list, which
                    // the catch below takes, so no completion notification follows. The arrays are
                    // relative widths, e.g. each address column at 300 is about four times the 70
                    // for status, and their count, 12 or 11, matches the number of header cells
                    // added below.
                    val tCols = if (reportDataList[0].consumedFuel != null) floatArrayOf(
                        70.0f,
                        90.0f,
                        300.0f,
                        100.0f,
                        100.0f,
                        300.0f,
                        100.0f,
                        90.0f,
                        90.0f,
                        100.0f,
                        100.0f,
                        120.0f
                    ) else floatArrayOf(
                        70.0f,
                        90.0f,
                        300.0f,
                        100.0f,
                        100.0f,
                        300.0f,
                        100.0f,
                        90.0f,
                        90.0f,
                        100.0f,
                        100.0f
                    )
                    val columns = te.s_2.b(*tCols)
                    val dataTable = oe.k_2(columns)
                    addHeaderCell(dataTable, R.string.status)
                    addHeaderCell(dataTable, R.string.Start_Date_Time)
                    addHeaderCell(dataTable, R.string.Start_Address)
                    addHeaderCell(dataTable, R.string.Start_coordinates)
                    addHeaderCell(dataTable, R.string.End_Date_Time)
                    addHeaderCell(dataTable, R.string.End_Address)
                    addHeaderCell(dataTable, R.string.End_coordinates)
                    addHeaderCell(dataTable, R.string.Start_POI)
                    addHeaderCell(dataTable, R.string.End_POI)
                    addHeaderCell(dataTable, R.string.total)
                    addHeaderCell(dataTable, R.string.duration)
                    if (reportDataList[0].consumedFuel != null) {
                        addHeaderCell(dataTable, R.string.consume_fuel)
                    }
                    // Each row adds its cells in the same order as the headers, so every row fills
                    // exactly one line of the table.
                    for (dto in reportDataList) {
                        val vehicleStatus = dto.vehicleStatus
                        val distance = dto.distance
                        val startLocation = dto.startLocation
                        val endLocation = dto.endLocation
                        val startAddress = dto.startAddress
                        val endAddress = dto.endAddress
                        val sPoi = dto.sPoi
                        val ePoi = dto.ePoi
                        val startDateTime = dto.startDateTime
                        val endDateTime = dto.endDateTime
                        val duration = dto.duration
                        val consumedFuel = dto.consumedFuel
                        addCell(dataTable, vehicleStatus)
                        if (PrefUtils.isTwelveHourTimeFormat) {
                            addCell(dataTable, reformatDateTime(startDateTime))
                        } else {
                            addCell(dataTable, startDateTime)
                        }
                        addCell(dataTable, startAddress)
                        addCell(dataTable, startLocation)
                        if (PrefUtils.isTwelveHourTimeFormat) {
                            addCell(dataTable, reformatDateTime(endDateTime))
                        } else {
                            addCell(dataTable, endDateTime)
                        }
                        addCell(dataTable, endAddress)
                        addCell(dataTable, endLocation)
                        // sPoi and ePoi reach addCell even when null; how a null is shown is left
                        // to addCell.
                        addCell(dataTable, sPoi)
                        addCell(dataTable, ePoi)
                        addCell(
                            dataTable,
                            String.format(Locale.US, "%.2f", distance)
                        )
                        // A null duration becomes 0L, so such a row shows a formatted zero
                        // duration rather than an empty cell.
                        addCell(dataTable, RunningTimeFormatter.format(duration?.toLong() ?: 0L))
                        // A fuel cell is added only when the first row decided on a fuel column.
                        if (reportDataList[0].consumedFuel != null) {
                            // A later row without fuel still adds a cell, holding null, so its
                            // cell count stays equal to the column count.
                            addCell(
                                dataTable,
                                consumedFuel?.let { String.format(Locale.US, "%.2f", it.toDouble()) }
                            )
                        }
                    }
                    // The whole table is added once after all rows, and close() runs before
                    // notifyDownloadCompleted, so the notification goes out only after the
                    // document is finished.
                    document.a1(dataTable)
                    document.close()
                    notifyDownloadCompleted(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        reportId
                    )
                } catch (failEx: Exception) {
                    // runCatching discards any error from close(), so failEx is still printed; a
                    // failure shows only in the log, with no completion notification.
                    runCatching { os?.close() }
                    failEx.printStackTrace()
                }
            }
        }
        exportReportThread.start()
    }

}
