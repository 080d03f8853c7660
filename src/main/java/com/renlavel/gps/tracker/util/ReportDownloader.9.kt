/*
 * Builds fuel-fill, fuel-summary and geofence reports, as PDF or spreadsheet files, and writes
 * them to a content Uri chosen by the caller. Each export method picks a random notification id
 * and calls prepareOutputFile on the caller's thread. It then starts a background Thread that
 * fills the document row by row. PDF exports end with notifyDownloadComplete, and spreadsheet
 * exports hand the finished workbook to writePdfDocument. The PDF paths read the shared
 * cellHeaderAndValueFont field, which is reassigned just before each worker starts, and their
 * failure handlers reuse the shared notificationBuilder and notificationManager.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.GeofenceReportModel
import java.io.FileNotFoundException
import java.util.Locale
import java.util.Random

/**
 * Every export method returns as soon as it has started its worker Thread, so callers get no
 * result and learn of completion only through the notification keyed by that call's random id.
 */
class ReportDownloader(var context: Context) {

    /**
     * Inside the export methods this field is shadowed by their own dateRange parameter, so those
     * methods read the parameter rather than this field.
     */
    private lateinit var dateRange: String
    private lateinit var vehicleNumber: String

    private val pdfFontProgram: ed.m
    /**
     * Each PDF export assigns this on the caller's thread just before starting its worker, which
     * then reads it, so the assignment must stay ahead of start(); it is built from pdfFontProgram
     * with the "Cp1252" encoding.
     */
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private val textColorCreator: od.h_2
    private val headerFont2: od.h_2
    private val pdfSettings: ne.b_2
    private val titleFont: od.h_2
    /**
     * The worker catch blocks read this and notificationBuilder, so both lateinit properties must
     * be assigned before a FileNotFoundException is handled, or Kotlin throws
     * UninitializedPropertyAccessException there instead.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Rows follow the list order; an empty list still yields a document containing the header text
     * from addDocumentHeader and the seven addHeaderText calls; vehicleName may be null and is
     * passed on unchanged.
     */
    fun exportFuelFillPdf(fileName: String, outputFile: Uri, routeCoordinateList: List<FuelFillReportData>, dateRange: String, vehicleName: String?) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        // nextInt() may be any Int, negatives included; the same id goes to prepareOutputFile and
        // to the success or failure notify call, so separate exports only share a notification if
        // two ids happen to collide.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    // FileNotFoundException raised while opening the Uri here, or anywhere else in
                    // this block, is the only exception type the catch below handles.
                    val os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = yd.n0_2(os)
                    val pdf = yd.p_2(writer)
                    pdf.i("StartPdfPage", CellText(context.getString(R.string.fuel_fill_eject), cellHeaderAndValueFont, textColorCreator))
                    val document = me.a_2(pdf, wd.d_2.A)
                    addDocumentHeader(document, dateRange, R.string.fuel_fill_eject, false, vehicleName)
                    // Seven widths, one for each addHeaderText call and for each of the seven
                    // addCellText calls per record; adding a column means changing all three
                    // together.
                    val w = te.s_2.b(floatArrayOf(30f, 70f, 130f, 130f, 90f, 180f, 290f))

