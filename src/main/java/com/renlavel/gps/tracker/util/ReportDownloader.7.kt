/*
 * Builds a fuel-consumption spreadsheet from a list of report entries and hands it on for writing
 * to a chosen output Uri. exportFuelConsumptionExcel calls prepareOutputFile with a random id,
 * creates the workbook and its two cell styles on the calling thread, then fills the sheet on a
 * new background thread. That thread ends by passing the same workbook and id to writePdfDocument.
 * Rows 0 and 1 hold a merged title and subtitle, row 2 holds seventeen column headers with unit
 * suffixes from SpeedUnit, and each entry lands on its own row below them.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import ed.FontProgram
import el.CellRangeAddress
import me.Document
import od.Color2
import oe.Table
import ne.SettingsStore
import te.ColumnWidths
import vd.PdfFont
import vd.PdfFontFactory
import vk.Cell
import vk.Sheet
import vk.Workbook
import wd.PageSize
import yd.PdfDocument
import yd.PdfWriter
import java.util.Locale
import java.util.Random

class ReportDownloader(var context: Context, private val pdfSettings: SettingsStore) {

    private val pdfFontProgram: FontProgram
    private val headerTextColor: Color2

    var dateRange: String = ""
    /**
     * The export method's dateRange parameter shadows the property above, so the export reads the
     * argument and never this property.
     */
    var vehicleNumber: String = ""

    private lateinit var cellHeaderAndValueFont: PdfFont
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Returns as soon as the worker thread starts; the shown code gives the caller no completion
     * signal, and an exception inside the thread is not caught here. An empty reportDataList still
     * produces the three header rows.
     */
    fun exportFuelConsumptionExcel(fileName: String, outputFile: Uri, reportDataList: List<FuelConsumptionReportDTO>,  dateRange: String, vehNo: String?,) {

        // The same id is passed to prepareOutputFile now and to writePdfDocument at the end,
        // linking the two calls. nextInt() can return any int, including negative values.
        val randomID = Random().nextInt()
        prepareOutputFile(fileName, randomID)

        // The workbook and both styles are built before the thread starts, and the thread's lambda
        // captures them.
        val wb1: Workbook = Workbook()
        val sheet1: Sheet = wb1.createSheet()
        val header = createHeaderStyle(wb1)
        val style = createValueStyle(wb1)

        Thread {
            // Set column widths
            sheet1.setColumnWidth(0, 4608)  // Date column
            sheet1.setColumnWidth(1, 3840)  // Initial Fuel
            sheet1.setColumnWidth(2, 3840)  // Final Fuel

            // Columns 3 through 16 share one width. If a column is added past index 16, this bound
            // must grow to match.
            for (i in 3..16) {
                sheet1.setColumnWidth(i, 5120)  // Other columns
            }

            var cell: Cell?
            var row = sheet1.createRow(0)

            // Main header row
            cell = row.createCell(0)
            cell.setCellValue(context.resources.getString(R.string.fuel_consumption))
            cell.cellStyle = header
            // The title merge covers only columns 0 to 4, the first five of the seventeen columns.
            sheet1.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

            // Subtitle row
            row = sheet1.createRow(1)
            cell = row.createCell(0)
            // vehNo may be null and is passed as is; how null is rendered is up to
            // formatDateRange.
            cell.setCellValue(formatDateRange(dateRange, vehNo))
            cell.cellStyle = header
            sheet1.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

            // Column headers row
            row = sheet1.createRow(2)

            // Create header cells with proper units
            cell = row.createCell(0)
            cell.setCellValue(context.resources.getString(R.string.date))
            cell.cellStyle = header

            // Unit labels are looked up through SpeedUnit with the current context on each header,
            // so the headers follow whatever units that object reports at export time.
            val units = SpeedUnit

            cell = row.createCell(1)
            cell.setCellValue("${context.resources.getString(R.string.initial_fuel)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(2)
            cell.setCellValue("${context.resources.getString(R.string.final_fuel)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(3)
            cell.setCellValue("${context.resources.getString(R.string.distance)}(${units.distanceUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(4)
            cell.setCellValue(context.resources.getString(R.string.engine_hrs))
            cell.cellStyle = header

            cell = row.createCell(5)
            cell.setCellValue(context.resources.getString(R.string.engine_hrs_motion))
            cell.cellStyle = header

            cell = row.createCell(6)
            cell.setCellValue(context.resources.getString(R.string.engine_hrs_idle))
            cell.cellStyle = header

            cell = row.createCell(7)
            cell.setCellValue("${context.resources.getString(R.string.fuel_consumed)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(8)
            cell.setCellValue("${context.resources.getString(R.string.consumed_in_motion)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(9)
            cell.setCellValue("${context.resources.getString(R.string.fuel_in_idle)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(10)
            cell.setCellValue("${context.resources.getString(R.string.total_fuel_filled)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(11)
            cell.setCellValue(context.resources.getString(R.string.total_fillings))
            cell.cellStyle = header

            cell = row.createCell(12)
            cell.setCellValue("${context.resources.getString(R.string.fuel_theft)}(${units.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(13)
            cell.setCellValue(context.resources.getString(R.string.total_thefts))
            cell.cellStyle = header

            cell = row.createCell(14)
            cell.setCellValue(context.resources.getString(R.string.average))
            cell.cellStyle = header

            cell = row.createCell(15)
            cell.setCellValue("${context.resources.getString(R.string.avg_speed)}(${units.speedUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(16)
            cell.setCellValue("${context.resources.getString(R.string.max_speed)}(${units.speedUnit(context)})")
            cell.cellStyle = header

            // Data rows
            for (i in reportDataList.indices) {
                val fuelReport = reportDataList[i]
                // Offset by 3 because rows 0 to 2 hold the title, subtitle and column headers. The
                // first entry goes to row 3, the tenth to row 12.
                row = sheet1.createRow(i + 3)

                // Date column
                cell = row.createCell(0)

                // PrefUtils.reformatDates chooses whether the raw added value is passed through
                // DateTimeUtils.reformatDateTime or written unchanged.
                val date = if (PrefUtils.reformatDates) DateTimeUtils.reformatDateTime(fuelReport.added) else fuelReport.added
                cell.setCellValue(date)
                cell.cellStyle = style

                // Initial Fuel
                cell = row.createCell(1)
                // Locale.US forces a dot as the decimal separator whatever the device locale.
                // Values are written as text strings, not numeric cells, so spreadsheet formulas
                // will not treat them as numbers.
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.initialFuel))
                cell.cellStyle = style

                // Final Fuel
                cell = row.createCell(2)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.finalFuel))
                cell.cellStyle = style

                // Distance
                cell = row.createCell(3)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.distance))
                cell.cellStyle = style

                // Engine Hours
                cell = row.createCell(4)
                // Total engine hours are running plus idle duration, summed as Long before
                // formatting. For example, running 3600 and idle 600 give 4200, which goes to
                // formatShortHms.
                cell.setCellValue(DateTimeUtils.formatShortHms(fuelReport.runningDuration.toLong() + fuelReport.idleDuration))
                cell.cellStyle = style

                // Engine Hours in Motion
                cell = row.createCell(5)
                cell.setCellValue(DateTimeUtils.formatShortHms(fuelReport.runningDuration))
                cell.cellStyle = style

                // Engine Hours in Idle
                cell = row.createCell(6)
                cell.setCellValue(DateTimeUtils.formatShortHms(fuelReport.idleDuration))
                cell.cellStyle = style

                // Fuel Consumed
                cell = row.createCell(7)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.fuelConsume))
                cell.cellStyle = style

                // Fuel in Motion
                cell = row.createCell(8)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.runningFuelConsumption))
                cell.cellStyle = style

                // Fuel in Idle
                cell = row.createCell(9)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.idleFuelConsumption))
                cell.cellStyle = style

                // Total Fuel Filled
                cell = row.createCell(10)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.fuelFilled))
                cell.cellStyle = style

                // Total Fillings
                cell = row.createCell(11)
                // Fill and theft counts are written as plain integer text with no decimal
                // formatting.
                cell.setCellValue(fuelReport.fuelFillCount.toString())
                cell.cellStyle = style

                // Fuel Theft
                cell = row.createCell(12)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.fuelTheft))
                cell.cellStyle = style

                // Total Thefts
                cell = row.createCell(13)
                cell.setCellValue(fuelReport.fuelEjectCount.toString())
                cell.cellStyle = style

                // Average
                cell = row.createCell(14)
                // The exact-zero check keeps the distance/consumption division from producing
                // Infinity or NaN. With distance 120.0 and consumption 8.0, the cell shows
                // "15.00"; with consumption 0.0 it shows "0".
                if (fuelReport.fuelConsume == 0.0) {
                    cell.setCellValue("0")
                } else {
                    cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.distance / fuelReport.fuelConsume))
                }
                cell.cellStyle = style

                // Average Speed
                cell = row.createCell(15)
                // The speed is rounded to two decimals, parsed back and truncated toward zero. For
                // example, 57.989 becomes "57.99", then 57.99, then 57. The parse back works
                // because Locale.US always writes a dot.
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.averageSpeed).toDouble().toInt().toString())
                cell.cellStyle = style

                // Max Speed
                cell = row.createCell(16)
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.maxSpeed).toDouble().toInt().toString())
                cell.cellStyle = style
            }

            // Called only after every row is filled, on the same background thread.
            writePdfDocument(outputFile, wb1, randomID)
        }.start()
    }

}
