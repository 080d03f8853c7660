/*
 * Builds fuel reports as files written to a caller-supplied Uri: a landscape PDF table of fuel
 * consumption records, and a one-sheet legacy Excel (.xls) workbook of fuel fill and eject events.
 * Each export picks a random notification id, passes it to prepareOutputFile, and then starts a
 * Thread that builds the document and hands the same id to the finishing call. The PDF path holds
 * the instance lock while it sets the shared cell font, adds a per-page header, fills the table
 * and calls notifyDownloadComplete. The workbook path writes title, subtitle and header rows, then
 * one row per record, and ends with writePdfDocument.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.itextpdf.io.font.FontProgram
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.UnitValue
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import java.util.Locale
import java.util.Random
import ne.b_2
import od.h_2
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.util.CellRangeAddress

/**
 * Exports return at once; all document building happens on a new worker thread per call, using the
 * stored context for strings, units and the content resolver.
 */
class ReportDownloader(var context: Context) {
    /**
     * Source for cellHeaderAndValueFont; a fresh PdfFont with Cp1252 encoding is made from it at
     * the start of every PDF export.
     */
    private val pdfFontProgram: FontProgram

    private val pdfSettings: b_2
    lateinit var vehicleNumber: String
    private lateinit var dateRange: String
    private val cellDTO: h_2


    /**
     * Reassigned by each PDF export and passed to the page-header handler, so it is only set
     * inside the synchronized block.
     */
    private lateinit var cellHeaderAndValueFont: PdfFont
    private val headerFont: h_2
    private val titleFont: h_2
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager



