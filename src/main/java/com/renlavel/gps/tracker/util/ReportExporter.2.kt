/*
 * Builds a fuel-chart PDF report and a video-analysis spreadsheet from report model lists and
 * writes them to a content Uri supplied by the caller. Each export picks a random notification id,
 * passes it to prepareOutputFile, then starts a background thread that assembles the document and
 * writes it out. The PDF path writes through the context's content resolver and calls
 * notifyDownloadComplete with the same id. The spreadsheet path hands its workbook and that id to
 * writePdfDocument. Both methods return before the file is written, so callers must not assume the
 * output exists when they return.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Random

/**
 * Utility class for exporting data to Excel or PDF format.
 * Provides methods for creating styled spreadsheets and PDF documents.
 */
class ReportExporter {

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager

    private val headerFont: od.h_2
    private val headerFont2: od.h_2
    private val titleFont: od.h_2
    private val accentColor: od.c_2
    /**
     * Reassigned at the start of every exportFuelChartPdf call and then read on that call's worker
     * thread, so overlapping exports share whichever value was set last.
     */
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private lateinit var dateRange: String
    lateinit var vehicleNumber: String
    /**
     * Read from the worker threads for the content resolver and string resources, so it must stay
     * valid until those threads finish.
     */
    var context: Context
    private val pdfFontProgram: ed.m
    private val pdfSettings: ne.b_2

