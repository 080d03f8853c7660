/*
 * Builds a packet report PDF from vehicle coordinate records and writes it to a content URI. It
 * then posts a download notification. exportPdf sets the cell font and calls prepareOutputFile on
 * the calling thread. A worker thread then opens the output stream, registers a page-start header
 * event and adds the date range title. It builds a table with one header row and one row per
 * coordinate, closes the document and calls showDownloadNotification. Both prepareOutputFile and
 * showDownloadNotification get the same notification id.
 */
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

class ReportDownloader {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * This is lateinit and is only assigned at the start of exportPdf, so reading it before any
     * export throws.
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

    fun exportPdf(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // The font is created on the calling thread before the worker starts. Identity-H
        // addresses glyphs by identifier, so text is not limited to one code page.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Identity-H")
        // The id is passed to both prepareOutputFile and showDownloadNotification, so both calls
        // use the same notification id.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val pdfWriter =
                        yd.n0_2(getContext().contentResolver.openOutputStream(outputFile, "w"))
                    val pdfDocument = yd.p_2(pdfWriter)

                    val pageSize = wd.d_2.A.y()
                    // The header event gets the packet report title and both the cell font and
                    // headerFont under the "StartPdfPage" name.
                    pdfDocument.i("StartPdfPage", HeaderCellEvent(getContext().getString(R.string.Packet_Report), cellHeaderAndValueFont,headerFont))

                    // Create a Document instance with the page size
                    val document = me.a_2(pdfDocument, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.Packet_Report,false, null)

                    // Set column widths
                    val columnWidths = floatArrayOf(
                        90f, 70f, 45f, 50f, 70f, 80f, 80f, 90f
                    )
                    // This is the same as columnWidths with a 200-wide fifth column for the
                    // address. The width count must match the header count: 8 without an address
                    // column and 9 with one.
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

                    // The same condition guards the widths, this header and each row's address
                    // cell. All three must agree, or cells shift into the wrong columns.
                    if (isGeofenceReport() || isAddressFieldEnabled()) {
                        addHeaderCell(table, R.string.address, false)
                    }

                    addHeaderCell(table, R.string.cum_distance, false)
                    addHeaderCell(table, R.string.cum_time, false)
                    addHeaderCell(table, R.string.Packet_Time, false)
                    addHeaderCell(table, R.string.actual_rec_time, false)

                    // Add data cells to the table
                    if (coordinates != null) {
                        // Each coordinate adds exactly one cell per header, in header order. A
                        // null list leaves a table with only the header row.
                        for (trip in coordinates) {
                            addCell(table, getVehicleNumber(), false)
                            addCell(table, trip.status, false)
                            // toInt truncates toward zero, so 42.9 becomes "42".
                            addCell(table, trip.speed.toInt().toString(), false)
                            // Locale.US keeps a dot as the decimal separator, so the comma between
                            // lat and lng is unambiguous. For example, 12.345678 becomes
                            // "12.3457".
                            val lat = String.format(Locale.US, "%.4f", trip.latitude)
                            val lng = String.format(Locale.US, "%.4f", trip.longitude)
                            addCell(table, "$lat,$lng", false)

                            // include address when applicable
                            if (isGeofenceReport() || isAddressFieldEnabled()) {
                                // The "Not found" value is replaced by the raw coordinates without
                                // the four-decimal rounding used above.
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
                    // On FileNotFoundException the thread returns early, so no completion
                    // notification is shown.
                    e.printStackTrace()
                    return
                }
                // The notification is posted only after the document has been closed, with the PDF
                // type string.
                val cType = getContext().resources.getString(R.string.pdf)
                showDownloadNotification(outputFile, cType,   notificationId)
            }
        }.start()
    }

}
