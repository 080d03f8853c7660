package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.AlarmRecord
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.util.Locale
import java.util.Random

class ReportDownloader(var context: Context, var vehicleNumber: String?) {
    private var dateRange: String? = "234233"
    private val headerFont = od.h_2(16, 24, 40)  // Dark gray for header
    private val titleFont = od.h_2(102, 112, 133) // Dark gray for title
    private val headerFont2 = od.h_2(52, 64, 84) // Dark gray for header
    private val pdfFontProgram: ed.m = ed.n_2.a("assets/fonts/inter_semibold.ttf")
    private lateinit var cellHeaderAndValueFont: vd.f_2  // Custom font embedding
    private val pdfSettings = ne.b_2(od.h_2(208, 213, 221), 1f)
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Read once per instance, so every export from this object uses the same value.
     */
    private val deviceInfo = DistanceUnits.getDeviceInfo(context)
    private val accentColor: od.c_2 = od.n_2.f(context.resources.getString(R.string.color_accent))

    fun exportVideoReport(fileName: String, outputFile: Uri, downloadLinksData: List<AlarmRecord>?, dateRange: String) {
        val random = Random()
        val nextInt = random.nextInt()
        // The same random value is passed to the final write or notify call of this export. Each
        // export draws its own value, which can be any Int, including negative.
        prepareOutputFile(fileName, nextInt)
        val alarmRecords = downloadLinksData

        object : Thread() {
            private val workbook = vk.i_2()
            val sheet: vk.h_2 = workbook.n()
            /**
             * These initializers run when the thread object is built, on the calling thread. Only
             * run() executes on the worker.
             */
            val headerStyle: dl.c_2 = createHeaderStyle(workbook)
            val valueStyle: dl.c_2 = createValueStyle(workbook)
            override fun run() {
                // Indices 0 to 4 match the five header cells. The values are 4608, 5120, 5120,
                // 10240 and 5120.
                sheet.B(0, 1024 * 4 + 512)
                sheet.B(1, 1024 * 5)
                sheet.B(2, 1024 * 5)
                sheet.B(3, 1024 * 10)
                sheet.B(4, 1024 * 5)

                val row1: vk.g_2 = sheet.h(0)
                val cell1: vk.a_2 = row1.s0(0)
                cell1.f(context.resources.getString(R.string.playback_video))
                cell1.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                val row2: vk.g_2 = sheet.h(1)
                val cell2 = row2.s0(0)
                val playbackTitle = deviceInfo
                // Kotlin string templates and concatenation write a null vehicleNumber as the text
                // "null".
                cell2.f(playbackTitle + " " + PrefUtils.getUserName() + " " + vehicleNumber + "  " + context.resources.getString(R.string.date_range_between) + " " + dateRange)

                cell2.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                val row3: vk.g_2 = sheet.h(2)
                val scellSno: vk.a_2 = row3.s0(0)
                scellSno.f(context.resources.getString(R.string.imei_no))

                scellSno.e(headerStyle)
                val scellActionTime: vk.a_2 = row3.s0(1)
                scellActionTime.f(context.resources.getString(R.string.alarm_type))
                scellActionTime.e(headerStyle)


                val scellStatus: vk.a_2 = row3.s0(2)
                scellStatus.f(context.resources.getString(R.string.alarm_time))
                scellStatus.e(headerStyle)

                val scellarmed: vk.a_2 = row3.s0(3)
                scellarmed.f(context.resources.getString(R.string.evidence))
                scellarmed.e(headerStyle)

                val scellDIO1: vk.a_2 = row3.s0(4)
                scellDIO1.f(context.resources.getString(R.string.file_format))
                scellDIO1.e(headerStyle)


                // alarmRecords must be non-null here. An empty list gives the range 1..0, so no
                // data rows are written.
                for (i in 1..alarmRecords?.size!!) {
                    val alarmRecord: AlarmRecord = alarmRecords!![i - 1]
                    // Rows 0 to 2 hold the title, the range line and the headers, so record 1
                    // lands on row 3.
                    val row3: vk.g_2 = sheet.h(i + 2)
                    val cell1: vk.a_2 = row3.s0(0)
                    cell1.f(alarmRecord.deviceId)
                    cell1.e(valueStyle)
                    val cell2: vk.a_2 = row3.s0(1)
                    cell2.f(alarmRecord.alarmType)
                    cell2.e(valueStyle)
                    val cell3: vk.a_2 = row3.s0(2)
                    cell3.f(alarmRecord.alarmTime)
                    cell3.e(valueStyle)
                    val cell4: vk.a_2 = row3.s0(3)
                    cell4.f(alarmRecord.fileSize.toString())
                    cell4.e(valueStyle)
                    val cell5: vk.a_2 = row3.s0(4)
                    // substringAfterLast returns the whole string when there is no '.'. For
                    // example, "clip.mp4" gives "mp4" and "clip" stays "clip". A null fileUrl
                    // passes null.
                    cell5.f(
                        alarmRecord.fileUrl?.substringAfterLast('.')
                    )
                    cell5.e(valueStyle)
                }

                // Runs after the loop, so every row is in the workbook before it is written.
                writePdfDocument(outputFile, this.workbook, nextInt)
            }
        }.start()
    }