    /**
     * Writes a summary section first, then a fuel fill/eject section and a fuel data section, each
     * only when its list is non-empty.
     */
    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        fuelFillEjectList: ArrayList<FuelChartReportData>,
        summaryReport: FuelChartSummaryReport,
        dateRange: String,
        distanceUnit: String?
    ) {
        // Built on the calling thread before the worker starts, so the thread always sees an
        // assigned value.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        // The same random id goes to prepareOutputFile and notifyDownloadComplete, so both calls
        // target one notification.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                var outputfileUri: OutputStream? = null
                try {
                    // The stream is opened in "w" mode inside the thread so the UI caller never
                    // blocks on file I/O.
                    outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    // Initialize PDF writer
                    val pdfWriter =
                        yd.n0_2(outputfileUri)

                    // Initialize PDF document
                    val pdfDocument = yd.p_2(pdfWriter)
                    val document = me.a_2(pdfDocument, wd.d_2.A)
                    addPageTitle(document, dateRange, R.string.fuel_chart_report, false, distanceUnit)
                    val header = context.getString(R.string.fuel_chart_report)
                    // One HeaderCellEvent instance is registered under "StartPdfPage", and later
                    // setHeader calls change that same registered object rather than adding new
                    // handlers.
                    val headerEvent = HeaderCellEvent(header, cellHeaderAndValueFont, createTextColor(), true)
                    pdfDocument.i("StartPdfPage", headerEvent)
                    val summaryHeader = context.getString(R.string.summary_report)
                    headerEvent.setHeader(summaryHeader)
                    val title = context.resources.getString(R.string.summary_report)
                    val pageTitle = oe.j_2(title).b1(20f).a1(10f).T0(18f)
                    val headerFont = cellHeaderAndValueFont
                    document.a1(
                        pageTitle.P0(headerFont).U0(te.p_2.LEFT)
                            .R0(createTextColor()) as oe.f_2
                    )
                    document.a1(createSummaryTable(summaryReport))
                    // The summary always ends with a NEXT_PAGE break, so the first data section
                    // starts on a fresh page. If both lists are empty, the document holds only the
                    // summary.
                    document.Z0(oe.b_2(te.a_2.NEXT_PAGE))
                    if (!fuelFillEjectList.isEmpty()) {
                        val name = context.getString(R.string.fuel_fill_eject)
                        headerEvent.setHeader(name)
                        val title = context.resources.getString(R.string.fuel_fill_eject)
                        val pageTitle1 = oe.j_2(title).T0(18f).b1(20f).a1(10f)
                        val headerFont1 = cellHeaderAndValueFont
                        document.a1(
                            pageTitle1.P0(headerFont1).U0(te.p_2.LEFT)
                                .R0(createTextColor()) as oe.f_2
                        )
                        document.a1(createFuelTable2(fuelFillEjectList))
                        // A second break is added only when route data follows. For example, with
                        // an empty fill/eject list and a non-empty route list, this block is
                        // skipped and the summary's break alone separates the sections.
                        if (!routeCoordinateList.isEmpty()) {
                            headerEvent.setHeader("")
                            document.Z0(oe.b_2(te.a_2.NEXT_PAGE))
                        }
                    }
                    if (!routeCoordinateList.isEmpty()) {
                        val name1 = context.getString(R.string.fuel_data_report)
                        headerEvent.setHeader(name1)
                        val title1 = context.resources.getString(R.string.fuel_data_report)
                        val pageTitle2 = oe.j_2(title1).T0(18f).b1(20f).a1(10f)
                        val headerFont2 = cellHeaderAndValueFont
                        document.a1(
                            pageTitle2.P0(headerFont2).U0(te.p_2.LEFT)
                                .R0(createTextColor()) as oe.f_2
                        )
                        document.a1(createFuelTable(routeCoordinateList))
                    }

                    // Closing the document finishes writing it, which must happen before the
                    // completion notification is posted.
                    document.close()

                    // Notify complete
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId
                    )
                } catch (e: FileNotFoundException) {
                    // Only FileNotFoundException is caught here. In that case the trace is printed
                    // and notifyDownloadComplete is skipped.
                    e.printStackTrace()
                } finally {
                    // The safe call covers a stream that was never assigned or is null, and the
                    // finally block runs whether or not the export succeeded.
                    outputfileUri?.close()
                }
            }
        }.start()
    }

    /**
     * Row 0 holds the title, row 1 the date range and report type, row 2 the column headers, and
     * rows from 3 onward hold one entry each.
     */
    fun exportVideoAnalysisExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String,
        title: String?,
        reportType: String?
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            // These initializers run when the thread object is constructed on the calling thread,
            // before start(); only run() executes on the worker.
            private val workbook = vk.i_2()
            private val sheet = workbook.n()
            private val headerCellStyle = createHeaderStyle(workbook)
            private val valueCellStyle = createValueStyle(workbook)

            override fun run() {
                // Sets a width value for each of the five columns 0–4, with column 3, the address
                // column, given the largest value.
                sheet.B(0, 7680)
                sheet.B(1, 5120)
                sheet.B(2, 5120)
                sheet.B(3, 25600)
                sheet.B(4, 5120)
                val titleCell = sheet.h(0).s0(0)
                titleCell.f(title)
                titleCell.e(headerCellStyle)
                sheet.c(el.b_2(0, 0, 0, 4))
                val reportInfoCell = sheet.h(1).s0(0)
                reportInfoCell.f(buildReportInfo(dateRange, reportType))
                reportInfoCell.e(headerCellStyle)
                sheet.c(el.b_2(1, 1, 0, 4))
                val tableHeaderRow = sheet.h(2)
                val eventTypeHeaderCell = tableHeaderRow.s0(0)
                eventTypeHeaderCell.f(context.resources.getString(R.string.event_type))
                eventTypeHeaderCell.e(headerCellStyle)
                val locationHeaderCell = tableHeaderRow.s0(1)
                locationHeaderCell.f(context.resources.getString(R.string.location))
                locationHeaderCell.e(headerCellStyle)
                val speedHeaderCell = tableHeaderRow.s0(2)
                // The speed header appends the unit in parentheses after the label, for example
                // label "Speed" plus unit U gives "Speed(U)".
                speedHeaderCell.f(context.resources.getString(R.string.speed) + "(" + UnitUtils.getSpeedUnit(context) + ")")
                speedHeaderCell.e(headerCellStyle)
                val addressHeaderCell = tableHeaderRow.s0(3)
                addressHeaderCell.f(context.resources.getString(R.string.address))
                addressHeaderCell.e(headerCellStyle)
                val createdOnHeaderCell = tableHeaderRow.s0(4)
                createdOnHeaderCell.f(context.resources.getString(R.string.created_on))
                createdOnHeaderCell.e(headerCellStyle)
                val size = reportDataList.size
                // rowNumber runs 1..size and the sheet row is rowNumber + 2, so list index 0 lands
                // on row 3. An empty list gives 1..0, which runs no iterations and leaves only the
                // header rows.
                for (rowNumber in 1..size) {
                    val dto = reportDataList[rowNumber - 1]
                    val dataRow = sheet.h(rowNumber + 2)
                    val eventCell = dataRow.s0(0)
                    // A reportType of "DMS" takes dmsEvent and "ADAS" takes adasEvent. Any other
                    // value leaves the event cell styled but with no value set.
                    if (dto.reportType == "DMS") {
                        eventCell.f(dto.dmsEvent)
                    }
                    if (dto.reportType == "ADAS") {
                        eventCell.f(dto.adasEvent)
                    }
                    eventCell.e(valueCellStyle)
                    val locationCell = dataRow.s0(1)
                    locationCell.f(dto.loc)
                    locationCell.e(valueCellStyle)
                    val speedCell = dataRow.s0(2)
                    speedCell.f(dto.speed.toString())
                    speedCell.e(valueCellStyle)
                    val addressCell = dataRow.s0(3)
                    addressCell.f(dto.address)
                    addressCell.e(valueCellStyle)
                    val createdOnCell = dataRow.s0(4)
                    // With conversion on, the date part before the first space is kept and joined
                    // with the converted time. For example, an added value "A B" becomes "A" + " "
                    // + convertTime("A B").
                    if (PrefUtils.isTimeConversionEnabled()) {
                        // Date part of the timestamp followed by the converted time
                        val dateParts = dto.added?.split(" ")?.toTypedArray()
                        val time = TimeUtils.convertTime(dto.added)
                        // When added is null, dateParts is null and the created-on cell gets only
                        // its style, with no value.
                        if (dateParts != null) {
                            createdOnCell.f(dateParts[0] + " " + time)
                        }
                    } else {
                        createdOnCell.f(dto.added)
                    }
                    createdOnCell.e(valueCellStyle)
                }
                // Called after all rows are filled, so the workbook is complete when it is handed
                // over with the target Uri and notification id.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
