/*
 * Builds a packet report workbook of vehicle coordinates and hands it, with a random number, to
 * writePdfDocument. exportPacketReport first checks isTbtrackApp and isTbtrackCompany; if either
 * is true it passes its arguments unchanged to exportPacketReportAsync. Otherwise it draws a
 * random int and calls prepareOutputFile on the calling thread. It then starts a background thread
 * that fills rows 0 to 2 with a title, a range line and column headers, and fills one row per
 * coordinate from row 3 on. Last, the thread calls writePdfDocument with the same random int.
 */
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
    /**
     * The dateRange parameter of exportPacketReport shadows this field, so the range row prints
     * the argument and not this value.
     */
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
     * Read once at construction from the given context and then used as the start of the range row
     * text.
     */
    private val deviceInfo = DistanceUnits.getDeviceInfo(context)
    private val accentColor: od.c_2 = od.n_2.f(context.resources.getString(R.string.color_accent))

    fun exportPacketReport(
        fileName: String,
        outputFile: Uri, packetReportsData: ArrayList<VehicleCoordinate>?, dateRange: String) {
        // The spreadsheet is built here only when both checks are false; otherwise the else branch
        // delegates the whole export.
        if (!isTbtrackApp() && !isTbtrackCompany()) {
            // Random.nextInt can return any int, negative ones included. The same value goes to
            // prepareOutputFile before the thread starts and to writePdfDocument after the rows
            // are built, which links the two calls.
            val random = Random()
            val nextInt = random.nextInt()
            prepareOutputFile(fileName, nextInt)
            // The method returns as soon as start is called, before any row exists; the workbook
            // is built and written only on this thread.
            object : Thread() {
                override fun run() {
                    val workbook = vk.i_2()
                    val sheet: vk.h_2 = workbook.n()
                    val headerStyle: dl.c_2 = createHeaderStyle(workbook)
                    val valueStyle: dl.c_2 = createValueStyle(workbook)

                    // The second arguments are multiples of 1024 plus an offset, for example 1024
                    // * 3 + 256 = 3328 for index 1 and 1024 * 7 + 512 = 7680 for indices 3 and 4.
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
                    // deviceInfo and the user name are joined with no space between them; a null
                    // vehicleNumber appears as the text "null" through Kotlin string templates.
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
                    // The distance unit label is appended to the speed and cumulative distance
                    // headers so they carry the unit.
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
                        // Locale.US keeps a dot as the decimal mark on any device locale, so the
                        // comma between the two values stays unambiguous; for example 12.345678
                        // and 77.1 become "12.3457,77.1000".
                        latLngCell.f("${String.format(Locale.US, "%.4f", i.latitude)},${String.format(Locale.US, "%.4f", i.longitude)}")
                        latLngCell.e(valueStyle)

                        val totalDistanceCell: vk.a_2 = row.s0(4)
                        totalDistanceCell.f(DateTimeUtils.formatAmount(i.totalDistance))
                        totalDistanceCell.e(valueStyle)

                        val totalDurationCell: vk.a_2 = row.s0(5)
                        totalDurationCell.f(RunningTimeFormatHelper.format(i.totalDuration))
                        totalDurationCell.e(valueStyle)


                        val timeCell: vk.a_2 = row.s0(6)

                        // When the preference is off, the raw added string is written as it is.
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
                    // Runs only after every data row is set, so the workbook handed over holds the
                    // complete report.
                    writePdfDocument(outputFile, workbook, nextInt)
                }
            }.start()
        } else {
            // This branch skips prepareOutputFile and the random number and passes the caller's
            // four arguments on as they are.
            exportPacketReportAsync(fileName, outputFile, packetReportsData, dateRange)
        }
    }

}
