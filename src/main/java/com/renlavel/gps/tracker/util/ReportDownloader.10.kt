package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.HowenAlarmEvents
import com.renlavel.gps.tracker.model.AlarmItem
import com.renlavel.gps.tracker.model.GeofenceReportModel
import ed.FontProgram
import el.CellRangeAddress
import java.io.OutputStream
import java.util.Random
import me.Document
import oe.Table
import te.UnitValue
import vd.PdfFont
import vd.PdfFontFactory
import wd.PageSize
import yd.PdfDocument
import yd.PdfWriter

/**
 * Each export method does its setup on the calling thread and then writes the file on a new
 * thread. The completion notice goes out only if the write finishes without an exception.
 * cellHeaderAndValueFont is one shared field, so each PDF export overwrites it before starting its
 * thread.
 */
internal class ReportDownloader(
    var context: Context,
    private val pdfSettings: ne.b_2,
    private val pdfFontProgram: FontProgram,
    private val headerFont: od.h_2,
    private val headerFont2: od.h_2,
    private val titleFont: od.h_2,
) {
    private lateinit var cellHeaderAndValueFont: PdfFont
    private var playbackTitle: String? = null
    lateinit var vehicleNumber: String
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null

    fun exportGeofenceReport(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String,
        subtitle: String?
    ) {
        // This is assigned before the thread starts because the CellText built inside the thread
        // reads it.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        // The same id goes to prepareOutputFile and notifyDownloadComplete, so both calls refer to
        // one task.
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    // In "w" mode the target is written from the start. Any exception from here
                    // onward is only printed, and the completion notice is skipped.
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val startPdfPage =
                        "StartPdfPage"
                    val text = context
                        .getString(R.string.geofence_report)
                    pdfDocument.i(
                        startPdfPage,
                        CellText(
                            text,
                            cellHeaderAndValueFont,
                            titleFont
                        )
                    )
                    val document = Document(pdfDocument, PageSize.A.y())
                    addDateRangeTitle(
                        document,
                        dateRange,
                        R.string.geofence_report,
                        false,
                        subtitle
                    )

                    // Define column widths dynamically based on fuel authority
                    val columnWidths = if (PrefUtils.getAuthorities()
                            ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        // The number of widths must equal the cells added per row. That is five
                        // base columns, plus two fuel columns when the fuel check below also
                        // passes.
                        floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f, 100f)
                    } else {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f)
                    }

                    // Initialize the table with the column widths
                    val table = Table(UnitValue.b(*columnWidths))

                    // Add header cells dynamically
                    addHeaderCell(table, R.string.menu_sort_vehicle_no)
                    addHeaderCell(table, R.string.geofenceName)
                    addHeaderCell(table, R.string.arrival_time)
                    addHeaderCell(table, R.string.departure_time)
                    addHeaderCell(table, R.string.halt_time)

                    // Add fuel-related headers only if fuel authority exists
                    if (PrefUtils.getAuthorities()
                            ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        addHeaderCell(table, R.string.enter_fuel)
                        addHeaderCell(table, R.string.exit_fuel)
                    }

                    // Add rows based on authority
                    for (geofenceReportModel in reportDataList) {
                        // Every row shows the same vehicleNumber, which must be set before this
                        // call. Otherwise reading the lateinit property throws.
                        addCell(table, vehicleNumber)
                        addCell(table, geofenceReportModel.name)

                        // Format in-time and out-time based on user settings
                        val twelveHourFormat = PrefUtils.isTwelveHourTimeFormat
                        // Times are reformatted only under the twelve-hour setting; otherwise the
                        // stored text is used unchanged.
                        val inTime = if (twelveHourFormat) {
                            DateTimeUtils.reformatDateTime(geofenceReportModel.inTime)
                        } else {
                            geofenceReportModel.inTime
                        }

                        addCell(table, inTime)

                        // Format out-time
                        val outTime = if (twelveHourFormat) {
                            DateTimeUtils.reformatDateTime(geofenceReportModel.outTime)
                        } else {
                            geofenceReportModel.outTime
                        }

                        addCell(table, outTime)
                        addCell(table, geofenceReportModel.haltTime)

                        // If fuel authority exists, add fuel-related cells
                        if (PrefUtils.getAuthorities()
                                ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                        ) {
                            // A missing fuel value prints as "--", which keeps the row at its full
                            // column count.
                            addCell(table, (geofenceReportModel.entryFuel ?: "--").toString())
                            addCell(table, (geofenceReportModel.exitFuel ?: "--").toString())
                        }
                    }

                    // Set the table width
                    table.g1(UnitValue.c(100f))

                    // Add the table to the document
                    document.a1(table)

                    // Close the document and notify download complete
                    document.close()
                    notifyDownloadComplete(
                        outputFile, ContentTypes.Companion.pdfType(),
                        taskId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }


    fun exportPlaybackReport(
        fileName: String,
        outputFile: Uri, reportDataList: List<AlarmItem>?,
        dateRange: String
    ) {
        val taskId = Random().nextInt()
        // The same id links prepareOutputFile to the final writePdfDocument call.
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            private val workbook: vk.i_2 = vk.i_2()
            private val sheet: vk.h_2 =
                workbook.n()
            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {
                sheet.B(0, 4608)
                sheet.B(1, 5120)
                sheet.B(2, 5120)
                sheet.B(3, 10240)
                sheet.B(4, 5120)

                val title = sheet.h(0)
                val titleCell = title.s0(0)
                titleCell.f(context.resources.getString(R.string.playback_video))
                titleCell.e(headerStyle)
                // Columns 0 to 4 match the five header cells below.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                val date = sheet.h(1)
                val dateCell = date.s0(0)
                dateCell.f("$playbackTitle ${PrefUtils.getUserName()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")
                dateCell.e(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.h(2)
                val imeiItem = headerRow.s0(0)
                imeiItem.f(context.resources.getString(R.string.imei_no))
                imeiItem.e(headerStyle)

                val alarmType = headerRow.s0(1)
                alarmType.f(context.resources.getString(R.string.alarm_type))
                alarmType.e(headerStyle)

                val alarmTime = headerRow.s0(2)
                alarmTime.f(context.resources.getString(R.string.alarm_time))
                alarmTime.e(headerStyle)

                val evidence = headerRow.s0(3)
                evidence.f(context.resources.getString(R.string.evidence))
                evidence.e(headerStyle)

                val fileFormat = headerRow.s0(4)
                fileFormat.f(context.resources.getString(R.string.file_format))
                fileFormat.e(headerStyle)

                var i = 0
                // A null list throws here. This block has no try, so the thread ends and
                // writePdfDocument is never reached.
                val len = reportDataList!!.size
                while (i < len) {
                    val item = reportDataList[i]
                    // Data rows start below the header row
                    val row = sheet.h(i + 3)

                    val imeiRowItem = row.s0(0)
                    imeiRowItem.f(item.deviceID)
                    imeiRowItem.e(valueStyle)

                    val alarmTypeRowItem = row.s0(1)
                    alarmTypeRowItem.f(item.alarmType.toString())
                    alarmTypeRowItem.e(valueStyle)

                    val alarmTimeRowItem = row.s0(2)
                    alarmTimeRowItem.f(item.alarmType.toString())
                    alarmTimeRowItem.e(valueStyle)

                    val evidenceRowItem = row.s0(3)
                    evidenceRowItem.f(item.size.toString())
                    evidenceRowItem.e(valueStyle)

                    val downUrlRowItem = row.s0(4)
                    downUrlRowItem.f(item.downUrl)
                    downUrlRowItem.e(valueStyle)
                    i++
                }


                writePdfDocument(outputFile, workbook, taskId)
            }
        }.start()
    }


    fun exportAlarmReport(
        fileName: String,
        outputFile: Uri, alarms: List<AlarmItem>?,
        dateRange: String
    ) {
        // This is assigned before the thread starts because the CellText below reads it.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val title = "StartPdfPage"
                    val text = context.getString(R.string.alarm)
                    pdfDocument
                        .i(
                            title,
                            CellText(
                                text,
                                cellHeaderAndValueFont,
                                titleFont
                            )
                        )
                    val document =
                        Document(pdfDocument, PageSize.A)
                    addDateRangeTitle(
                        document,
                        dateRange,
                        R.string.alarm
                    )

                    // Define columns for the table
                    val columnWidths = floatArrayOf(90f, 150f, 150f, 150f, 150f)
                    val table = Table(UnitValue.b(*columnWidths))

                    addHeaderCell(
                        table,
                        R.string.s_no
                    )
                    addHeaderCell(
                        table,
                        R.string.channel
                    )
                    addHeaderCell(
                        table,
                        R.string.start_time
                    )
                    addHeaderCell(
                        table,
                        R.string.end_time
                    )
                    addHeaderCell(
                        table,
                        R.string.alarm_type
                    )

                    var sNo = 1

                    // With a null list the table holds only the header row.
                    if (alarms != null) {
                        for (info in alarms) {
                            // Serial numbers start at 1 and count only the rows written.
                            addCell(table, (sNo++).toString())
                            addCell(table, info.channel.toString())
                            addCell(table, info.start)
                            addCell(table, info.stop)
                            val alarmName = HowenAlarmEvents.getEventNameByValue(info.alarmType)
                            addCell(table, alarmName)
                        }
                    }

                    table.g1(UnitValue.c(100f))
                    document.a1(table)
                    document.close()
                    notifyDownloadComplete(
                        outputFile,
                        ContentTypes.Companion.pdfType(),
                        taskId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }


    fun exportDistanceReport(
        fileName: String, outputFile: Uri,
        reportDataList: List<Map<String, Any?>>, dateRange: String,
        columnCount: Int,
    ) {
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            private val workbook: vk.i_2 = vk.i_2()
            private val sheet: vk.h_2 =
                workbook.n()
            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)

            override fun run() {
                // j follows the first map's own key order, not orderedKeys. columnCount must not
                // exceed that map's key count, or elementAt throws. An empty list makes first()
                // throw, and with no try here the thread ends without writing.
                for (j in 0..<columnCount) {
                    val columnKey = reportDataList.first().keys.elementAt(j)
                    // The TotalKm column is skipped here and is also left out of orderedKeys
                    // below.
                    val isTotal = columnKey == "TotalKm"
                    if (!isTotal) {
                        sheet.B(j, 7680)
                    }
                }

                val title = sheet.h(0)
                val titleCell = title.s0(0)
                titleCell.f(context.resources.getString(R.string.distance_report))
                titleCell.e(headerStyle)
                // The title spans columns 0 to 4 whatever columnCount is.
                sheet.c(CellRangeAddress(0, 0, 0, 4))

                val dateRow = sheet.h(1)
                val dateCell = dateRow.s0(0)
                dateCell.f(formatDateRange(dateRange, ""))
                dateCell.e(headerStyle)
                sheet.c(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.h(2)
                // Vehicle and Alias always come first, even when the maps lack them. The other
                // keys follow in the first map's order, without TotalKm. Every row uses this same
                // order, so keys found only in later maps are not written.
                val orderedKeys = listOf("Vehicle", "Alias") +
                        reportDataList.first().keys
                            .filter {
                                it != "Vehicle" && it != "Alias" && it != "TotalKm"
                            }
                orderedKeys.forEachIndexed { index, key ->
                    val headerCell = headerRow.s0(index)
                    val headerTitle = when (key) {
                        "Vehicle" -> context.resources.getString(R.string.vehicle)
                        "Alias" -> context.resources.getString(R.string.alias)
                        "TotalDistance" -> context.resources.getString(R.string.group_summary_distance)
                        else -> key
                    }
                    headerCell.f(headerTitle)
                    headerCell.e(headerStyle)
                }

                // Rows 0 to 2 hold the title, date and headers, so data starts at row 3.
                reportDataList.forEachIndexed { rowIndex, dataMap ->
                    val dataRow = sheet.h(rowIndex + 3)

                    orderedKeys.forEachIndexed { colIndex, key ->
                        val itemCell = dataRow.s0(colIndex)
                        // A missing or blank Alias shows "--", and any other missing key shows as
                        // empty. A value that is not a String throws ClassCastException.
                        val value = if (key == "Alias") {
                            (dataMap[key] as String?)?.ifBlank { null } ?: "--"
                        } else {
                            dataMap[key] as String? ?: ""
                        }

                        // Every value is passed through truncate with a limit of 12.
                        itemCell.f(truncate(value, 12))
                        itemCell.e(valueStyle)
                    }
                }

                writePdfDocument(outputFile, workbook, taskId)
            }
        }.start()
    }


    fun exportDistanceSummaryReport(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<Map<String, Any?>>,
        date: String,
        columnCount: Int,
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val title = "StartPdfPage"
                    val text = context.getString(R.string.distance_summary_report)
                    pdfDocument.i(title, CellText(text, cellHeaderAndValueFont, titleFont))

                    // This is one less than the first map's key count. It equals the header count
                    // below when that map holds Vehicle and TotalKm, since TotalKm is never
                    // written. An empty list makes first() throw, which the catch only prints.
                    val extractedColumnCount = reportDataList.first().size - 1
                    val table = Table(extractedColumnCount, true)

                    val document = Document(pdfDocument, PageSize.y.y())
                    document.f1(5f, 5f, 5f, 5f)
                    addDateRangeTitle(document, date, R.string.distance_summary_report)

                    addHeaderCell(table, R.string.vehicle, true)
                    // The Alias header depends on the first map having the key, while the Alias
                    // cell depends on each row's value being non-null. Rows must agree with the
                    // first map for columns to line up.
                    if (reportDataList.first().containsKey("Alias")) {
                        addHeaderText(table, "Vehicle Alias", true)

                    }
                    // Headers follow the first map's key order, while cells follow each row's own
                    // key order. Maps are expected to share one key order.
                    reportDataList.first().keys.forEach {
                        if (it != "Vehicle" && it != "Alias" && it != "TotalKm") {
                            addHeaderText(table, it, true)
                        }
                    }

                    reportDataList.forEach { m ->
                        addCell(table, truncate((m["Vehicle"] as String?).orEmpty(), 12), true)

                        if (m["Alias"] != null) {
                            addCell(
                                table,
                                truncate((m["Alias"] as String?)?.ifBlank { "--" } ?: "--", 12),
                                true
                            )
                        }

                        m.keys.forEach { key ->
                            if (key != "Vehicle" && key != "Alias" && key != "TotalKm")
                                addCell(table, (m[key] as String? ?: ""), true)
                        }
                    }

                    document.a1(table)
                    document.close()

                    // Unlike the other PDF exports, this one passes the string resource
                    // R.string.pdf rather than ContentTypes.pdfType().
                    val pdfString = context.resources.getString(R.string.pdf)
                    notifyDownloadComplete(
                        outputFile,
                        pdfString,
                        taskId,
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
}
