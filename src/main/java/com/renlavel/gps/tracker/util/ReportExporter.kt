package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import java.util.Locale
import java.util.Random

class ReportExporter {

    private var dateRange: String? = null
    var vehicleNumber: String? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null

    private val headerCellColor: od.h_2
    private val headerTextColor: od.h_2
    private val titleColor: od.h_2

    lateinit var context: Context
    private val pdfSettings: ne.b_2
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private val pdfFontProgram: ed.m

    fun exportTravelSummaryExcel(fileName: String, outputFile: Uri, reportDataList: List<TravelSummaryRecord>, dateRange: String, extraRange: String?) {
        // A fresh id per export is passed to prepareOutputFile and then to the final write or
        // notify call, so each export is tracked under its own id. Random ints can repeat, so two
        // exports could share one.
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        // Work runs on its own thread, while vehicleNumber and context are read from this instance
        // during run(). vehicleNumber must not change while an export runs, or the headers and
        // rows can disagree on whether the alias column exists.
        object : Thread() {
            // These property initializers run when the anonymous Thread is constructed, on the
            // calling thread, before start(). Only run() executes on the new thread.
            private val workbook = vk.i_2()
            private val sheet = workbook.n()

            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {

                // ✅ Column widths
                sheet.B(0, 256 * 20)

                // With no single vehicle selected there are six columns (vehicle, alias, distance,
                // running, idle, stop). With one vehicle the alias column is dropped, leaving
                // five.
                if (vehicleNumber.isNullOrEmpty()) {
                    sheet.B(1, 256 * 17)
                    sheet.B(2, 256 * 17)
                    sheet.B(3, 256 * 10)
                    sheet.B(4, 256 * 10)
                } else {
                    sheet.B(1, 256 * 17)
                    sheet.B(2, 256 * 17)
                    sheet.B(3, 256 * 10)
                }

                // ✅ Title
                val titleRow = sheet.h(0)
                val titleCell = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.travel_summary_report))
                titleCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // ✅ Subtitle (Date range / Vehicle data)
                val subTitleRow = sheet.h(1)
                val subTitleCell = subTitleRow.s0(0)

                val subtitle: String
                if (vehicleNumber.isNullOrEmpty()) {
                    subtitle = (getPlaybackTitle() + PrefUtils.getAccountName() + " " + context.getString(R.string.date_range_between) + " " + dateRange)
                } else {
                    // For a single vehicle, a non-empty extraRange is shown in parentheses in
                    // place of the date range. Otherwise the date range is appended, as in the
                    // multi-vehicle case.
                    subtitle = (getPlaybackTitle() + PrefUtils.getAccountName() + " " + truncateText(vehicleNumber ?: "", 12) + (if (!extraRange.isNullOrEmpty()) " (" + truncateText(
                        extraRange, 12
                    ) + ")"
                    else " " + context.getString(R.string.date_range_between) + " " + dateRange))
                }

                subTitleCell.f(subtitle)
                subTitleCell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // ✅ Header row
                val headerRow = sheet.h(2)

                val vehicleCell = headerRow.s0(0)
                vehicleCell.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleCell.e(headerStyle)

                // Column 0 already holds the vehicle header. col advances past alias only when
                // that column exists, so distance lands at 2 or 1.
                var col = 1

                if (vehicleNumber.isNullOrEmpty()) {
                    val aliasCell = headerRow.s0(col++)
                    aliasCell.f(context.resources.getString(R.string.alias))
                    aliasCell.e(headerStyle)
                }

                val totalDistCell = headerRow.s0(col++)
                totalDistCell.f(context.resources.getString(R.string.report_tatal_distance) + " (" + DistanceUnits.getDistanceUnit(context) + ")")
                totalDistCell.e(headerStyle)

                val runningCell = headerRow.s0(col++)
                runningCell.f(context.resources.getString(R.string.dashboard_running))
                runningCell.e(headerStyle)

                val idleCell = headerRow.s0(col++)
                idleCell.f(context.resources.getString(R.string.dashboard_idle))
                idleCell.e(headerStyle)

                // The last column uses col without incrementing, because nothing follows it.
                val stopCell = headerRow.s0(col)
                stopCell.f(context.resources.getString(R.string.dashboard_stop))
                stopCell.e(headerStyle)


                val dataRows = reportDataList.indices

                for (rowIndex in dataRows) {

                    val record = reportDataList[rowIndex]
                    // Rows 0 to 2 hold title, subtitle and header, so record 0 goes on row 3.
                    val row = sheet.h(rowIndex + 3)

                    // This shadows the header's col, so every data row restarts at column 0 and
                    // follows the same layout as the header row.
                    var col = 0

                    val vehicleCell = row.s0(col++)
                    vehicleCell.f(truncateText(record.vehicleNo ?: "", 12))
                    vehicleCell.e(valueStyle)

                    if (vehicleNumber.isNullOrEmpty()) {

                        // A vehicle missing from the alias map and one mapped to an empty string
                        // both display "--".
                        val alias = PrefUtils.getVehicleAliasMap()[record.vehicleNo] ?: "--"

                        val aliasCell = row.s0(col++)
                        aliasCell.f(truncateText(if (alias.isEmpty()) "--" else alias, 12))
                        aliasCell.e(valueStyle)
                    }

                    val distCell = row.s0(col++)
                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    // For example, 3.14159 becomes "3.14".
                    distCell.f(String.format(Locale.US, "%.2f", record.totalDistance))
                    distCell.e(valueStyle)

                    val runningCell = row.s0(col++)
                    runningCell.f(DateTimeUtils.formatDurationHm(record.runningDuration))
                    runningCell.e(valueStyle)

                    val idleCell = row.s0(col++)
                    idleCell.f(DateTimeUtils.formatDurationHm(record.idleDuration))
                    idleCell.e(valueStyle)

                    val stopCell = row.s0(col)
                    stopCell.f(DateTimeUtils.formatDurationHm(record.stopDuration))
                    stopCell.e(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }

    fun exportCoinAttachmentPdf(fileName: String, outputFile: Uri, reportDataList: List<VehicleCoinAttachModel>, dateRange: String) {
        // Assigned before the thread starts because the property is lateinit and HeaderCellEvent
        // receives it inside run(). Reading it first would throw
        // UninitializedPropertyAccessException.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            override fun run() {
                try {
                    val out = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = yd.n0_2(out)
                    val pdf = yd.p_2(writer)

                    // Header event
                    pdf.i("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.coin_attachment),
                        cellHeaderAndValueFont,
                        headerCellColor
                    ))

                    val document = me.a_2(pdf, wd.d_2.A)

                    addDateRangeTitle(document, dateRange, R.string.coin_attachment)

                    // ✅ Column widths
                    val columnWidths: Array<te.s_2> =
                        te.s_2.b(
                            floatArrayOf(
                                90f, 150f, 150f, 150f, 150f, 150f, 150f, 150f, 300f
                            )
                        )

                    val table = oe.k_2(columnWidths)

                    // ================= HEADER =================
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.vehicle)
                    addHeaderCell(table, R.string.action_performed)
                    addHeaderCell(table, R.string.coin_no)
                    addHeaderCell(table, R.string.action_performed_on)
                    addHeaderCell(table, R.string.action_performed_by)
                    addHeaderCell(table, R.string.expiring_on)
                    addHeaderCell(table, R.string.triggered_by)
                    addHeaderCell(table, R.string.remark)

                    // ================= DATA =================
                    var count = 1

                    for (m in reportDataList) {

                        // Post-increment gives serial numbers 1, 2, 3, and so on.
                        addCell(table, count++.toString())

                        addCell(table, m.vehicleNo)
                        addCell(table, m.actionPerformed)
                        addCell(table, m.coinNo)
                        addCell(table, m.actionPerformedOn)
                        addCell(table, m.clientUsername)
                        addCell(table, m.expiringOn)
                        addCell(table, m.triggeredBy)

                        addCell(table, m.remark)
                    }

                    // ✅ Make table full width
                    document.a1(table.g1(te.s_2.c(100f)) as oe.f_2)

                    // The document is closed before the completion notice, so the notice comes
                    // only after all content has been added.
                    document.close()

                    notifyDownloadComplete(outputFile, AppConstants.pdfFormat, requestId)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun exportTravelSummaryPdf(fileName: String, outputFile: Uri, reportDataList: List<TravelSummaryRecord>, dateRange: String, subtitle: String?) {
        // Assigned here, before the thread starts, for the same reason as in
        // exportCoinAttachmentPdf: the lateinit font is passed to HeaderCellEvent inside run().
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            override fun run() {
                try {

                    val out = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = yd.n0_2(out)
                    val pdf = yd.p_2(writer)

                    pdf.i("StartPdfPage",
                        HeaderCellEvent(
                            context.getString(R.string.travel_summary_report),
                            cellHeaderAndValueFont,
                            headerCellColor
                        ))

                    val document = me.a_2(pdf, wd.d_2.A)

                    // For a single vehicle, the caller-supplied subtitle is passed on with a false
                    // flag. Otherwise only the date range and title resource are given.
                    if (vehicleNumber.isNullOrEmpty()) {
                        addDateRangeTitle(document, dateRange, R.string.travel_summary_report)
                    } else {
                        addDateRangeTitle(
                            document,
                            dateRange,
                            R.string.travel_summary_report,
                            false,
                            subtitle
                        )
                    }


                    val columnWidths: Array<te.s_2>
                    // The six or five widths must match the number of header cells added below.
                    // The alias column is present only when no single vehicle is set.
                    if (vehicleNumber.isNullOrEmpty()) {
                        columnWidths =
                            te.s_2.b(floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f))
                    } else {
                        columnWidths = te.s_2.b(floatArrayOf(100f, 200f, 100f, 100f, 100f))
                    }
                    val table = oe.k_2(columnWidths)

                    addHeaderCell(table, R.string.menu_sort_vehicle_no)

                    if (vehicleNumber.isNullOrEmpty()) {
                        addHeaderCell(table, R.string.alias)
                    }

                    addHeaderCell(table, R.string.report_tatal_distance)
                    addHeaderCell(table, R.string.dashboard_running)
                    addHeaderCell(table, R.string.dashboard_idle)
                    addHeaderCell(table, R.string.dashboard_stop)

                    for (record in reportDataList) {

                        // The PDF shows the full vehicle number and alias, without the
                        // 12-character truncateText used in the Excel export.
                        addCell(table, record.vehicleNo ?: "")

                        if (vehicleNumber.isNullOrEmpty()) {

                            val alias = PrefUtils.getVehicleAliasMap()[record.vehicleNo] ?: "--"

                            // Missing and empty aliases both become "--", matching the Excel
                            // export.
                            addCell(table, if (alias.isEmpty()) "--" else alias)
                        }

                        addCell(table, String.format(Locale.US, "%.2f", record.totalDistance))

                        addCell(table, DateTimeUtils.formatDurationHm(record.runningDuration))

                        addCell(table, DateTimeUtils.formatDurationHm(record.idleDuration))

                        addCell(table, DateTimeUtils.formatDurationHm(record.stopDuration))
                    }

                    document.a1(table.g1(te.s_2.c(100f)) as oe.f_2) // ✅ FULL PAGE WIDTH

                    document.close()

                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), requestId)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun exportCoinDistributionExcel(fileName: String, outputFile: Uri, reportDataList: List<UserCoinDistributionModel>, dateRange: String?) {
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            private val workbook = vk.i_2()
            private val sheet = workbook.n()

            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {

                // ✅ Column widths
                sheet.B(0, 256 * 18)
                sheet.B(1, 256 * 20)
                sheet.B(2, 256 * 20)
                sheet.B(3, 256 * 20)
                sheet.B(4, 256 * 20)

                // ✅ Title
                val titleRow = sheet.h(0)
                val titleCell = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.coin_distribution))
                titleCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // ✅ Subtitle
                val subTitleRow = sheet.h(1)
                val subTitleCell = subTitleRow.s0(0)
                subTitleCell.f(getPlaybackTitle() + " " + PrefUtils.getAccountName())
                subTitleCell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // ✅ Header Row
                val headerRow = sheet.h(2)

                val fromCell = headerRow.s0(0)
                fromCell.f(context.resources.getString(R.string.from_user))
                fromCell.e(headerStyle)

                val toCell = headerRow.s0(1)
                toCell.f(context.resources.getString(R.string.to_user))
                toCell.e(headerStyle)

                val actionCell = headerRow.s0(2)
                actionCell.f(context.resources.getString(R.string.action_performed))
                actionCell.e(headerStyle)

                val coinCell = headerRow.s0(3)
                coinCell.f(context.resources.getString(R.string.coins_transferred))
                coinCell.e(headerStyle)

                val dateCell = headerRow.s0(4)
                dateCell.f(context.resources.getString(R.string.action_performed_on))
                dateCell.e(headerStyle)

                // ✅ Data Rows
                for (rowIndex in 1..reportDataList.size) {

                    val record = reportDataList[rowIndex - 1]
                    val row = sheet.h(rowIndex + 2) // start from row 3

                    val fromValue = row.s0(0)
                    fromValue.f(record.fromUser)
                    fromValue.e(valueStyle)

                    val toValue = row.s0(1)
                    toValue.f(record.toUser)
                    toValue.e(valueStyle)

                    val actionValue = row.s0(2)
                    actionValue.f(record.action)
                    actionValue.e(valueStyle)

                    val coinValue = row.s0(3)
                    // transferredCoins is converted with toString(), so it is written as text like
                    // every other value in this sheet.
                    coinValue.f(record.transferredCoins.toString())
                    coinValue.e(valueStyle)

                    val dateValue = row.s0(4)
                    dateValue.f(record.transferredDate)
                    dateValue.e(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }

    fun exportVehicleLogExcel(fileName: String, outputFile: Uri, columnList: ArrayList<String?>, dateRange: String, rows: MutableList<MutableList<String?>>?) {
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            private val workbook = vk.i_2()
            private val sheet = workbook.n()

            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {

                // ✅ Column widths
                for (i in columnList.indices) {
                    sheet.B(i, 256 * 20)
                }

                // ✅ Title
                val titleRow = sheet.h(0)
                val titleCell = titleRow.s0(0)
                titleCell.f(context.resources.getString(R.string.vehicle_log))
                titleCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // ✅ Subtitle
                val subTitleRow = sheet.h(1)
                val subTitleCell = subTitleRow.s0(0)
                subTitleCell.f(getPlaybackTitle() + " " + PrefUtils.getAccountName() + " " + context.resources.getString(R.string.date_range_between) + " " + dateRange)
                subTitleCell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // ✅ Header Row (dynamic columns)
                val headerRow = sheet.h(2)

                // Header order defines the column meaning, so each inner list in rows must list
                // its values in the same order as columnList.
                for (i in columnList.indices) {
                    val headerCell = headerRow.s0(i)
                    headerCell.f(columnList[i])
                    headerCell.e(headerStyle)
                }

                // ✅ Data Rows
                rows?.forEachIndexed { index, row ->

                    val excelRow = sheet.h(index + 3)

                    // Cells are placed by position, and a row may be shorter or longer than
                    // columnList.
                    row.forEachIndexed { colIndex, value ->

                        val cell = excelRow.s0(colIndex)
                        cell.f(value)
                        cell.e(valueStyle)
                    }
                }

                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }
}