    fun addCell(
        table: oe.k_2,
        txt: String?,
        includeSerialNumber: Boolean = false
    ) {
        // A null txt is shown as "--". The serial-number variant uses 6f instead of 12f and skips
        // the 50f call below.
        val cell: oe.d_2 = oe.d_2()
            .h1(oe.j_2(txt ?: "--"))
            .R0(titleFont)
            .H0(pdfSettings)
            .P0(cellHeaderAndValueFont)
            .T0(if (includeSerialNumber) 6f else 12f)
            .U0(te.p_2.CENTER)

        if (!includeSerialNumber) {
            cell.c1(50f)
        }

        table.i1(cell)
    }


    fun exportAlarmPdf2(fileName: String, outputFile: Uri, alarmRecords: List<AlarmRecord>?, dateRange: String) {
        // Set the PDF font
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")

        val random = Random()
        val nextInt = random.nextInt()
        prepareOutputFile(fileName, nextInt)
        object : Thread() {
            override fun run() {
                val pdfWriter: yd.n0_2
                // Any failure is only printed. notifyDownloadComplete is then never reached, so no
                // completion is signalled.
                try {
                    val alarmHeading = context.getString(R.string.alarm)
                    pdfWriter =
                        yd.n0_2(context.contentResolver.openOutputStream(outputFile, "w"))
                    val pdfDocument = yd.p_2(pdfWriter)
                    pdfDocument.i("StartPdfPage", HeaderCellEvent(alarmHeading, cellHeaderAndValueFont, headerFont))


                    val document = me.a_2(pdfDocument, wd.d_2.A)
                    addDateRangeTitle(document, dateRange, R.string.alarm)
                    // These six widths match the six header cells and the six addCell calls made
                    // per record. Adding or removing a column means changing all three, or cells
                    // shift into the wrong columns.
                    val fixedColumnWidths = te.s_2.b(90f, 150f, 150f, 150f, 150f, 150f)

                    val table = oe.k_2(fixedColumnWidths)
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.imei_no)
                    addHeaderCell(table, R.string.alarm_type)
                    addHeaderCell(table, R.string.alarm_time)
                    addHeaderCell(table, R.string.evidence)
                    addHeaderCell(table, R.string.file_format)


                    // Serial numbers start at 1. A null alarmRecords list leaves a table with only
                    // the header row.
                    var count = 1
                    alarmRecords?.forEach { record ->
                        val fileFormat = record.fileUrl?.substringAfterLast('.')

                        addCell(table, count.toString())
                        addCell(table, record.deviceId)
                        addCell(table, record.alarmType)
                        addCell(table, record.alarmTime)
                        addCell(table, record.fileSize.toString())
                        addCell(table, fileFormat)

                        count++
                    }

                    val columnWidths2 = te.s_2.c(100f)
                    val alarmTable = table.g1(columnWidths2) as oe.f_2
                    document.a1(alarmTable)
                    document.close()


                    // Called only after close(), so the output is complete when notified.
                    notifyDownloadComplete(outputFile, AppConstants.pdfFormat, nextInt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun addDateRangeTitle(document: me.a_2, dateRange: String, pmtitle: Int, isMonthly: Boolean = false, subvehicle: String? = "") {
        val titleFontColor = od.h_2(16, 24, 40)
        val borderColor = od.h_2(208, 213, 221)

        val title = oe.j_2(context.resources.getString(pmtitle))
            .T0(18f)
            .P0(cellHeaderAndValueFont)
            .U0(te.p_2.LEFT)
            .a1(20f)
            .R0(titleFontColor)
            as oe.f_2

        document.a1(title)

        // These locals shadow the fields of the same name and hold the same values.
        val headerFont = od.h_2(52, 64, 84) // Dark gray for header
        val titleFont = od.h_2(102, 112, 133) // Dark gray for title
        val spacerColumnWidth = 1f
        val columnCount = 3
        val widths = FloatArray(columnCount) { spacerColumnWidth }
        val columnWidths = te.s_2.b(*widths)
        val table = oe.k_2(columnWidths).apply {
            g1(te.s_2.c(100f))
            a1(10f)
            i1(
                oe.d_2()
                    .h1(oe.j_2(context.resources.getString(R.string.login_userName)).T0(16f) as oe.f_2)
                    .U0(te.p_2.CENTER)
                    .R0(headerFont)
                    .P0(cellHeaderAndValueFont)
                    .h1(
                        oe.j_2(PrefUtils.getUserName())
                            .T0(14f)
                            .R0(titleFont) as oe.f_2
                    )
                    .U0(te.p_2.CENTER)
                    .d1(10f).H0(ne.a_2.d)
            )

            // The table has three columns. The user-name cell always fills one; the range case
            // adds start and end cells, and the monthly case adds only a month cell. An empty
            // non-monthly dateRange leaves just the user-name cell.
            if (dateRange.isNotEmpty() && !isMonthly) {
                // dateRange must look like "start - end", and each side must hold a date and a
                // time separated by a space. Otherwise the [1] lookups below throw. Example:
                // "1_2_3 4_5 - 6_7_8 9_10" shows "1/2/3 4:5" and "6/7/8 9:10".
                val dateRangeParts = dateRange.split(" - ")
                val startDateTime = dateRangeParts.getOrElse(0) { "" }
                val endDateTime = dateRangeParts.getOrElse(1) { "" }

                val startDate = startDateTime.split(" ")[0]
                val startTime = startDateTime.split(" ")[1]

                val startDateCell = oe.d_2()
                    .h1(
                        oe.j_2("Start Date")
                            .T0(16f)
                            as oe.f_2
                    )
                    .U0(te.p_2.CENTER)
                    .R0(headerFont)
                    .P0(cellHeaderAndValueFont)
                    .h1(
                        oe.j_2("${startDate.replace("_", "/")} ${startTime.replace("_", ":")}")
                            .T0(14f)
                            .R0(titleFont) as oe.f_2
                    )
                    .U0(te.p_2.CENTER).H0(ne.a_2.d)

                val endDate = endDateTime.split(" ")[0]
                val endTime = endDateTime.split(" ")[1]

                val endDateCell = oe.d_2()
                    .h1(
                        oe.j_2("End Date")
                            .T0(16f)
                            as oe.f_2
                    )
                    .U0(te.p_2.CENTER)
                    .R0(headerFont)
                    .P0(cellHeaderAndValueFont)
                    .h1(
                        oe.j_2("${endDate.replace("_", "/")} ${endTime.replace("_", ":")}")
                            .T0(14f)
                            .R0(titleFont) as oe.f_2
                    )
                    .U0(te.p_2.CENTER)
                    .e1(10f).H0(ne.a_2.d)

                this@apply.i1(startDateCell)
                this@apply.i1(endDateCell)
            } else if (isMonthly) {
                val startDateCell = oe.d_2()
                    .h1(
                        oe.j_2("Month")
                            .T0(16f)
                            as oe.f_2
                    )
                    .U0(te.p_2.CENTER)
                    .R0(headerFont)
                    .P0(cellHeaderAndValueFont)
                    .h1(
                        oe.j_2(dateRange.replace("_", "/")).T0(14f)
                            .R0(titleFont) as oe.f_2
                    ).U0(te.p_2.CENTER).H0(ne.a_2.d)

                this@apply.i1(startDateCell)
            }
            this@apply.Y0(HighlightLayer(this@apply, borderColor))

        }
        document.a1(table)

        // A null vehicleNumber yields an empty title, which is still added below. A null or empty
        // subvehicle adds nothing; otherwise it is appended in parentheses, e.g. "<vehicle text>:
        // AB12 (Van)".
        val vehicleTitle = vehicleNumber?.let { number ->
            val resourceText = context.resources.getString(R.string.vehicle)
            val truncatedVehicleNumber = truncateText(number, 12)
            val truncatedVehicleName = subvehicle
                ?.takeIf { it.isNotEmpty() }
                ?.let { " ($it)" }
                .orEmpty()
            "$resourceText: $truncatedVehicleNumber$truncatedVehicleName"
        } ?: ""

        val vehicleTitle2 = oe.j_2(vehicleTitle).T0(16f).b1(20f).a1(10f).R0(headerFont)
        document.a1(vehicleTitle2.P0(cellHeaderAndValueFont) as oe.f_2)
    }

    fun addSerialNoCell(table: oe.k_2, serialNoCell: oe.d_2) {
        val cell: oe.d_2 = serialNoCell.R0(titleFont).H0(pdfSettings).P0(cellHeaderAndValueFont).T0(12f).U0(te.p_2.CENTER)


        table.i1(cell)
    }


    fun exportPacketReport(
        fileName: String,
        outputFile: Uri, packetReportsData: ArrayList<VehicleCoordinate>?, dateRange: String) {
        // The rows are built inline only when both checks are false. Otherwise the work is handed
        // to exportPacketReportAsync with the same arguments.
        if (!isTbtrackApp() && !isTbtrackCompany()) {
            val random = Random()
            val nextInt = random.nextInt()
            prepareOutputFile(fileName, nextInt)
            object : Thread() {
                override fun run() {
                    val workbook = vk.i_2()
                    val sheet: vk.h_2 = workbook.n()
                    val headerStyle: dl.c_2 = createHeaderStyle(workbook)
                    val valueStyle: dl.c_2 = createValueStyle(workbook)

                    // Indices 0 to 7 match the eight header cells. The values are 5120, 3328,
                    // 3840, 7680, 7680, 3840, 3584 and 4864.
                    sheet.B(0, 1024 * 5)
                    sheet.B(1, 1024 * 3 + 256)
                    sheet.B(2, 1024 * 3 + 768)
                    sheet.B(3, 1024 * 7 + 512)
                    sheet.B(4, 1024 * 7 + 512)
                    sheet.B(5, 1024 * 3 + 768)
                    sheet.B(6, 1024 * 3 + 512)
                    sheet.B(7, 1024 * 4 + 768)

                    // Merged header
                    val titleRow: vk.g_2 = sheet.h(0)
                    val titleCell: vk.a_2 = titleRow.s0(0)
                    titleCell.f(context.resources.getString(R.string.Packet_Report))
                    titleCell.e(headerStyle)
                    sheet.c(el.b_2(0, 0, 0, 4))

                    // Date Range Row
                    val rangeRow: vk.g_2 = sheet.h(1)
                    val rangeCell: vk.a_2 = rangeRow.s0(0)
                    val playbackTitle = deviceInfo
                    rangeCell.f("$playbackTitle${PrefUtils.getUserName()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")

                    rangeCell.e(headerStyle)
                    sheet.c(el.b_2(1, 1, 0, 4))

                    // Header Row
                    val headerRow: vk.g_2 = sheet.h(2)
                    val vehicleNoCell: vk.a_2 = headerRow.s0(0)
                    vehicleNoCell.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                    vehicleNoCell.e(headerStyle)
                    val statusCell: vk.a_2 = headerRow.s0(1)
                    statusCell.f(context.resources.getString(R.string.status))
                    statusCell.e(headerStyle)
                    val speedCell: vk.a_2 = headerRow.s0(2)
                    speedCell.f("${context.resources.getString(R.string.speed)} ${DistanceUnits.getLabel(context)}")
                    speedCell.e(headerStyle)
                    val latLngCell: vk.a_2 = headerRow.s0(3)
                    latLngCell.f(context.resources.getString(R.string.latlng))
                    latLngCell.e(headerStyle)
                    val totalDistanceCell: vk.a_2 = headerRow.s0(4)
                    totalDistanceCell.f("${context.resources.getString(R.string.cum_distance)} ${DistanceUnits.getLabel(context)}")
                    totalDistanceCell.e(headerStyle)
                    val totalDurationCell: vk.a_2 = headerRow.s0(5)
                    totalDurationCell.f(context.resources.getString(R.string.cum_time))
                    totalDurationCell.e(headerStyle)
                    val timeCell: vk.a_2 = headerRow.s0(6)
                    timeCell.f(context.resources.getString(R.string.Packet_Time))
                    timeCell.e(headerStyle)
                    val channel4: vk.a_2 = headerRow.s0(7)
                    channel4.f(context.resources.getString(R.string.actual_rec_time))
                    channel4.e(headerStyle)

                    // Data Rows
                    packetReportsData?.onEachIndexed { index, i ->
                        val row: vk.g_2 = sheet.h(index + 3)


                        val vehicleNoCell: vk.a_2 = row.s0(0)
                        vehicleNoCell.f(i.id)
                        vehicleNoCell.e(valueStyle)

                        val statusCell: vk.a_2 = row.s0(1)
                        statusCell.f(i.status)
                        statusCell.e(valueStyle)

                        val speedCell: vk.a_2 = row.s0(2)
                        speedCell.a(i.speed)
                        speedCell.e(valueStyle)

                        val latLngCell: vk.a_2 = row.s0(3)
                        // Locale.US keeps '.' as the decimal mark, so it cannot clash with the
                        // comma between the two values. For example, 12.345678 becomes "12.3457".
                        latLngCell.f("${String.format(Locale.US, "%.4f", i.latitude)},${String.format(Locale.US, "%.4f", i.longitude)}")
                        latLngCell.e(valueStyle)

                        val totalDistanceCell: vk.a_2 = row.s0(4)
                        totalDistanceCell.f(DateTimeUtils.formatAmount(i.totalDistance))
                        totalDistanceCell.e(valueStyle)

                        val totalDurationCell: vk.a_2 = row.s0(5)
                        totalDurationCell.f(RunningTimeFormatHelper.format(i.totalDuration))
                        totalDurationCell.e(valueStyle)


                        val timeCell: vk.a_2 = row.s0(6)

                        // The preference is read once per row, not once per export.
                        val formattedDateTime = if (PrefUtils.isDateFormatEnabled()) {
                            DateTimeUtils.reformatDateTime(i.added)
                        } else {
                            i.added
                        }

                        timeCell.f(formattedDateTime)

                        timeCell.e(valueStyle)

                        val channel4Cell: vk.a_2 = row.s0(7)
                        channel4Cell.f(i.actualRecieved)
                        channel4Cell.e(valueStyle)

                    }
                    writePdfDocument(outputFile, workbook, nextInt)
                }
            }.start()
        } else {
            exportPacketReportAsync(fileName, outputFile, packetReportsData, dateRange)
        }
    }

}