    /**
     * The call returns right after prepareOutputFile; the PDF is written later on a background
     * thread. Every element of reportDataList must be a FuelConsumptionReportDTO. Any other
     * element makes the cast throw, the catch below prints it, and no completion notification is
     * sent.
     */
    fun exportFuelConsumptionPdf(fileName: String, outputFile: Uri, reportDataList: List<Any?>, dateRange: String, subtitle: String?) {
        // The same random id links the notification from prepareOutputFile to the one from
        // notifyDownloadComplete.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                // Locks on the ReportDownloader instance, so PDF exports from one instance run one
                // after another. The workbook export does not take this lock.
                synchronized(this@ReportDownloader) {

                try {
                    // The font is created on the worker thread while it holds the lock, so only one
                    // export at a time reads this field.
                    cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")

                    // Prepare output stream
                    context.contentResolver.openOutputStream(outputFile, "w").use { stream ->
                    val writer = PdfWriter(stream)
                    val pdf = PdfDocument(writer)

                    // Add header
                    val title = context.getString(R.string.fuel_consumption)
                    // A START_PAGE handler runs for every new page, so the title header is
                    // repeated on each page of a long table, not just the first.
                    pdf.addEventHandler(
                        PdfDocumentEvent.START_PAGE,
                        CellText(title, cellHeaderAndValueFont, createTextColor())
                    )

                    // Add title
                    val pageSize = PageSize.A.rotate()
                    val document = Document(pdf, pageSize)
                    addPageTitle(document, dateRange, R.string.fuel_consumption)

                    // Add table headers, one column width per header cell.
                    val columnWidths = UnitValue.b(floatArrayOf(30f, 100f, 100f, 100f, 50f,
                        200f, 200f, 200f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f,))
                    val table = Table(columnWidths)
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.date)
                    // Header labels that carry units add the current unit in parentheses, taken
                    // from DistanceUnits at export time, so headers follow the user's unit
                    // setting.
                    addStringHeader(table, context.resources.getString(R.string.initial_fuel) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addStringHeader(table, context.resources.getString(R.string.final_fuel) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addStringHeader(table, context.resources.getString(R.string.dist) + ". (" + DistanceUnits.getDistanceUnit(context) + ")")
                    addHeaderCell(table, R.string.engine_hrs)
                    addHeaderCell(table, R.string.engine_hrs_motion)
                    addHeaderCell(table, R.string.engine_hrs_idle)
                    addStringHeader(table, context.resources.getString(R.string.total_fuel_cons) + ". (" + DistanceUnits.getFuelUnit(context) + ")")
                    addStringHeader(table, context.resources.getString(R.string.cons_in_motion) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addStringHeader(table, context.resources.getString(R.string.cons_in_idle) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderCell(table, R.string.total_fuel_filled)
                    addHeaderCell(table, R.string.total_fillings)
                    addStringHeader(table, context.resources.getString(R.string.fuel_theft) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderCell(table, R.string.total_thefts)
                    addStringHeader(table, context.resources.getString(R.string.avg) + ".")
                    addStringHeader(table, context.resources.getString(R.string.avg_speed) + " (" + DistanceUnits.getSpeedUnit(context) + ")")
                    addStringHeader(table, context.resources.getString(R.string.max_speed) + " (" + DistanceUnits.getSpeedUnit(context) + ")")

                    // Add data rows
                    var i = 0
                    for (`object` in reportDataList) {
                        i++
                        val fuelConsumptionReportDTO = `object` as FuelConsumptionReportDTO
                        addCell(table, i.toString())
                        // Dates are shown as the raw string unless the preference asks for
                        // reformatting.
                        val added: String = if (PrefUtils.shouldReformatDates()) {
                            DateFormatter.reformatDateTime(fuelConsumptionReportDTO.added)
                        } else {
                            fuelConsumptionReportDTO.added
                        }
                        addCell(table, added)
                        // Numbers are formatted with Locale.US so the decimal separator is always
                        // a dot, for example 12.5 becomes "12.50".
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.initialFuel))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.finalFuel))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.distance))
                        // Total engine hours are the sum of running and idle durations, so this
                        // column always equals the next two columns added together.
                        addCell(table, DateFormatter.formatShortHms(fuelConsumptionReportDTO.runningDuration + fuelConsumptionReportDTO.idleDuration))
                        addCell(table, DateFormatter.formatShortHms(fuelConsumptionReportDTO.runningDuration))
                        addCell(table, DateFormatter.formatShortHms(fuelConsumptionReportDTO.idleDuration))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelConsume))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.runningFuelConsumption))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.idleFuelConsumption))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelFilled))
                        addCell(table, fuelConsumptionReportDTO.fuelFillCount.toString())
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelTheft))
                        addCell(table, fuelConsumptionReportDTO.fuelEjectCount.toString())
                        // This guard avoids dividing by zero, which would print Infinity or NaN.
                        // Otherwise the value is distance per unit of fuel: distance 120.0 and
                        // fuelConsume 8.0 give "15.00".
                        if (fuelConsumptionReportDTO.fuelConsume == 0.0) {
                            addCell(table, "0")
                        } else {
                            addCell(
                                table,
                                String.format(
                                    Locale.US,
                                    "%.2f",
                                    fuelConsumptionReportDTO.distance / fuelConsumptionReportDTO.fuelConsume
                                )
                            )
                        }
                        // toInt truncates rather than rounds, so a speed of 45.9 is shown as "45".
                        addCell(table, fuelConsumptionReportDTO.averageSpeed.toInt().toString())
                        addCell(table, fuelConsumptionReportDTO.maxSpeed.toInt().toString())
                    }
                    // The table is added only after all rows are built. Closing the document
                    // writes and closes the PDF, and this must finish before the completion
                    // notification.
                    document.add(table.g1(UnitValue.c(100f)))
                    document.close()
                    val title1 =
                        context.resources.getString(R.string.pdf)
                    // Only reached when every step above succeeded, so a failed export never shows
                    // a completed download.
                    notifyDownloadComplete(outputFile, title1, notificationId)
                    }
                } catch (e: Exception) {
                    // Any failure, including an I/O error or a bad cast, is only printed; the
                    // caller is not told.
                    e.printStackTrace()
                }
                }
            }
        }.start()
    }

    /**
     * Runs without the instance lock and does not catch exceptions, so a non-FuelFillReportData
     * element ends the thread before writePdfDocument is called.
     */
    fun exportFuelFillEjectWorkbook(fileName: String, outputFile: Uri, routeCoordinateList: List<Any?>, dateRange: String, subtitle: String?) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {

                val workbook = HSSFWorkbook()
                val reportHeader = workbook.createSheet()
                val headerCellStyle = createHeaderStyle(workbook)
                val headerValueStyle = createValueStyle(workbook)

                // POI column widths are in 1/256ths of a character, so 2560 is about 10
                // characters, 5120 is 20, 3584 is 14 and 7680 is 30.
                reportHeader.setColumnWidth(0, 2560)
                reportHeader.setColumnWidth(1, 5120)
                reportHeader.setColumnWidth(2, 5120)
                reportHeader.setColumnWidth(3, 3584)
                reportHeader.setColumnWidth(4, 7680)
                reportHeader.setColumnWidth(5, 5120)

                val reportHeaderRow = reportHeader.createRow(0)
                var reportCell = reportHeaderRow.createCell(0)
                reportCell.setCellValue(context.resources.getString(R.string.fuel_fill_eject))
                reportCell.setCellStyle(headerCellStyle)

                // The title spans columns 0 to 4 of row 0; the arguments are first row, last row,
                // first column, last column.
                reportHeader.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val fuelFillEjectHeadersubtitle = reportHeader.createRow(1)
                val headerSubTitleCell = fuelFillEjectHeadersubtitle.createCell(0)
                // Row 1 holds the formatted date range with the optional subtitle, merged across
                // the same columns as the title.
                headerSubTitleCell.setCellValue(formatDateRange(dateRange, subtitle))
                headerSubTitleCell.setCellStyle(headerCellStyle)

                reportHeader.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Row 2 holds the six column headers, so data starts at row 3.
                val reportHeaderRow1 = reportHeader.createRow(2)
                var headerCell = reportHeaderRow1.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.fuel_type))
                headerCell.setCellStyle(headerCellStyle)
                headerCell = reportHeaderRow1.createCell(1)
                headerCell.setCellValue(context.resources.getString(R.string.start_date))
                headerCell.setCellStyle(headerCellStyle)
                headerCell = reportHeaderRow1.createCell(2)
                headerCell.setCellValue(context.resources.getString(R.string.end_date))
                headerCell.setCellStyle(headerCellStyle)
                headerCell = reportHeaderRow1.createCell(3)
                headerCell.setCellValue(context.resources.getString(R.string.fuel_qty) + "(" + DistanceUnits.getFuelUnit(context) + ")")
                headerCell.setCellStyle(headerCellStyle)
                headerCell = reportHeaderRow1.createCell(4)
                headerCell.setCellValue(context.resources.getString(R.string.location))
                headerCell.setCellStyle(headerCellStyle)
                headerCell = reportHeaderRow1.createCell(5)
                headerCell.setCellValue(context.resources.getString(R.string.address))
                headerCell.setCellStyle(headerCellStyle)



                // The loop runs i from 1, so record i-1 goes to sheet row i+2: the first record
                // lands in row 3. An empty list gives an empty range and a sheet with only the
                // header rows.
                for (i in 1..routeCoordinateList.size) {
                    val fuelFillEjectReportDTO: FuelFillReportData = routeCoordinateList.get(i - 1) as FuelFillReportData
                    val reportRow = reportHeader.createRow(i + 2)

                    reportCell = reportRow.createCell(0)
                    reportCell.setCellValue(fuelFillEjectReportDTO.reportType)
                    reportCell.setCellStyle(headerValueStyle)

                    var startDate: String = ""
                    var endDate: String = ""


                    val startDateCell = reportRow.createCell(1)
                    val endDateCell = reportRow.createCell(2)

                    // The same date preference as in the PDF decides whether start and end dates
                    // are reformatted before being stored as text.
                    if (PrefUtils.shouldReformatDates()) {
                        startDate = DateFormatter.reformatDateTime(fuelFillEjectReportDTO.startDate)
                        startDateCell.setCellValue(startDate)
                        endDate = DateFormatter.reformatDateTime(fuelFillEjectReportDTO.endDate)
                        endDateCell.setCellValue(endDate)
                    } else {
                        startDate = fuelFillEjectReportDTO.startDate
                        startDateCell.setCellValue(startDate)
                        endDate = fuelFillEjectReportDTO.endDate
                        endDateCell.setCellValue(endDate)
                    }


                    startDateCell.setCellStyle(headerValueStyle)
                    endDateCell.setCellStyle(headerValueStyle)

                    val fuelQuantityCell = reportRow.createCell(3)
                    // Quantity is stored as text with the unit appended, for example 12.5 becomes
                    // "12.50 " followed by the unit, so the cell cannot be used as a number in the
                    // spreadsheet.
                    fuelQuantityCell.setCellValue(String.format(Locale.US, "%.2f " + DistanceUnits.getFuelUnit(context), fuelFillEjectReportDTO.fuelQuntity))
                    fuelQuantityCell.setCellStyle(headerValueStyle)

                    val reportLoactionCell = reportRow.createCell(4)
                    reportLoactionCell.setCellValue(fuelFillEjectReportDTO.location)
                    reportLoactionCell.setCellStyle(headerValueStyle)
                    val reportaddressCell = reportRow.createCell(5)
                    // A null address is replaced by the localized not-found text so the cell is
                    // never left empty.
                    val addressValue = if (fuelFillEjectReportDTO.address == null) context.resources.getString(R.string.not_found) else fuelFillEjectReportDTO.address
                    reportaddressCell.setCellValue(addressValue)
                    reportaddressCell.setCellStyle(headerValueStyle)
                }
                // Called only after every row is built, passing the same notification id given to
                // prepareOutputFile.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