                    val t = oe.k_2(w).F1()
                    addHeaderText(t, R.string.s_no)
                    addHeaderText(t, R.string.fuel_type)
                    addHeaderText(t, R.string.start_date)
                    addHeaderText(t, R.string.end_date)
                    addHeaderText(t, R.string.fuel_qty)
                    addHeaderText(t, R.string.location)
                    addHeaderText(t, R.string.address)
                    // j is the zero-based index, so the serial column reads 1, 2, 3 for a
                    // three-record list.
                    for ((j, i) in routeCoordinateList.withIndex()) {
                        addCellText(t, (j + 1).toString())
                        addCellText(t, i.reportType)
                        // PrefUtils.shouldReformatDate() is asked separately for each date cell;
                        // when it is false the raw string from the record is written unchanged.
                        addCellText(t, if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(i.startDate) else i.startDate)
                        addCellText(t, if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(i.endDate) else i.endDate)
                        // Locale.US keeps the decimal separator a dot whatever the device locale,
                        // and "%.2f" pads or rounds to two places, so 7.5 becomes "7.50".
                        addCellText(t, String.format(Locale.US, "%.2f", i.fuelQuntity))
                        addCellText(t, i.location)
                        // A null address is replaced by the localized not_found text, so a blank
                        // address never reaches the cell.
                        addCellText(t, if (i.address == null) context.resources.getString(R.string.not_found) else i.address)
                    }
                    // The table is added only after every record is in, and the completion
                    // notification follows only if adding and closing both succeed.
                    document.a1(t)
                    document.close()
                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), notificationId)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    notificationBuilder.setContentText(e.localizedMessage).setProgress(0, 0, false)
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
            }
        }.start()
    }

    /**
     * Indices passed to sheet.h run 0 for the title, 1 for the vehicle and date-range line, 2 for
     * the column labels, then from 4 onward one block per vehicle; this path has no try block
     * around the sheet building.
     */
    fun exportFuelSummaryExcel(fileName: String, outputFile: Uri, fuelSummaryDataList: List<FuelSummaryData>, dateRange: String) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                val workbook = vk.i_2()
                val sheet = workbook.n()
                val headerStyle = createHeaderStyle(workbook)
                val valueStyle = createValueStyle(workbook)
                // Eight sheet.B calls cover indices 0 to 7, one for each of the eight labels
                // placed in row 2.
                sheet.B(0, 5120)
                sheet.B(1, 3840)
                sheet.B(2, 5120)
                sheet.B(3, 5120)
                sheet.B(4, 3840)
                sheet.B(5, 6144)
                sheet.B(6, 4096)
                sheet.B(7, 4096)
                var row = sheet.h(0)
                var cell = row.s0(0)
                cell.f("Fuel Fill Eject Report")
                cell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))
                row = sheet.h(1)
                cell = row.s0(0)
                // dateRange is inserted verbatim, and playbackTitleCreator() is joined to the
                // vehicle label with no separator between them.
                cell.f("${playbackTitleCreator()}${PrefUtils.getVehicleLabel()} ${getVehicleNumber()}  date range between $dateRange")
                cell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))
                var rowIndex = 2
                row = sheet.h(rowIndex)
                cell = row.s0(0)
                cell.f("Vehicle No.")
                cell.e(headerStyle)
                cell = row.s0(1)
                cell.f("Mileage")
                cell.e(headerStyle)
                cell = row.s0(2)
                cell.f("Avg. Speed(${ByteSizeFormatter.getSpeedUnit(context)})")
                cell.e(headerStyle)
                cell = row.s0(3)
                cell.f("Max. Speed(${ByteSizeFormatter.getSpeedUnit(context)})")
                cell.e(headerStyle)
                cell = row.s0(4)
                cell.f("Movement Time")
                cell.e(headerStyle)
                cell = row.s0(5)
                cell.f("Engine operation Time")
                cell.e(headerStyle)
                cell = row.s0(6)
                cell.f("Initial Value")
                cell.e(headerStyle)
                cell = row.s0(7)
                cell.f("Final Value")
                cell.e(headerStyle)
                // one blank row between the column headers and the first vehicle
                rowIndex += 2
                // Each vehicle takes 2 + n indices, where n is its day count; a vehicle with two
                // days starting at 4 uses 4 for its number, 5 and 6 for the days and 7 for Total,
                // so the next vehicle starts at 8.
                for (value in fuelSummaryDataList) {
                    row = sheet.h(rowIndex++)
                    // The vehicle number is written in column 4 with the header style, while its
                    // daily and Total rows start at column 0.
                    cell = row.s0(4)
                    cell.e(headerStyle)
                    cell.f(value.vehicleNo)
                    val dayWiseFuelSummary = value.dayWiseFuelSummary
                    // When dayWiseFuelSummary is null, no daily rows are written and the Total row
                    // directly follows the vehicle-number row.
                    if (dayWiseFuelSummary != null) {
                        for (fuelSummary in dayWiseFuelSummary) {
                            row = sheet.h(rowIndex++)
                            cell = row.s0(0)
                            cell.f(fuelSummary.date)
                            cell.e(valueStyle)
                            cell = row.s0(1)
                            cell.a(fuelSummary.distance)
                            cell.e(valueStyle)
                            cell = row.s0(2)
                            cell.a(fuelSummary.avgSpeed)
                            cell.e(valueStyle)
                            cell = row.s0(3)
                            cell.a(fuelSummary.maxSpeed)
                            cell.e(valueStyle)
                            cell = row.s0(4)
                            cell.f(fuelSummary.mTime)
                            cell.e(valueStyle)
                            cell = row.s0(5)
                            cell.f(fuelSummary.eTime)
                            cell.e(valueStyle)
                            cell = row.s0(6)
                            cell.a(fuelSummary.initialVolume)
                            cell.e(valueStyle)
                            cell = row.s0(7)
                            cell.a(fuelSummary.finalVolume)
                            cell.e(valueStyle)
                        }
                    }
                    // The Total row takes its figures from the FuelSummaryData itself, not from
                    // sums of the daily rows above.
                    row = sheet.h(rowIndex++)
                    cell = row.s0(0)
                    cell.f("Total")
                    cell.e(headerStyle)
                    cell = row.s0(1)
                    cell.a(value.distance)
                    cell.e(valueStyle)
                    cell = row.s0(2)
                    cell.a(value.avgSpeed)
                    cell.e(valueStyle)
                    cell = row.s0(3)
                    cell.a(value.maxSpeed)
                    cell.e(valueStyle)
                    cell = row.s0(4)
                    cell.f(value.mTime)
                    cell.e(valueStyle)
                    cell = row.s0(5)
                    cell.f(value.eTime)
                    cell.e(valueStyle)
                    cell = row.s0(6)
                    cell.a(value.initialVolume)
                    cell.e(valueStyle)
                    cell = row.s0(7)
                    cell.a(value.finalVolume)
                    cell.e(valueStyle)
                }
                // Runs on the worker thread once the last vehicle's Total row is written, passing
                // the same notification id given to prepareOutputFile.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }

    fun exportFuelSummaryPdf(fileName: String, outputFile: Uri, fuelSummaryDataList: List<FuelSummaryData>, dateRange: String) {
        // The same font reassignment as in exportFuelFillPdf, done before the worker starts for
        // the same reason.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()

        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = yd.n0_2(os)
                    val pdf = yd.p_2(writer)
                    pdf.i("StartPdfPage", CellText("Fuel Summary Report", cellHeaderAndValueFont, textColorCreator))
                    // Passes wd.d_2.A.y() where exportFuelFillPdf passes wd.d_2.A, so the two PDF
                    // exports build their document differently.
                    val document = me.a_2(pdf, wd.d_2.A.y())
                    document.a1(oe.j_2("Fuel Summary Report").T0(33f).U0(te.p_2.CENTER).a1(20f))
                    document.a1(oe.j_2("${playbackTitleCreator()}${PrefUtils.getVehicleLabel()} ${getVehicleNumber()} fuel summary report between $dateRange")
                        .T0(20f).U0(te.p_2.CENTER).a1(10f))

                    // Eight widths, one for each of the eight labels and for each group of eight
                    // values added per vehicle and per day.
                    val t = oe.k_2(te.s_2.b(floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)))
                    // The accent color is parsed from a string resource, so that resource has to
                    // hold text that od.n_2.f accepts.
                    val color = od.n_2.f(context.resources.getString(R.string.color_accent))
                    val color2 = od.n_2.f("#808080")
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Vehicle").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Mileage").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Avg. Speed(${ByteSizeFormatter.getSpeedUnit(context)})").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Max. Speed(${ByteSizeFormatter.getSpeedUnit(context)})").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Movement Time").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Engine Operation Time").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Initial Volume").R0(od.d_2.l)))
                    t.j1(oe.d_2().D0(color).h1(oe.j_2("Final Volume").R0(od.d_2.l)))
                    val color1 = od.n_2.f(context.resources.getString(R.string.fuel_summary_report_bg))
                    // For each vehicle the loop makes eight h1 calls for its totals, eight i1
                    // calls for the day labels on color1, then eight h1 calls per day; a vehicle
                    // with three days therefore makes 40 calls.
                    for (value in fuelSummaryDataList) {
                        t.h1(value.vehicleNo)
                        // Numbers are written with toString(), without the fixed two-decimal
                        // formatting used in the fuel fill export.
                        t.h1(value.distance.toString())
                        t.h1(value.avgSpeed.toString())
                        t.h1(value.maxSpeed.toString())
                        t.h1(value.movementTime.toString())
                        t.h1(value.engineTime.toString())
                        t.h1(value.initialVolume.toString())
                        t.h1(value.finalVolume.toString())

                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Date").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Mileage").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Avg. Speed(${ByteSizeFormatter.getSpeedUnit(context)})").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Max. Speed(${ByteSizeFormatter.getSpeedUnit(context)})").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Movement Time").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Engine Operation Time").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Initial Volume").R0(od.d_2.l)))
                        t.i1(oe.d_2().D0(color1).h1(oe.j_2("Final Volume").R0(od.d_2.l)))

                        // The day label cells above are added even when this is null, so a vehicle
                        // with no daily data still gets its label group.
                        val dayWiseFuelSummary = value.dayWiseFuelSummary
                        if (dayWiseFuelSummary != null) {
                            for (fuelSummary in dayWiseFuelSummary) {
                                t.h1(fuelSummary.date)
                                t.h1(fuelSummary.distance.toString())
                                t.h1(fuelSummary.avgSpeed.toString())
                                t.h1(fuelSummary.maxSpeed.toString())
                                t.h1(fuelSummary.movementTime.toString())
                                t.h1(fuelSummary.engineTime.toString())
                                t.h1(fuelSummary.initialVolume.toString())
                                t.h1(fuelSummary.finalVolume.toString())
                            }
                        }
                    }
                    // te.s_2.c(100f) is applied through g1 as the table is added, and then the
                    // document is closed.
                    document.a1(t.g1(te.s_2.c(100f)))
                    document.close()
                    // This sits inside the try, so the completion notification is posted only when
                    // the whole document was written and closed.
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    notificationBuilder.setContentText(e.localizedMessage).setProgress(0, 0, false)
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
            }
        }.start()
    }

    /**
     * Holders of the fuel view authority are handed to generateGeofenceReport, and everything
     * below this check is skipped for them.
     */
    fun exportGeofenceExcel(fileName: String, outputFile: Uri,
                            reportDataList: List<GeofenceReportModel>, dateRange: String, vehicleName: String?) {
        val authorities = PrefUtils.getAuthorities()
        // A null authorities value is treated the same as lacking the fuel view authority.
        if (authorities != null && authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.authority)) {
            generateGeofenceReport(fileName, outputFile, reportDataList, dateRange, vehicleName)
            return
        }
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            // These property initializers run when the anonymous Thread is constructed on the
            // calling thread, before start(); only run() executes on the new thread.
            val workbook = vk.i_2()
            val sheet = workbook.n()
            val headerStyle = createHeaderStyle(workbook)
            val valueStyle = createValueStyle(workbook)
            override fun run() {
                sheet.B(0, 4608)
                sheet.B(1, 5120)
                sheet.B(2, 4352)
                sheet.B(3, 4352)
                sheet.B(4, 4352)
                var row = sheet.h(0)
                var cell = row.s0(0)
                cell.f(context.resources.getString(R.string.geofence_report))
                cell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))
                row = sheet.h(1)
                cell = row.s0(0)
                // formatDateRange receives the raw dateRange together with the possibly null
                // vehicleName.
                cell.f(formatDateRange(dateRange, vehicleName))
                cell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))
                row = sheet.h(2)
                cell = row.s0(0)
                cell.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.e(headerStyle)
                cell = row.s0(1)
                cell.f(context.resources.getString(R.string.geofenceName))
                cell.e(headerStyle)
                cell = row.s0(2)
                cell.f(context.resources.getString(R.string.arrival_time))
                cell.e(headerStyle)
                cell = row.s0(3)
                cell.f(context.resources.getString(R.string.departure_time))
                cell.e(headerStyle)
                cell = row.s0(4)
                cell.f(context.resources.getString(R.string.halt_time))
                cell.e(headerStyle)
                // With an empty list the range 1..0 is empty and no data rows are written.
                for (i in 1..reportDataList.size) {
                    val model = reportDataList[i - 1]
                    // i + 3 puts the first record at index 4, leaving index 3 unused after the
                    // labels at 2; five records fill indices 4 to 8.
                    row = sheet.h(i + 3)
                    cell = row.s0(0)
                    // Every row gets getVehicleNumber() rather than a value taken from the model,
                    // so all rows show the same vehicle number.
                    cell.f(getVehicleNumber())
                    cell.e(valueStyle)
                    cell = row.s0(1)
                    cell.f(model.name)
                    cell.e(valueStyle)
                    cell = row.s0(2)
                    cell.f(if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(model.inTime) else model.inTime)
                    cell.e(valueStyle)
                    cell = row.s0(3)
                    cell.f(if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(model.outTime) else model.outTime)
                    cell.e(valueStyle)
                    cell = row.s0(4)
                    cell.f(model.haltTime)
                    cell.e(valueStyle)
                }
                // The worker hands the finished workbook to writePdfDocument along with this
                // export's notification id.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
