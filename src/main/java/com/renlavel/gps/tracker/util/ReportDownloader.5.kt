package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import dl.CellStyle
import el.CellRangeAddress
import ed.FontProgram
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Random
import me.Document
import oe.Table
import te.UnitValue
import vd.PdfFont
import vd.PdfFontFactory
import vk.a_2
import vk.g_2
import vk.h_2
import vk.i_2
import wd.PageSize
import yd.PdfDocument
import yd.PdfWriter

// Builds spreadsheet and PDF reports on background threads.
class ReportDownloader(var context: Context) {

    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    private lateinit var pdfSettings: ne.b_2
    /**
     * Must be set before either PDF export is called; both read it on the calling thread, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var pdfFontProgram: FontProgram

    private lateinit var cellHeaderAndValueFont: PdfFont

    // CAN data sheet
    fun exportCanDataSheet(fileName: String, outputFile: Uri, reportDataList: List<*>?) {
        // Each export gets a fresh random id. The same id goes to prepareOutputFile and to the
        // completion call so both refer to this one export.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        // Properties of this anonymous Thread are set up when the object is built, so the
        // workbook, sheet and styles are created on the calling thread. Only run() executes on the
        // new thread.
        object : Thread() {
            private val book = i_2()
            private val sheet: h_2 = book.n()
            private val headerStyle: CellStyle = createHeaderStyle(book)
            private val valueStyle: CellStyle = createValueStyle(book)

            override fun run() {
                // Set column widths
                sheet.B(0, 256 * 30) // Field
                sheet.B(1, 256 * 30) // Value

                // Title row
                val titleRow: g_2 = sheet.h(0)
                val titleCell: a_2 = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.can_data))
                titleCell.e(headerStyle)
                // The merged range covers row 0, columns 0 to 4.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                // Subtitle row
                val rangeRow: g_2 = sheet.h(1)
                val rangeCell: a_2 = rangeRow.s0(0)
                rangeCell.f(getPlaybackTitle() + " " + PrefUtils.getReportHeaderName())
                rangeCell.e(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // Header row
                val headerRow: g_2 = sheet.h(2)
                val fieldCell: a_2 = headerRow.s0(0)
                fieldCell.f(context.resources.getString(R.string.can_field))
                fieldCell.e(headerStyle)

                val valueCell: a_2 = headerRow.s0(1)
                valueCell.f(context.resources.getString(R.string.can_value))
                valueCell.e(headerStyle)

                // Data rows
                for (i in 1..reportDataList!!.size) {
                    // Every item must be a Pair of two Strings, otherwise the casts below throw
                    // ClassCastException.
                    val data = reportDataList[i - 1] as Pair<*, *>
                    // With i starting at 1, the first item lands on row 3, just below the header
                    // row at 2.
                    val row: g_2 = sheet.h(i + 2) // data starts from row 3

                    val field: a_2 = row.s0(0)
                    field.f(data.first as String)
                    field.e(valueStyle)

                    val value: a_2 = row.s0(1)
                    value.f(data.second as String)
                    value.e(valueStyle)
                }

                // Write to file
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

    fun exportTempReportSheet(fileName: String, outputFile: Uri, routeCoordinateList: ArrayList<*>?,
                              dateRange: String) {

        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        // Unlike the CAN sheet, the workbook and styles here are built inside run(), on the worker
        // thread.
        object : Thread() {
            override fun run() {
                val book = i_2()
                val sheet: h_2 = book.n()
                val headerStyle = createHeaderStyle(book)
                val valueStyle = createValueStyle(book)

                // Set column widths
                sheet.B(0, 256 * 25) // Time
                sheet.B(1, 256 * 25) // Temp
                sheet.B(2, 256 * 40) // Loc
                sheet.B(3, 256 * 100) // Address

                // Title row
                val titleRow: g_2 = sheet.h(0)
                val titleCell: a_2 = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.temp_report))
                titleCell.e(headerStyle)
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                // Vehicle + date range row
                val rangeRow: g_2 = sheet.h(1)
                val rangeCell: a_2 = rangeRow.s0(0)
                rangeCell.f(
                    getPlaybackTitle() + PrefUtils.getReportHeaderName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.temp_report_between) + " " + dateRange
                )
                rangeCell.e(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // Header row
                val headerRow: g_2 = sheet.h(2)
                val timeHeader: a_2 = headerRow.s0(0)
                timeHeader.f(context.resources.getString(R.string.time))
                timeHeader.e(headerStyle)

                val tempHeader: a_2 = headerRow.s0(1)
                // U+2103 is the degree Celsius sign.
                tempHeader.f(context.resources.getString(R.string.temperature) + " " + "\u2103")
                tempHeader.e(headerStyle)

                val locHeader: a_2 = headerRow.s0(2)
                locHeader.f(context.resources.getString(R.string.location))
                locHeader.e(headerStyle)

                val locHeader1: a_2 = headerRow.s0(3)
                locHeader1.f("Address")
                locHeader1.e(headerStyle)

                // Data rows
                routeCoordinateList?.let {
                    for (i in it.indices) {
                        // Items must be FuelChartReportData, otherwise the cast throws.
                        val data = it[i] as FuelChartReportData
                        // Index 0 goes to row 3, directly under the header row at 2.
                        val row: g_2 = sheet.h(i + 3) // rows after header (row index 3)

                        val timeCell: a_2 = row.s0(0)
                        timeCell.f(data.getAdded())
                        timeCell.e(valueStyle)

                        val tempCell: a_2 = row.s0(1)
                        tempCell.a(data.getTemp())
                        tempCell.e(valueStyle)

                        val locCell: a_2 = row.s0(2)
                        locCell.f(data.getLoc())
                        locCell.e(valueStyle)
                        val address: a_2 = row.s0(3)
                        address.f(data.getAddress())
                        address.e(valueStyle)
                    }
                }

                // Write to file
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

    /// PDF EXPORTERS ********************************************************************
    fun exportCanDataPdf(fileName: String, outputFile: Uri, reportDataList: List<*>?) {
        // The font is made on the calling thread before the worker starts, with the Cp1252
        // (Western European) encoding. The field is shared, so each PDF export replaces it.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val fileStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(fileStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    // HeaderCellEvent gets the same title string as the page title below.
                    pdfDocument.i("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.can_data),
                        cellHeaderAndValueFont,
                        createTextColor()
                    ))

                    val document = Document(pdfDocument, PageSize.A)

                    // Header Title
                    addPageTitle(document, "", R.string.can_data)

                    // Table Columns
                    val columnWidths = UnitValue.b(
                        floatArrayOf(90f, 150f, 150f)
                    )
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.can_field)
                    addHeaderCell(table, R.string.can_value)

                    // Data rows
                    reportDataList?.let {
                        // Serial numbers start at 1 and count only the items written.
                        var sno = 1
                        for (data in it) {
                            data as Pair<*, *>

                            addCell(table, sno.toString())
                            addCell(table, data.first as String)
                            addCell(table, data.second as String)
                            sno += 1
                        }
                    }

                    // Finish and close
                    document.a1(table.g1(UnitValue.c(100f)))
                    document.close()

                    // This runs only if every step above succeeded. Any exception is printed, and
                    // no completion notification is sent.
                    notifyDownloadComplete(
                        outputFile,
                        ContentTypes.getPdfLabel(),
                        notificationId
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    fun exportTempReportPdf(fileName: String, outputFile: Uri, reportDataList: ArrayList<*>?,
                            dateRange: String) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val fileStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(fileStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    pdfDocument.i("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.temp_report),
                        cellHeaderAndValueFont,
                        createTextColor()
                    ))

                    val document = Document(pdfDocument, PageSize.A)

                    addPageTitle(document, dateRange, R.string.temp_report)

                    // Five widths match the five header cells. Each item adds five cells in the
                    // same order.
                    val columnWidths = UnitValue.b(
                        floatArrayOf(90f, 120f, 120f, 100f, 500f)
                    )
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.time)
                    addHeaderCell(table, R.string.temperature)
                    addHeaderCell(table, R.string.location)
                    addHeaderCell(table, R.string.address)

                    reportDataList?.let {
                        var sno = 1
                        for (data in it) {
                            data as FuelChartReportData

                            addCell(table, sno.toString())
                            addCell(table, data.getAdded())
                            addCell(table, data.getTemp().toString())
                            addCell(table, data.getLoc())
                            addCell(table, data.getAddress())
                            sno += 1
                        }
                    }

                    document.a1(table.g1(UnitValue.c(100f)))
                    document.close()

                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }

                // This sits outside the try, so it is also reached after a FileNotFoundException,
                // when no file was written.
                val message = context.resources.getString(R.string.pdf)
                notifyDownloadComplete(outputFile, message, notificationId)
            }
        }.start()
    }

    /**
     * Unlike the CAN sheet, the list is non-null, so an empty list simply writes no data rows.
     */
    fun exportCoinAttachmentSheet(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VehicleCoinAttachModel>,
        dateRange: String
    ) {

        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            private val book = i_2()
            private val sheet: h_2 = book.n()
            private val headerStyle: CellStyle = createHeaderStyle(book)
            private val valueStyle: CellStyle = createValueStyle(book)

            override fun run() {

                // -------- Column widths --------
                sheet.B(0, 256 * 22) // Vehicle No
                sheet.B(1, 256 * 20) // Action Performed
                sheet.B(2, 256 * 20) // Coin No
                sheet.B(3, 256 * 20) // Performed On
                sheet.B(4, 256 * 20) // Performed By
                sheet.B(5, 256 * 20) // Expiring On
                sheet.B(6, 256 * 20) // Triggered By
                sheet.B(7, 256 * 40) // Remark

                // -------- Title row --------
                val titleRow: g_2 = sheet.h(0)
                val titleCell: a_2 = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.coin_attachment))
                titleCell.e(headerStyle)
                // The title merge spans columns 0 to 4, although the sheet has eight columns.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                // -------- Date range row --------
                val rangeRow: g_2 = sheet.h(1)
                val rangeCell: a_2 = rangeRow.s0(0)
                rangeCell.f(
                    getPlaybackTitle() + " " +
                            PrefUtils.getReportHeaderName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.date_range_between) +
                            " " + dateRange
                )
                rangeCell.e(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // -------- Header row --------
                val headerRow: g_2 = sheet.h(2)

                headerRow.s0(0).apply {
                    f(context.resources.getString(R.string.vehicle))
                    e(headerStyle)
                }

                headerRow.s0(1).apply {
                    f(context.resources.getString(R.string.action_performed))
                    e(headerStyle)
                }

                headerRow.s0(2).apply {
                    f(context.resources.getString(R.string.coin_no))
                    e(headerStyle)
                }

                headerRow.s0(3).apply {
                    f(context.resources.getString(R.string.action_performed_on))
                    e(headerStyle)
                }

                headerRow.s0(4).apply {
                    f(context.resources.getString(R.string.action_performed_by))
                    e(headerStyle)
                }

                headerRow.s0(5).apply {
                    f(context.resources.getString(R.string.expiring_on))
                    e(headerStyle)
                }

                headerRow.s0(6).apply {
                    f(context.resources.getString(R.string.triggered_by))
                    e(headerStyle)
                }

                headerRow.s0(7).apply {
                    f(context.resources.getString(R.string.remark))
                    e(headerStyle)
                }

                // -------- Data rows --------
                val totalRows = reportDataList.size

                for (i in 0 until totalRows) {

                    val data = reportDataList[i]
                    // Data starts at row 3, below the title (0), the range (1) and the header (2).
                    val row: g_2 = sheet.h(i + 3)

                    row.s0(0).apply {
                        f(data.getVehicleNo())
                        e(valueStyle)
                    }

                    row.s0(1).apply {
                        f(data.getActionPerformed())
                        e(valueStyle)
                    }

                    row.s0(2).apply {
                        f(data.getCoinNo())
                        e(valueStyle)
                    }

                    row.s0(3).apply {
                        // Columns 3 to 7 replace null with "--". Columns 0 to 2 are written as
                        // returned.
                        f(data.getActionPerformedOn() ?: "--")
                        e(valueStyle)
                    }

                    row.s0(4).apply {
                        f(data.getClientUsername() ?: "--")
                        e(valueStyle)
                    }

                    row.s0(5).apply {
                        f(data.getExpiringOn() ?: "--")
                        e(valueStyle)
                    }

                    row.s0(6).apply {
                        f(data.getTriggeredBy() ?: "--")
                        e(valueStyle)
                    }

                    row.s0(7).apply {
                        f(data.getRemark() ?: "--")
                        e(valueStyle)
                    }
                }

                // -------- Write file --------
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

}
