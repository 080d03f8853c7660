/*
 * Builds two report exports for one vehicle. The first is a fuel report table whose headers carry
 * the user's fuel and speed unit labels. The second is a packet report: it fills a workbook row by
 * row on a background thread and then passes it to writePdfDocument with the output URI. The
 * lateinit context and vehicleNumber are read by these methods, so they must be set first, or
 * Kotlin throws UninitializedPropertyAccessException. Unit labels come from DistanceUnits on each
 * call, so a settings change shows up in the next export.
 */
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

class ReportDownloader {
    /**
     * Printed in the packet report's subtitle row, after the account name and before the date
     * range.
     */
    private lateinit var vehicleNumber: String

    private lateinit var channelId: String

    /**
     * Read for string resources and unit labels, including from the worker thread that
     * exportPacketReportAsync starts.
     */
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

    /**
     * Fills the fuel table with one header row, then one row per reading in list order; an empty
     * list gives the headers only.
     */
    private fun buildFuelDataTable(
        reportData: ArrayList<FuelChartReportData>,
    ): oe.k_2 {
        // One relative width per column, in the header order below; they sum to 100, so the
        // address column takes half the width.
        val widths = floatArrayOf(5f, 7f, 5f, 10f, 6f, 10f, 7f, 50f)
        val table = oe.k_2(te.s_2.b(widths)).F1()

        addHeaderCell(table, R.string.s_no)
        // The fuel header is the fuel string followed by the volume label in brackets, "(L)" or
        // "(gal)" as the user picked.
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


        // Serial numbers start at 1, because the pre-increment turns 0 into 1 for the first row.
        var index = 0
        for (data: FuelChartReportData in reportData) {
            addCell(table, (++index).toString())

            // Locale.US keeps the decimal separator a dot whatever the device locale; for example,
            // 12.3456 becomes "12.35".
            addCell(
                table,
                String.format(Locale.US, "%.2f", data.y)
            )
            addCell(table, data.status)
            addCell(
                table,
                when {
                    // With the reformat preference on, the added time goes through DateFormatter;
                    // otherwise the backend string is shown as it came.
                    PrefUtils.isDateReformatEnabled() -> DateFormatter.reformatDateTime(data.added)
                    else -> data.added
                }
            )

            addCell(table, data.speed.toString())
            // Mileage is shown to four decimals, so 3.14159 becomes "3.1416".
            addCell(
                table,
                String.format(Locale.US, "%.4f", data.mileage)
            )

            addCell(table, DateFormatter.formatHoursMinutes(data.duration))
            addCell(table, data.address)
        }

        return table
    }

    /**
     * prepareOutputFile runs on the caller's thread, then a new Thread builds and writes the
     * workbook, so this method returns before the file exists. Null data still gives a file
     * holding the title, subtitle and header rows.
     */
    private fun exportPacketReportAsync(
        title: String,
        outputUri: Uri,
        data: ArrayList<VehicleCoordinate>?,
        range: String
    ) {
        // The same random id is passed to prepareOutputFile and to writePdfDocument, linking both
        // calls to this one export.
        val notificationId = Random().nextInt()
        prepareOutputFile(title, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = vk.i_2()
                val sheet = workbook.n()

                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)

                // One width per column, 0 to 8, in the header order below; the address column (4)
                // is the widest.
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

                // The nine header cells here must stay in the same index order as the data cells
                // written for each reading below.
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
                    f(context.resources.getString(R.string.speed) + " " + DistanceUnits.SpeedUnit.speedUnit(context))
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

                data?.let { vehicleData ->
                    var i = 0
                    // Readings are written in list order, and each reading fills cells 0 to 8 in
                    // the header order.
                    while (i < vehicleData.size) {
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
                        // Both coordinates use four decimals with Locale.US; for example,
                        // 12.971598 and 77.594562 give "12.9716,77.5946".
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

                        // When the stored address is "Not found", the raw latitude and longitude
                        // are shown instead, at full toString precision rather than four decimals.
                        dataRow.s0(4).apply {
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
                            // The cumulative time is read as seconds and shows only the nonzero
                            // parts, so 3,725 gives "1h 2m 5s".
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

                // Runs on the worker thread once the last row is filled, with the same output URI
                // and notification id.
                writePdfDocument(outputUri, workbook, notificationId)
            }
        }.start()
    }


}
