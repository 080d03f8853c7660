package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.io.FileNotFoundException
import java.util.Locale
import java.util.Random

/**
 * Builds report files on background threads, writes them to a caller-supplied Uri and reports
 * completion through a notification that offers open and share actions.
 */
class ReportDownloader {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Assigned at the start of exportPdf. Reading it before any export has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private var context: Context
    private var vehicleNumber: String? = null
    private var dateRange: String? = null
    private val headerFont: od.h_2
    private val titleFont: od.c_2
    private val headerFont2: ne.b_2
    private val cellFont: od.h_2
    private val altCellFont: od.h_2
    private val pdfFontProgram: ed.m
    private val deviceInfo: String

    private fun showDownloadNotification(
        uri: Uri,
        fileType: String,
        notificationId: Int
    ) {
        // A max of 0 with indeterminate false removes the progress bar from the same builder.
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.l(context.resources.getString(R.string.downloading_complete))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("action", "open")
        // Callers pass only the MIME subtype; exportPdf passes the string resource R.string.pdf.
        intent.setDataAndType(uri, "application/$fileType")
        // The viewing app is given read access to the content Uri for this intent only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Both PendingIntents use request code 0. They stay distinct only because their actions
        // differ (VIEW vs SEND); extras alone would not tell them apart.
        val pending = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setDataAndType(uri, "application/$fileType")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        val sharePending = PendingIntent.getActivity(
            context,
            0,
            shareIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder?.w(2)
        notificationBuilder?.v(false)
        notificationBuilder?.i(dateRange)
        val shareAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon,
            "share",
            sharePending
        ).a()
        val openAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon,
            "open",
            pending
        ).a()
        // Actions appear in the order they are added, so share is shown before open.
        notificationBuilder?.b(shareAction)
        notificationBuilder?.b(openAction)
        // Reusing notificationId replaces any notification already posted under that id instead of
        // adding a second one.
        notificationManager?.notify(notificationId, notificationBuilder?.c())
    }
    private fun generateGeofenceReport(
        fileName: String,
        uri: Uri,
        reports: List<GeofenceReportModel>,
        fromDate: String,
        toDate: String
    ) {
        // This can be any int, negative included. The same id links the prepare step to the
        // completion notification.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName,notificationId)

        // Building and saving the sheet happen off the calling thread; this method returns before
        // the file is written.
        object : Thread() {
            private val wb = vk.i_2()
            private val sheet = wb.n()
            private val headerStyle = createHeaderCellStyle(wb)
            private val dataStyle = createCenteredCellStyle(wb)

            override fun run() {
                //  Excel column widths
                sheet.B(0, 4608)
                sheet.B(1, 5120)
                sheet.B(2, 4352)
                sheet.B(3, 4352)
                sheet.B(4, 4352)
                sheet.B(5, 5120)
                sheet.B(6, 5120)

                // This is the next free row. The layout is: row 0 title, row 1 date range, row 2
                // headers, row 3 left blank, and data from row 4.
                var rowIndex = 0

                // -------- TITLE ROW --------
                run {
                    val row = sheet.h(rowIndex)
                    val c = row.s0(0)
                    c.f(getContext().resources.getString(R.string.geofence_report))
                    c.e(headerStyle)
                    sheet.c(
                        el.b_2(rowIndex, rowIndex, 0, 4)
                    )
                    rowIndex++
                }

                // -------- DATE RANGE ROW --------
                run {
                    val row =sheet.h(rowIndex)
                    val c = row.s0(0)
                    c.f(formatDateRange(fromDate, toDate))
                    c.e(headerStyle)
                    sheet.c(
                        el.b_2(rowIndex, rowIndex, 0, 4)
                    )
                    rowIndex++
                }

                // -------- HEADER ROW --------
                run {
                    val row = sheet.h(rowIndex)

                    row.s0(0).run {
                        f(getContext().resources.getString(R.string.menu_sort_vehicle_no))
                        e(headerStyle)
                    }
                    row.s0(1).run {
                        f(getContext().resources.getString(R.string.geofenceName))
                        e(headerStyle)
                    }
                    row.s0(2).run {
                        f(getContext().resources.getString(R.string.arrival_time))
                        e(headerStyle)
                    }
                    row.s0(3).run {
                        f(getContext().resources.getString(R.string.departure_time))
                        e(headerStyle)
                    }
                    row.s0(4).run {
                        f(getContext().resources.getString(R.string.halt_time))
                        e(headerStyle)
                    }
                    row.s0(5).run {
                        f(getContext().resources.getString(R.string.enter_fuel))
                        e(headerStyle)
                    }
                    row.s0(6).run {
                        f(getContext().resources.getString(R.string.exit_fuel))
                        e(headerStyle)
                    }

                    rowIndex++
                }

                // one empty row is left between the header and the data
                rowIndex++

                // -------- DATA ROWS --------
                for (r in reports) {
                    val row = sheet.h(rowIndex)

                    row.s0(0).run {
                        // Every row gets the same vehicle number, taken from the downloader rather
                        // than from the report item.
                        f(getVehicleNumber())
                        e(dataStyle)
                    }
                    row.s0(1).run {
                        f(r.name)
                        e(dataStyle)
                    }
                    row.s0(2).run {
                        // Only arrival and departure times follow the 12-hour preference; halt
                        // time is written as received.
                        f(
                            if (PrefUtils.isTwelveHourTimeFormat())
                                DateTimeUtils.reformatDateTime(r.inTime)
                            else r.inTime
                        )
                        e(dataStyle)
                    }
                    row.s0(3).run {
                        f(
                            if (PrefUtils.isTwelveHourTimeFormat())
                                DateTimeUtils.reformatDateTime(r.outTime)
                            else r.outTime
                        )
                        e(dataStyle)
                    }
                    row.s0(4).run {
                        f(r.haltTime)
                        e(dataStyle)
                    }
                    row.s0(5).run {
                        // A missing reading is written as "--". Other values go through their
                        // Double form, so 12 appears as "12.0".
                        f(r.entryFuel?.toDouble()?.toString() ?: "--")
                        e(dataStyle)
                    }
                    row.s0(6).run {
                        f(r.exitFuel?.toDouble()?.toString() ?: "--")
                        e(dataStyle)
                    }

                    rowIndex++
                }

                // -------- SAVE FILE --------
                writeWorkbookToUri(uri, wb,notificationId)
            }
        }.start()
    }

    private fun buildFuelHeaders(chart: dl.j_2, cellStyle: dl.c_2) {
        val titleTexts = arrayOf(
            context.getString(R.string.fuel) + " ("+deviceInfo+")",
            context.getString(R.string.status),
            context.getString(R.string.time),
            context.getString(R.string.speed_kmh),
            context.getString(R.string.distance_km),
            context.getString(R.string.duration),
            context.getString(R.string.address),
        )
        // The array index is the column number, so this order must match the cells in
        // buildFuelChartRow.
        for ((index, title) in titleTexts.withIndex()) {
            chart.s0(index).run {
                f(title)
                e(cellStyle)
            }
        }
    }
    private fun buildFuelChartRow(
        chart: dl.j_2,
        item: FuelChartReportData,
        cellStyle: dl.c_2
    ) {

        chart.s0(0).run {
            // Locale.US keeps '.' as the decimal separator on every device, e.g. 3.14159 becomes
            // "3.14".
            f(String.format(Locale.US, "%.2f", item.y))
            e(cellStyle)
        }

        chart.s0(1).run {
            f(item.status)
            e(cellStyle)
        }

        chart.s0(2).run {
            f(
                if (PrefUtils.isTwelveHourTimeFormat())
                    DateTimeUtils.reformatDateTime(item.added)
                else item.added
            )
            e(cellStyle)
        }

        chart.s0(3).run {
            a(item.speed)
            e(cellStyle)
        }

        chart.s0(4).run {
            // Distance keeps four decimals, e.g. 1.23456 becomes "1.2346".
            f(String.format(Locale.US, "%.4f", item.mileage))
            e(cellStyle)
        }

        chart.s0(5).run {
            val duration = item.duration
            f(DateTimeUtils.formatHoursMinutes(duration))
            e(cellStyle)
        }

        chart.s0(6).run {
            f(item.address)
            e(cellStyle)
        }
    }


    private fun buildStartEndHeaders(
        chart: dl.j_2,
        cellStyle: dl.c_2,
        context: Context
    ) {

        // These eight titles line up by position with columns 0 to 7 of buildReportDataRow. The
        // context parameter shadows the field.
        val titles = arrayOf(
            context.getString(R.string.fuel_type),
            context.getString(R.string.fuel) + " ("+deviceInfo+")",
            context.getString(R.string.start_time_fuel_litre) + " ("+deviceInfo+")",
            context.getString(R.string.end_time_fuel_litre) + " ("+deviceInfo+")",
            context.getString(R.string.start_time),
            context.getString(R.string.end_time),
            context.getString(R.string.location),
            context.getString(R.string.address)
        )

        for ((index, title) in titles.withIndex()) {
            chart.s0(index).run {
                f(title)
                e(cellStyle)
            }
        }
    }

    private fun buildReportDataRow(
        chart: dl.j_2,
        item: FuelChartReportData,
        excelCellStyle: dl.c_2
    ) {

        chart.s0(0).run {
            f(item.reportTpe)
            e(excelCellStyle)
        }

        chart.s0(1).run {
            // When quantity is null, this cell gets the style but no value.
            item.quantity?.let {
                f(String.format(Locale.US, "%.2f", it.toDouble()))
            }
            e(excelCellStyle)
        }

        chart.s0(2).run {
            f(String.format(Locale.US, "%.2f", item.startFuel))
            e(excelCellStyle)
        }

        chart.s0(3).run {
            f(String.format(Locale.US, "%.2f", item.endFuel))
            e(excelCellStyle)
        }

        chart.s0(4).run {
            f(item.start)
            e(excelCellStyle)
        }

        chart.s0(5).run {
            f(item.end)
            e(excelCellStyle)
        }

        chart.s0(6).run {
            f(item.coordinatesString)
            e(excelCellStyle)
        }
        chart.s0(7).run {
            f(item.address)
            e(excelCellStyle)
        }
    }
    private fun buildFuelSummaryHeaders(
        chart: dl.j_2,
        cellStyle: dl.c_2
    ) {

        // Unit suffixes come from DistanceUnits for the current context; the average column has no
        // unit.
        val titles = arrayOf(
            context.getString(R.string.initial_fuel) + " (${DistanceUnits.fuelUnit(context)})",
            context.getString(R.string.final_fuel) + " (${DistanceUnits.fuelUnit(context)})",
            context.getString(R.string.total_distance) + " (${DistanceUnits.distanceUnit(context)})",
            context.getString(R.string.total_fuel_fill) + " (${DistanceUnits.fuelUnit(context)})",
            context.getString(R.string.total_fuel_theft) + " (${DistanceUnits.fuelUnit(context)})",
            context.getString(R.string.total_fuel_consumption) + " (${DistanceUnits.fuelUnit(context)})",
            context.getString(R.string.average),
            )

        for ((index, title) in titles.withIndex()) {
            chart.s0(index).run {
                f(title)
                e(cellStyle)
            }
        }
    }

    fun exportPdf(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // The font is created on the calling thread before the worker starts. Cp1252 is a
        // single-byte Western European code page.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val pdfWriter =
                        yd.n0_2(getContext().contentResolver.openOutputStream(outputFile, "w"))
                    val pdfDocument = yd.p_2(pdfWriter)

                    val pageSize = wd.d_2.A.y()
                    // The handler is registered before the page document is created, so it is in
                    // place when the first page starts.
                    pdfDocument.i("StartPdfPage", HeaderCellEvent(getContext().getString(R.string.Packet_Report), cellHeaderAndValueFont,headerFont))

                    // Create a Document instance with the page size
                    val document = me.a_2(pdfDocument, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.Packet_Report,false, null)

                    // Set column widths
                    val columnWidths = floatArrayOf(
                        90f, 70f, 45f, 50f, 70f, 80f, 80f, 90f
                    )
                    // Nine widths with 200 inserted at index 4 for the address column. Header
                    // cells, data cells and this width choice all test the same condition. If they
                    // differ, the cell count no longer fits the column count.
                    val columnWidths2 = floatArrayOf(
                        90f, 70f, 45f, 50f,200f, 70f, 80f, 80f, 90f
                    )
                    // Create a Table instance with specified column widths
                    val table =
                        oe.k_2(te.s_2.b(if (isGeofenceReport() || isAddressFieldEnabled()) columnWidths2 else columnWidths))

                    // Add header cells to the table
                    addHeaderCell(table, R.string.menu_sort_vehicle_no, false)
                    addHeaderCell(table, R.string.status, false)
                    addHeaderCell(table, R.string.speed, false)
                    addHeaderCell(table, R.string.latlng, false)

                    if (isGeofenceReport() || isAddressFieldEnabled()) {
                        addHeaderCell(table, R.string.address, false)
                    }

                    addHeaderCell(table, R.string.cum_distance, false)
                    addHeaderCell(table, R.string.cum_time, false)
                    addHeaderCell(table, R.string.Packet_Time, false)
                    addHeaderCell(table, R.string.actual_rec_time, false)

                    // Add data cells to the table
                    if (coordinates != null) {
                        for (trip in coordinates) {
                            addCell(table, getVehicleNumber(), false)
                            addCell(table, trip.status, false)
                            // toInt truncates toward zero, so 42.9 is written as "42".
                            addCell(table, trip.speed.toInt().toString(), false)
                            // Four decimals give about 11 m of precision at the equator.
                            val lat = String.format(Locale.US, "%.4f", trip.latitude)
                            val lng = String.format(Locale.US, "%.4f", trip.longitude)
                            addCell(table, "$lat,$lng", false)

                            // include address when applicable
                            if (isGeofenceReport() || isAddressFieldEnabled()) {
                                // "Not found" is replaced by the raw coordinates at full
                                // precision, unlike the four-decimal lat/lng column.
                                addCell(table, if (trip.address != "Not found") trip.address else "${trip.latitude},${trip.longitude}", false)
                            }

                            addCell(table, DateTimeUtils.formatAmount(trip.totalDistance), false)
                            addCell(table, DateTimeUtils.formatDurationDhms(trip.totalDuration), false)

                            // Format dates if 12-hour preference
                            val addedText = if (PrefUtils.isTwelveHourTimeFormat()) DateTimeUtils.toDateTime12(trip.added) else trip.added
                            val actualText = trip.actualRecieved
                            addCell(table, addedText, false)
                            addCell(table, actualText, false)
                        }
                    }

                    // Add table to document
                    document.a1(table.g1(te.s_2.c(100f)))

                    // Close the document when finished
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // The resource string becomes the MIME subtype in showDownloadNotification.
                val cType = getContext().resources.getString(R.string.pdf)
                showDownloadNotification(outputFile, cType,   notificationId)
            }
        }.start()
    }

}
