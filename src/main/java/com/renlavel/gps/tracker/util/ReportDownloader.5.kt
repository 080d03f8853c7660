/*
 * Exports a list of coin attachment records as a workbook that is filled on a background thread.
 * The public method picks a random notification id and passes it to prepareOutputFile on the
 * calling thread. It then starts a thread whose property initializers obtain the book, the sheet
 * and two cell styles before run() fills the cells. run() writes a title row, a date range row, a
 * header row of eight labels and one row per record. It then hands the book, the output Uri and
 * the same id to writePdfDocument.
 */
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
    private lateinit var pdfFontProgram: FontProgram

    private lateinit var cellHeaderAndValueFont: PdfFont

    /**
     * Returns once the worker thread is started; nothing produced inside run() comes back to the
     * caller, and dateRange is appended verbatim to the second row's text.
     */
    fun exportCoinAttachmentSheet(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VehicleCoinAttachModel>,
        dateRange: String
    ) {

        // nextInt() can return any Int, negative values included; the same value goes to
        // prepareOutputFile and later to writePdfDocument, so both steps share one id.
        val notificationId = Random().nextInt()
        // Runs on the calling thread, before the worker thread exists.
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            // These initializers run while the anonymous object is constructed, which happens on
            // the calling thread before start(); only run() executes on the new thread.
            private val book = i_2()
            private val sheet: h_2 = book.n()
            private val headerStyle: CellStyle = createHeaderStyle(book)
            private val valueStyle: CellStyle = createValueStyle(book)

            override fun run() {

                // -------- Column widths --------
                sheet.B(0, 256 * 22) // Vehicle No
                // Each call takes a zero-based column index and 256 times a per-column factor,
                // e.g. 256 * 20 = 5120; the remark column gets the largest value, 256 * 40 =
                // 10240.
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
                // CellRangeAddress takes first row, last row, first column and last column in that
                // order, so this range is row 0, columns 0 through 4.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                // -------- Date range row --------
                val rangeRow: g_2 = sheet.h(1)
                val rangeCell: a_2 = rangeRow.s0(0)
                // The parts are joined with single spaces, except for two spaces after
                // vehicleNumber, and the text ends with dateRange.
                rangeCell.f(
                    getPlaybackTitle() + " " +
                            PrefUtils.getReportHeaderName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.date_range_between) +
                            " " + dateRange
                )
                rangeCell.e(headerStyle)
                // Uses the same column span as the title, this time on row 1.
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                // -------- Header row --------
                val headerRow: g_2 = sheet.h(2)

                // Header indices 0 to 7 must stay in step with the width calls above and with the
                // data columns in the loop.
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

                // Data begins at sheet row 3 because rows 0 to 2 hold the title, range and
                // headers. For example, three records land on rows 3, 4 and 5, while an empty list
                // leaves only the three fixed rows.
                for (i in 0 until totalRows) {

                    val data = reportDataList[i]
                    val row: g_2 = sheet.h(i + 3)

                    row.s0(0).apply {
                        // Columns 0 to 2 take the model's value exactly as returned, with no
                        // fallback text.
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
                        // Columns 3 to 7 substitute "--" when the model returns null, so those
                        // cells are never given a null value.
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

                    // The remark column ends each row; once the loop finishes, run() passes the
                    // book to writePdfDocument as its final step.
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
