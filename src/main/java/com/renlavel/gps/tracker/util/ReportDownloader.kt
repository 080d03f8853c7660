package com.renlavel.gps.tracker.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.io.OutputStream
import java.util.Locale
import java.util.Random

/**
 * Builds fuel and packet report tables and spreadsheets and posts download notifications.
 * vehicleNumber, channelId and context are lateinit, so each must be assigned before any method
 * reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
class ReportDownloader {
    private lateinit var vehicleNumber: String

    private lateinit var channelId: String

    private lateinit var context: Context

    private var pdfFont: vd.f_2? = null

    private val headerFont: od.h_2

    private val headerFont2: od.h_2

    private val titleFont: od.h_2

    private val accentColor: od.c_2

    private val pdfFontProgram: ed.m

    private var notificationManager: NotificationManager? = null

    private var notificationBuilder: NotificationCompat.Builder? = null

    private val pdfSettings: ne.b_2

    private val label: String

    private fun fillSummaryRow(
        chart: dl.j_2,
        data: FuelChartSummaryReport,
        decimalstyle: dl.c_2,
    ) {

        // Two-decimal number format taken from the row's workbook
        decimalstyle.a(
            chart.w0().g0().a().a("0.00")
        )

        // Cells 0-6 hold, in order, initial fuel, final fuel, distance, fuel fill, theft,
        // consumption and average. Locale.US fixes '.' as the decimal mark on any device locale.
        var cell = chart.s0(0)
        cell.f(String.format(Locale.US, "%.2f", data.initialFuel))
        cell.e(decimalstyle)

        cell = chart.s0(1)
        cell.f(String.format(Locale.US, "%.2f", data.finalFuel))
        cell.e(decimalstyle)

        cell = chart.s0(2)
        cell.f(String.format(Locale.US, "%.2f", data.totalDistance))
        cell.e(decimalstyle)

        cell = chart.s0(3)
        cell.f(String.format(Locale.US, "%.2f", data.totalFuelFill))
        cell.e(decimalstyle)

        cell = chart.s0(4)
        cell.f(String.format(Locale.US, "%.2f", data.totalFuelTheft))
        cell.e(decimalstyle)

        cell = chart.s0(5)
        cell.f(String.format(Locale.US, "%.2f", data.totalFuelConsumption))
        cell.e(decimalstyle)

        cell = chart.s0(6)
        // Average: distance per unit of fuel consumed
        val avgText =
            if (data.totalFuelConsumption != 0.0) {
                String.format(
                    Locale.US,
                    "%.2f",
                    data.totalDistance?.div(
                        data.totalFuelConsumption ?: 0.0
                    )
                )
            } else {
                "N/A"
            }
        cell.f(avgText)
        cell.e(decimalstyle)

    }

    private fun buildFuelDataTable(
        reportData: ArrayList<FuelChartReportData>,
    ): oe.k_2 {
        // Eight widths, one for each header column below, summing to 100; the address column takes
        // 50 of them.
        val widths = floatArrayOf(5f, 7f, 5f, 10f, 6f, 10f, 7f, 50f)
        val table = oe.k_2(te.s_2.b(widths)).F1()

        addHeaderCell(table, R.string.s_no)
        addHeaderText(
            table,
            context.resources.getString(R.string.fuel) + " (" + DistanceUnits.SpeedUnit.fuelUnit(context) + ")"
        )
        addHeaderCell(table, R.string.status)
        addHeaderCell(table, R.string.time)
        addHeaderText(
            table,
            context.resources.getString(R.string.speed) + " (" + DistanceUnits.SpeedUnit.speedUnit(context) + ")"
        )
        addHeaderText(
            table,
            context.resources.getString(R.string.mileage) + " (km)"
        )
        addHeaderCell(table, R.string.duration)
        addHeaderCell(table, R.string.address)


        var index = 0
        for (data: FuelChartReportData in reportData) {
            // Pre-increment makes the serial numbers start at 1.
            addCell(table, (++index).toString())

            addCell(
                table,
                String.format(Locale.US, "%.2f", data.y)
            )
            addCell(table, data.status)
            addCell(
                table,
                when {
                    // The preference is read again for every row.
                    PrefUtils.isDateReformatEnabled() -> DateFormatter.reformatDateTime(data.added)
                    else -> data.added
                }
            )

            addCell(table, data.speed.toString())
            addCell(
                table,
                String.format(Locale.US, "%.4f", data.mileage)
            )

            addCell(table, DateFormatter.formatHoursMinutes(data.duration))
            addCell(table, data.address)
        }

        return table
    }

    private fun buildFuelFillTable(reportData: ArrayList<FuelChartReportData>,): oe.k_2 {
        // Nine widths for the nine header columns, summing to 100.
        val fillWidths = floatArrayOf(5f, 8f, 6f, 10f, 10f, 9f, 9f, 13f, 30f)
        val table = oe.k_2(te.s_2.b(fillWidths)).F1()

        addHeaderCell(table, R.string.s_no)
        addHeaderCell(table, R.string.fuel_type)
        addHeaderText(
            table,
            context.resources.getString(R.string.fuel) + " (" + DistanceUnits.SpeedUnit.fuelUnit(context) + ")"
        )
        addHeaderText(
            table,
            context.resources.getString(R.string.start_time_fuel_litres) + " (" + DistanceUnits.SpeedUnit.fuelUnit(
                context
            ) + ")"
        )
        addHeaderText(
            table,
            context.resources.getString(R.string.end_time_fuel_litre) + " (" + DistanceUnits.SpeedUnit.fuelUnit(context) + ")"
        )
        addHeaderCell(table, R.string.start_time)
        addHeaderCell(table, R.string.end_time)
        addHeaderCell(table, R.string.location)
        addHeaderCell(table, R.string.address)


        var index = 0
        for (data: FuelChartReportData in reportData) {
            addCell(table, (++index).toString())

            addCell(table, data.reportType)
            addCell(
                table,
                String.format(Locale.US, "%.2f", data.quantity)
            )
            addCell(
                table,
                String.format(Locale.US, "%.2f", data.startFuel)
            )
            addCell(
                table,
                String.format(Locale.US, "%.2f", data.endFuel)
            )

            addCell(table, data.start)
            addCell(table, data.end)
            addCell(table, data.coordinatesString)
            addCell(table, data.address)


        }

        return table
    }

    private fun buildSummaryTable(report: FuelChartSummaryReport): oe.k_2 {
        // Eight widths for the eight header columns.
        val summaryWidths = floatArrayOf(50f, 70f, 70f, 70f, 70f, 70f, 70f, 70f)
        val table = oe.k_2(te.s_2.b(summaryWidths)).F1()

        addHeaderCell(table, R.string.s_no)
        addHeaderText(table, "${context.getString(R.string.initial_fuel)} (L)")
        addHeaderText(table, "${context.getString(R.string.final_fuel)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_distance)} (km)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_fill)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_theft)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_consumption)} (L)")
        addHeaderText(table, context.getString(R.string.average))


        // The summary has one data row, always numbered "01".
        addCell(table, "01")

        addCell(
            table,
            String.format(Locale.US, "%.2f", report.initialFuel)
        )
        addCell(
            table,
            String.format(Locale.US, "%.2f", report.finalFuel)
        )
        addCell(
            table,
            String.format(Locale.US, "%.2f", report.totalDistance)
        )
        addCell(
            table,
            String.format(Locale.US, "%.2f", report.totalFuelFill)
        )
        addCell(
            table,
            String.format(Locale.US, "%.2f", report.totalFuelTheft)
        )
        addCell(
            table,
            report.totalFuelConsumption.let { String.format(Locale.US, "%.2f", it) }
        )

        // Average: distance per unit of fuel consumed
        val avg = if (report.totalFuelConsumption != 0.0) {
            // Worked example: 120 km over 8 L gives 15.00. A null distance leaves avg null and
            // shows "--", as does zero consumption.
            report.totalDistance?.div(report.totalFuelConsumption ?: 0.0)
        } else null
        val text = avg?.let { String.format(Locale.US, "%.2f", it) }
            ?: "--"
        addCell(table, text)

        return table
    }

    private fun writePdfDocument(uri: Uri, workbook: vk.i_2, notificationId: Int) {
        try {
            // Any exception while opening or writing is only printed. Execution then falls
            // through, so the notification below is shown whether or not the file was written.
            val stream: OutputStream? = context.contentResolver.openOutputStream(uri, "w")
            workbook.w(stream)
            stream?.flush()
            stream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The MIME type is the spreadsheet one, matching the workbook written above.
        showDownloadNotification(uri, MimeTypes.excelMimeType(), notificationId)
    }

    // Shows an ongoing, indeterminate progress notification while the report is written
    private fun prepareOutputFile(title: String, notificationId: Int) {
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = context.getSystemService("notification") as NotificationManager
        val builder = NotificationCompat.Builder(context, channelId)
        notificationBuilder = builder
        builder.z(R.mipmap.appicon)
        notificationBuilder?.m(title)
        notificationBuilder?.l(context.resources.getString(R.string.downloading_inProgress))
        notificationBuilder?.i(channelId)
        notificationBuilder?.g(false)
        notificationBuilder?.w(0)
        // Max 0 and progress 0 with indeterminate set give a moving bar with no percentage.
        notificationBuilder?.setProgress(0, 0, true)
        notificationBuilder?.v(true)
        // NotificationChannel exists only from API 26; below that, the channel id set on the
        // builder has no channel behind it.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                channelId,
                context.resources.getString(R.string.report_download),
                4
            )
            channel.enableLights(true)
            notificationManager?.createNotificationChannel(channel)
        }
        notificationManager?.notify(notificationId, notificationBuilder?.c())
    }

    /**
     * Writes a packet report sheet to outputUri on a background thread. Rows 0 and 1 hold the
     * title and the subtitle, row 2 the nine column headers, and data starts at row 3.
     */
    private fun exportPacketReportAsync(
        title: String,
        outputUri: Uri,
        data: ArrayList<VehicleCoordinate>?,
        range: String
    ) {
        // The same id is used for the progress notification and passed on to writePdfDocument, so
        // both notifications for one export share it.
        val notificationId = Random().nextInt()
        // Runs on the calling thread before the worker starts, so the progress notification is up
        // while rows are built; the channel is also created here before the first notify.
        prepareOutputFile(title, notificationId)

        // Building and writing the workbook happen on this new thread, not the caller's; context
        // resources and preferences are read from it too.
        object : Thread() {
            override fun run() {
                val workbook = vk.i_2()
                val sheet = workbook.n()

                // Each style is built once per export and shared by every cell that uses it.
                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)

                // Indices 0-8 match the nine header columns written below.
                sheet.B(0, 5120)
                sheet.B(1, 3840)
                sheet.B(2, 3840)
                sheet.B(3, 3840)
                sheet.B(4, 12800)
                sheet.B(5, 3840)
                sheet.B(6, 3840)
                sheet.B(7, 4864)
                sheet.B(8, 4864)

                sheet.h(0).s0(0).apply {
                    f(context.resources.getString(R.string.Packet_Report))
                    e(headerStyle)
                }
                sheet.c(el.b_2(0, 0, 0, 4))

                sheet.h(1).s0(0).apply {
                    f(roleLabel + PrefUtils.accountName() + " " + vehicleNumber + "  " + context.resources.getString(R.string.date_range_between) + " " + range)
                    e(headerStyle)
                }
                sheet.c(el.b_2(1, 1, 0, 4))

                val headerRow = sheet.h(2)
                headerRow.s0(0).apply {
                    f(context.resources.getString(R.string.menu_sort_vehicle_no))
                    e(headerStyle)
                }
                headerRow.s0(1).apply {
                    f(context.resources.getString(R.string.status))
                    e(headerStyle)
                }
                headerRow.s0(2).apply {
                    f(context.resources.getString(R.string.speed) + " " + DistanceUnits.SpeedUnit.unitLabel(context))
                    e(headerStyle)
                }
                headerRow.s0(3).apply {
                    f(context.resources.getString(R.string.latlng))
                    e(headerStyle)
                }
                headerRow.s0(4).apply {
                    f(context.resources.getString(R.string.address))
                    e(headerStyle)
                }
                headerRow.s0(5).apply {
                    f(context.resources.getString(R.string.cum_distance) + " " + DistanceUnits.SpeedUnit.unitLabel(context))
                    e(headerStyle)
                }
                headerRow.s0(6).apply {
                    f(context.resources.getString(R.string.cum_time))
                    e(headerStyle)
                }
                headerRow.s0(7).apply {
                    f(context.resources.getString(R.string.Packet_Time))
                    e(headerStyle)
                }
                headerRow.s0(8).apply {
                    f(context.resources.getString(R.string.actual_rec_time))
                    e(headerStyle)
                }

                // A null or empty list leaves only the title, subtitle and header rows.
                data?.let { vehicleData ->
                    var i = 0
                    while (i < vehicleData.size) {
                        // This shadows the list of the same name; below here, vehicleData is the
                        // current row.
                        val vehicleData: VehicleCoordinate =vehicleData[i]

                        // Rows 0-2 hold the title, the subtitle and the column headers
                        val dataRow = sheet.h(i + 3)

                        dataRow.s0(0).apply {
                            f(vehicleData.id)
                            e(valueStyle)
                        }
                        dataRow.s0(1).apply {
                            f(vehicleData.status)
                            e(valueStyle)
                        }
                        dataRow.s0(2).apply {
                            a(vehicleData.speed)
                            e(valueStyle)
                        }
                        dataRow.s0(3).apply {
                            f(
                                String.format(
                                    Locale.US,
                                    "%.4f",
                                    vehicleData.latitude
                                ) + "," + String.format(Locale.US, "%.4f", vehicleData.longitude)
                            )
                            e(valueStyle)
                        }

                        dataRow.s0(4).apply {
                            // When no address was resolved, the raw coordinates are written at
                            // full precision, not rounded to four places as in column 3.
                            f(
                                if (vehicleData.address == "Not found")
                                    vehicleData.latitude.toString() + "," + vehicleData.longitude
                                else vehicleData.address
                            )
                            e(valueStyle)
                        }

                        dataRow.s0(5).apply {
                            f(DateFormatter.formatAmount(vehicleData.totalDistance))
                            e(valueStyle)
                        }
                        dataRow.s0(6).apply {
                            f(DurationFormatter.formatDuration(vehicleData.totalDuration))
                            e(valueStyle)
                        }
                        dataRow.s0(7).apply {
                            f(if (PrefUtils.isDateReformatEnabled()) DateFormatter.reformatDateTime(vehicleData.added) else vehicleData.added)
                            e(valueStyle)
                        }
                        dataRow.s0(8).apply {
                            f(vehicleData.actualRecieved)
                            e(valueStyle)
                        }
                        i++
                    }
                }

                writePdfDocument(outputUri, workbook, notificationId)
            }
        }.start()
    }


    private fun createCenteredCellStyle(workbook: vk.i_2): dl.c_2 {
        return workbook.k().apply {
            c(2)
            d(
                workbook.m().apply {
                    a(400)
                }
            )
        }
    }
    private fun createHeaderCellStyle(workbook: vk.i_2): dl.c_2 {
        return workbook.k().apply {
            c(2)
            d(
                workbook.m().apply {
                    a(400)
                }
            )
        }
    }

    /**
     * Any role other than transporter gets the client label. The trailing " : " separates it from
     * the account name in the subtitle.
     */
    private val roleLabel: String
        get() =
            (if (Authorities.getRoleByString(PrefUtils.userRole()) == Authorities.ROLE_TRANSPORTER)
                context.resources.getString(R.string.transporter)
            else context.resources.getString(R.string.client)) + " : "



    /**
     * Compares two fixed literals, so it always returns false.
     */
    private fun isCompanyBrand(): Boolean {
        return "acmefleetco" == "acmefleet".trim().lowercase()
    }

    /**
     * Compares two equal literals, so it always returns true.
     */
    private fun isBaseBrand(): Boolean {
        return "acmefleet" == "acmefleet".trim().lowercase()
    }


}
