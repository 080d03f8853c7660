/*
 * Turns already-fetched report models into .xls spreadsheets (Apache POI) and PDFs (iText), one
 * method per report and format. Every export draws a random int id, passes it to prepareOutputFile
 * on the calling thread, then starts a worker thread that builds the file and hands the same id to
 * writePdfDocument (spreadsheets) or showDownloadNotification (PDFs). Spreadsheets put a merged
 * title in row 0, a merged subtitle in row 1, headers in row 2 and data from row 3. Every PDF
 * export first sets the shared cellHeaderAndValueFont field, and all but createDayWiseKmPdf
 * register a HeaderCellEvent for page starts before filling a Table in header order.
 */
package com.renlavel.gps.tracker.util

import android.content.Context
import android.net.Uri
import com.itextpdf.kernel.colors.ColorConstants
import com.itextpdf.kernel.colors.WebColors
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.IBlockElement
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.AreaBreakType
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.rytmap.gps.R
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Locale
import java.util.Random
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.util.CellRangeAddress

/**
 * The report screens' exports (travel summary, coins, vehicle log, day-wise km, fuel chart, video
 * analysis, driver assignment, driving behaviour). Fonts, colours, table cells and the download
 * notifications are ReportDownloader's, so an instance also does every ReportDownloader export.
 */
class ReportExporter(context: Context, vehicleNumber: String?) : ReportDownloader(context, vehicleNumber) {

    /**
     * Writes one row per TravelSummaryRecord, in list order. vehicleNumber picks the layout. When
     * it is null or empty (fleet view), an alias column follows the vehicle column, giving six
     * columns; otherwise there are five. The method returns as soon as the worker thread starts,
     * and the sheet is built only inside run().
     */
    fun exportTravelSummaryExcel(fileName: String, outputFile: Uri, reportDataList: List<TravelSummaryRecord>, dateRange: String, extraRange: String?) {
        // The same id goes to prepareOutputFile now and to writePdfDocument at the end of run(),
        // so both calls refer to the same download.
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        // The property initializers of this anonymous Thread run while the object is constructed,
        // on the calling thread. Only run() executes on the worker thread.
        object : Thread() {
            // HSSFWorkbook produces the legacy binary .xls format; a single sheet is created with
            // the default name.
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()

            // Both styles are created from this workbook because a POI cell style can only be
            // applied to cells of the workbook that made it.
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {

                // ✅ Column widths
                sheet.setColumnWidth(0, 256 * 20)

                // POI column widths are in 1/256ths of a character, so 256 * 17 is about seventeen
                // characters. Widths are set for columns 0 to 4 in fleet view and 0 to 3 for a
                // single vehicle; any column beyond those keeps the sheet's default width.
                if (vehicleNumber.isNullOrEmpty()) {
                    sheet.setColumnWidth(1, 256 * 17)
                    sheet.setColumnWidth(2, 256 * 17)
                    sheet.setColumnWidth(3, 256 * 10)
                    sheet.setColumnWidth(4, 256 * 10)
                } else {
                    sheet.setColumnWidth(1, 256 * 17)
                    sheet.setColumnWidth(2, 256 * 17)
                    sheet.setColumnWidth(3, 256 * 10)
                }

                // ✅ Title
                val titleRow = sheet.createRow(0)
                // Row 0 holds the report title in column A. The merge below spans A to E whatever
                // the column count.
                val titleCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.travel_summary_report))
                titleCell.setCellStyle(headerStyle)
                // The arguments are first row, last row, first column and last column, all
                // zero-based and inclusive, so this merges A1:E1.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // ✅ Subtitle (Date range / Vehicle data)
                val subTitleRow = sheet.createRow(1)
                val subTitleCell = subTitleRow.createCell(0)

                // deviceInfo and the user name are joined with no separator. Fleet view then adds
                // the date-range phrase and dateRange. A single vehicle instead adds its number
                // cut by truncateText with 12. After the number comes either " (" plus extraRange
                // truncated the same way plus ")" or, when extraRange is null or empty, the
                // date-range phrase and dateRange. For example, extraRange "Shift A" gives
                // "...<vehicle> (Shift A)" with no dates at all.
                val subtitle: String
                if (vehicleNumber.isNullOrEmpty()) {
                    subtitle = (deviceInfo + PrefUtils.getUserName() + " " + context.getString(R.string.date_range_between) + " " + dateRange)
                } else {
                    // The `?: ""` only satisfies the non-null parameter; this branch runs only
                    // when vehicleNumber is non-empty.
                    subtitle = (deviceInfo + PrefUtils.getUserName() + " " + truncateText(vehicleNumber ?: "", 12) + (if (!extraRange.isNullOrEmpty()) " (" + truncateText(
                        extraRange, 12
                    ) + ")"
                    else " " + context.getString(R.string.date_range_between) + " " + dateRange))
                }

                subTitleCell.setCellValue(subtitle)
                subTitleCell.setCellStyle(headerStyle)
                // Same A to E merge for the subtitle in row 1.
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // ✅ Header row
                val headerRow = sheet.createRow(2)

                // Header row 2 must list the same columns in the same order as each data row
                // below. The optional alias column is handled by the same vehicleNumber test in
                // both places.
                val vehicleCell = headerRow.createCell(0)
                vehicleCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleCell.setCellStyle(headerStyle)

                // col is the next free column index, and each createCell(col++) claims one. In
                // fleet view the columns are alias 1, distance 2, running 3, idle 4 and stop 5.
                // For a single vehicle they are distance 1, running 2, idle 3 and stop 4.
                var col = 1

                if (vehicleNumber.isNullOrEmpty()) {
                    val aliasCell = headerRow.createCell(col++)
                    aliasCell.setCellValue(context.resources.getString(R.string.alias))
                    aliasCell.setCellStyle(headerStyle)
                }

                val totalDistCell = headerRow.createCell(col++)
                // The unit label comes from DistanceUnits when the export runs, so it reflects the
                // unit setting current at that moment.
                totalDistCell.setCellValue(context.resources.getString(R.string.report_tatal_distance) + " (" + DistanceUnits.getDistanceUnit(context) + ")")
                totalDistCell.setCellStyle(headerStyle)

                val runningCell = headerRow.createCell(col++)
                runningCell.setCellValue(context.resources.getString(R.string.dashboard_running))
                runningCell.setCellStyle(headerStyle)

                val idleCell = headerRow.createCell(col++)
                idleCell.setCellValue(context.resources.getString(R.string.dashboard_idle))
                idleCell.setCellStyle(headerStyle)

                // The last column uses col without incrementing it, since nothing follows it.
                val stopCell = headerRow.createCell(col)
                stopCell.setCellValue(context.resources.getString(R.string.dashboard_stop))
                stopCell.setCellStyle(headerStyle)


                val dataRows = reportDataList.indices

                // Data rows sit at rowIndex + 3 because rows 0 to 2 are the title, subtitle and
                // headers. An empty list leaves only those three rows.
                for (rowIndex in dataRows) {

                    val record = reportDataList[rowIndex]
                    val row = sheet.createRow(rowIndex + 3)

                    // A fresh counter for each record, shadowing the header's col, so every data
                    // row restarts at column 0.
                    var col = 0

                    val vehicleCell = row.createCell(col++)
                    vehicleCell.setCellValue(truncateText(record.vehicleNo ?: "", 12))
                    vehicleCell.setCellStyle(valueStyle)

                    if (vehicleNumber.isNullOrEmpty()) {

                        // The alias is looked up by record.vehicleNo in the stored alias map. A
                        // missing key and an empty alias both show "--".
                        val alias = PrefUtils.getVehicleAliasMap()[record.vehicleNo] ?: "--"

                        val aliasCell = row.createCell(col++)
                        aliasCell.setCellValue(truncateText(if (alias.isEmpty()) "--" else alias, 12))
                        aliasCell.setCellStyle(valueStyle)
                    }

                    val distCell = row.createCell(col++)
                    // Locale.US fixes a dot as the decimal separator with two decimals and no
                    // grouping, e.g. 1234.5 becomes "1234.50". The value is stored as text, not as
                    // a numeric cell.
                    distCell.setCellValue(String.format(Locale.US, "%.2f", record.totalDistance))
                    distCell.setCellStyle(valueStyle)

                    val runningCell = row.createCell(col++)
                    // Running, idle and stop durations are rendered to text by
                    // DateTimeUtils.formatDurationHm.
                    runningCell.setCellValue(DateTimeUtils.formatDurationHm(record.runningDuration))
                    runningCell.setCellStyle(valueStyle)

                    val idleCell = row.createCell(col++)
                    idleCell.setCellValue(DateTimeUtils.formatDurationHm(record.idleDuration))
                    idleCell.setCellStyle(valueStyle)

                    val stopCell = row.createCell(col)
                    stopCell.setCellValue(DateTimeUtils.formatDurationHm(record.stopDuration))
                    stopCell.setCellStyle(valueStyle)
                }

                // The finished workbook, the target URI and the id go to the inherited
                // writePdfDocument, which is the last step of every spreadsheet export in this
                // class.
                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Builds an A4 PDF with one numbered row per VehicleCoinAttachModel. The font is created on
     * the calling thread into the instance field cellHeaderAndValueFont, which the worker reads
     * later. Any other PDF export started on the same instance replaces that field.
     */
    fun exportCoinAttachmentPdf(fileName: String, outputFile: Uri, reportDataList: List<VehicleCoinAttachModel>, dateRange: String) {
        // The encoding "Cp1252" is passed with pdfFontProgram when the iText font is built.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            override fun run() {
                try {
                    // The stream is opened through the content resolver in "w" mode, so the URI
                    // must be writable. Closing the Document later closes the PdfDocument, its
                    // PdfWriter and this stream.
                    val out = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(out)
                    val pdf = PdfDocument(writer)

                    // Header event
                    pdf.addEventHandler("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.coin_attachment),
                        cellHeaderAndValueFont,
                        headerFont
                    ))

                    // The HeaderCellEvent is registered before the Document exists, so it is
                    // already in place when any page starts and the coin-attachment header is
                    // drawn on each page.
                    val document = Document(pdf, PageSize.A4)

                    // addDateRangeTitle writes the title block from dateRange and the string
                    // resource, ahead of the table.
                    addDateRangeTitle(document, dateRange, R.string.coin_attachment)

                    // ✅ Column widths
                    val columnWidths: Array<UnitValue> =
                        UnitValue.createPointArray(
                            floatArrayOf(
                                90f, 150f, 150f, 150f, 150f, 150f, 150f, 150f, 300f
                            )
                        )

                    // Nine point widths for nine columns: serial number narrowest at 90, remark
                    // widest at 300, and the seven between at 150. iText fills a table left to
                    // right and starts a new row every nine cells, so headers and data must be
                    // added in exactly this order.
                    val table = Table(columnWidths)

                    // ================= HEADER =================
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.vehicle)
                    addHeaderCell(table, R.string.action_performed)
                    addHeaderCell(table, R.string.coin_no)
                    addHeaderCell(table, R.string.action_performed_on)
                    addHeaderCell(table, R.string.action_performed_by)
                    addHeaderCell(table, R.string.expiring_on)
                    addHeaderCell(table, R.string.triggered_by)
                    addHeaderCell(table, R.string.remark)

                    // ================= DATA =================
                    var count = 1

                    // Each model adds exactly nine cells, one per header, which keeps the rows
                    // aligned. An empty list leaves only the header row.
                    for (m in reportDataList) {

                        // count++ yields the current value and then increments it, so serials read
                        // 1, 2, 3 and so on.
                        addCell(table, count++.toString())

                        addCell(table, m.vehicleNo)
                        addCell(table, m.actionPerformed)
                        addCell(table, m.coinNo)
                        addCell(table, m.actionPerformedOn)
                        // The "action performed by" column shows clientUsername.
                        addCell(table, m.clientUsername)
                        addCell(table, m.expiringOn)
                        addCell(table, m.triggeredBy)

                        addCell(table, m.remark)
                    }

                    // ✅ Make table full width
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement)

                    // Closing the Document finishes the PDF. The notification is shown only after
                    // that call returns without throwing.
                    document.close()

                    showDownloadNotification(outputFile, AppConstants.pdfFormat, requestId)

                } catch (e: Exception) {
                    // Any failure, including an output stream that cannot be opened, is only
                    // printed. No notification follows.
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * PDF form of the travel summary, with the same vehicleNumber split as the spreadsheet. Fleet
     * view adds an alias column and uses the three-argument addDateRangeTitle. A single vehicle
     * passes false and subtitle to it instead.
     */
    fun exportTravelSummaryPdf(fileName: String, outputFile: Uri, reportDataList: List<TravelSummaryRecord>, dateRange: String, subtitle: String?) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            override fun run() {
                try {

                    val out = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(out)
                    val pdf = PdfDocument(writer)

                    pdf.addEventHandler("StartPdfPage",
                        HeaderCellEvent(
                            context.getString(R.string.travel_summary_report),
                            cellHeaderAndValueFont,
                            headerFont
                        ))

                    val document = Document(pdf, PageSize.A4)

                    if (vehicleNumber.isNullOrEmpty()) {
                        addDateRangeTitle(document, dateRange, R.string.travel_summary_report)
                    } else {
                        addDateRangeTitle(
                            document,
                            dateRange,
                            R.string.travel_summary_report,
                            false,
                            subtitle
                        )
                    }


                    // The widths follow the column count: six in fleet view (vehicle, alias,
                    // distance at 200, running, idle, stop) and five otherwise. The header and row
                    // cells below must add up to the same count per row, or iText wraps later
                    // cells into the wrong row.
                    val columnWidths: Array<UnitValue>
                    if (vehicleNumber.isNullOrEmpty()) {
                        columnWidths =
                            UnitValue.createPointArray(floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f))
                    } else {
                        columnWidths = UnitValue.createPointArray(floatArrayOf(100f, 200f, 100f, 100f, 100f))
                    }
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.menu_sort_vehicle_no)

                    if (vehicleNumber.isNullOrEmpty()) {
                        addHeaderCell(table, R.string.alias)
                    }

                    addHeaderCell(table, R.string.report_tatal_distance)
                    addHeaderCell(table, R.string.dashboard_running)
                    addHeaderCell(table, R.string.dashboard_idle)
                    addHeaderCell(table, R.string.dashboard_stop)

                    // Unlike the spreadsheet, values here are not passed through truncateText, and
                    // a null vehicleNo prints as an empty cell.
                    for (record in reportDataList) {

                        addCell(table, record.vehicleNo ?: "")

                        if (vehicleNumber.isNullOrEmpty()) {

                            // The alias rule is the same as in the spreadsheet: a missing or empty
                            // alias shows "--".
                            val alias = PrefUtils.getVehicleAliasMap()[record.vehicleNo] ?: "--"

                            addCell(table, if (alias.isEmpty()) "--" else alias)
                        }

                        // The same Locale.US two-decimal text as the spreadsheet.
                        addCell(table, String.format(Locale.US, "%.2f", record.totalDistance))

                        addCell(table, DateTimeUtils.formatDurationHm(record.runningDuration))

                        addCell(table, DateTimeUtils.formatDurationHm(record.idleDuration))

                        addCell(table, DateTimeUtils.formatDurationHm(record.stopDuration))
                    }

                    // Setting 100% width makes the table span the page's content area.
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement) // ✅ FULL PAGE WIDTH

                    document.close()

                    // The type label here comes from R.string.pdf, whereas several other exports
                    // pass AppConstants.pdfFormat.
                    showDownloadNotification(outputFile, context.resources.getString(R.string.pdf), requestId)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Five-column spreadsheet of coin transfers, one row per UserCoinDistributionModel from row 3.
     */
    fun exportCoinDistributionExcel(fileName: String, outputFile: Uri, reportDataList: List<UserCoinDistributionModel>, dateRange: String?) {
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()

            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {

                // ✅ Column widths
                sheet.setColumnWidth(0, 256 * 18)
                // Column A is about 18 characters wide and columns B to E about 20 each, at 256
                // units per character.
                sheet.setColumnWidth(1, 256 * 20)
                sheet.setColumnWidth(2, 256 * 20)
                sheet.setColumnWidth(3, 256 * 20)
                sheet.setColumnWidth(4, 256 * 20)

                // ✅ Title
                val titleRow = sheet.createRow(0)
                val titleCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.coin_distribution))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // ✅ Subtitle
                val subTitleRow = sheet.createRow(1)
                val subTitleCell = subTitleRow.createCell(0)
                // Unlike the travel summary, a space separates deviceInfo from the user name, and
                // no date phrase follows.
                subTitleCell.setCellValue(deviceInfo + " " + PrefUtils.getUserName())
                subTitleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // ✅ Header Row
                val headerRow = sheet.createRow(2)

                val fromCell = headerRow.createCell(0)
                fromCell.setCellValue(context.resources.getString(R.string.from_user))
                fromCell.setCellStyle(headerStyle)

                val toCell = headerRow.createCell(1)
                toCell.setCellValue(context.resources.getString(R.string.to_user))
                toCell.setCellStyle(headerStyle)

                val actionCell = headerRow.createCell(2)
                actionCell.setCellValue(context.resources.getString(R.string.action_performed))
                actionCell.setCellStyle(headerStyle)

                val coinCell = headerRow.createCell(3)
                coinCell.setCellValue(context.resources.getString(R.string.coins_transferred))
                coinCell.setCellStyle(headerStyle)

                val dateCell = headerRow.createCell(4)
                dateCell.setCellValue(context.resources.getString(R.string.action_performed_on))
                dateCell.setCellStyle(headerStyle)

                // ✅ Data Rows
                for (rowIndex in 1..reportDataList.size) {

                    // rowIndex runs over 1..size, so the list index is rowIndex - 1 and the sheet
                    // row is rowIndex + 2; the first record lands on row 3. For an empty list,
                    // 1..0 is an empty range and no data rows are added.
                    val record = reportDataList[rowIndex - 1]
                    val row = sheet.createRow(rowIndex + 2) // start from row 3

                    val fromValue = row.createCell(0)
                    fromValue.setCellValue(record.fromUser)
                    fromValue.setCellStyle(valueStyle)

                    val toValue = row.createCell(1)
                    toValue.setCellValue(record.toUser)
                    toValue.setCellStyle(valueStyle)

                    val actionValue = row.createCell(2)
                    actionValue.setCellValue(record.action)
                    actionValue.setCellStyle(valueStyle)

                    val coinValue = row.createCell(3)
                    // transferredCoins is written with toString(), so the cell holds text rather
                    // than a number.
                    coinValue.setCellValue(record.transferredCoins.toString())
                    coinValue.setCellStyle(valueStyle)

                    val dateValue = row.createCell(4)
                    dateValue.setCellValue(record.transferredDate)
                    dateValue.setCellStyle(valueStyle)
                }

                // Hands the workbook to the inherited writePdfDocument with the same id given to
                // prepareOutputFile.
                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Spreadsheet whose shape comes entirely from the caller. columnList gives the header texts,
     * and each inner list in rows gives one row's values by position. A value's column is its
     * index in its own row list, regardless of how many headers there are.
     */
    fun exportVehicleLogExcel(fileName: String, outputFile: Uri, columnList: ArrayList<String?>, dateRange: String, rows: MutableList<MutableList<String?>>?) {
        val requestId = Random().nextInt()
        prepareOutputFile(fileName, requestId)

        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()

            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {

                // ✅ Column widths
                for (i in columnList.indices) {
                    // One width of about 20 characters for each entry in columnList.
                    sheet.setColumnWidth(i, 256 * 20)
                }

                // ✅ Title
                val titleRow = sheet.createRow(0)
                val titleCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.vehicle_log))
                titleCell.setCellStyle(headerStyle)
                // The title and subtitle merges span A to E even when columnList has fewer or more
                // columns.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // ✅ Subtitle
                val subTitleRow = sheet.createRow(1)
                val subTitleCell = subTitleRow.createCell(0)
                // The subtitle is deviceInfo, the user name, the date-range phrase and dateRange,
                // separated by single spaces.
                subTitleCell.setCellValue(deviceInfo + " " + PrefUtils.getUserName() + " " + context.resources.getString(R.string.date_range_between) + " " + dateRange)
                subTitleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // ✅ Header Row (dynamic columns)
                val headerRow = sheet.createRow(2)

                for (i in columnList.indices) {
                    val headerCell = headerRow.createCell(i)
                    // A null header entry leaves that header cell blank, since POI turns a null
                    // string value into a blank cell.
                    headerCell.setCellValue(columnList[i])
                    headerCell.setCellStyle(headerStyle)
                }

                // ✅ Data Rows
                rows?.forEachIndexed { index, row ->

                    val excelRow = sheet.createRow(index + 3)

                    // When rows is null, no data rows follow the header. Row i of the list becomes
                    // sheet row i + 3, and a null value gives a blank cell.
                    row.forEachIndexed { colIndex, value ->

                        val cell = excelRow.createCell(colIndex)
                        cell.setCellValue(value)
                        cell.setCellStyle(valueStyle)
                    }
                }

                writePdfDocument(outputFile, workbook, requestId)
            }
        }.start()
    }
    /**
     * Landscape A4 PDF of the vehicle log with a serial-number column in front. It modifies the
     * caller's vehicleLogReportData list in place by inserting the serial header at index 0. The
     * contains check stops a second call with the same list from inserting it twice.
     */
    fun createVehicleLogPdf(
        fileName: String,
        outputFile: Uri,
        vehicleLogReportData: ArrayList<String>,
        dateRange: String,
        data: List<List<String?>>?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val id = Random().nextInt()
        prepareOutputFile(fileName, id)
        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pageTitle = context.getString(R.string.vehicle_log)
                    pdfDocument.addEventHandler(
                        "StartPdfPage", HeaderCellEvent(pageTitle, cellHeaderAndValueFont, headerFont)
                    )
                    // A4.rotate() swaps width and height, giving a landscape page for the
                    // caller-defined columns.
                    val document = Document(pdfDocument, PageSize.A4.rotate())
                    addDateRangeTitle(document, dateRange, R.string.vehicle_log, true)
                    val serialNoHeader = context.resources.getString(R.string.serial_no)
                    if (!vehicleLogReportData.contains(serialNoHeader)) {
                        vehicleLogReportData.add(0, serialNoHeader)
                    }
                    // createPercentArray(n) makes n equal-percentage columns, so every column, the
                    // serial number included, gets the same share of the width.
                    val columnWidths = UnitValue.createPercentArray(vehicleLogReportData.size)
                    val table = Table(columnWidths)
                    table.setWidth(UnitValue.createPercentValue(100f))
                    for (header in vehicleLogReportData) {
                        addHeaderText(table, header)
                    }
                    // Each data row adds one serial cell and then its own values. A row therefore
                    // needs exactly one value fewer than there are headers; because iText places
                    // cells in sequence, a shorter or longer row shifts every later cell. When
                    // data is null, the table has only its header.
                    if (data != null) {
                        var rowIndex = 1
                        for (dataRowList in data) {
                            // The serial number shown starts at 1 and grows by one for each inner
                            // list.
                            addCell(table, rowIndex.toString())
                            rowIndex++
                            for (value in dataRowList) {
                                addCell(table, value)
                            }
                        }
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement)
                    document.close()
                    showDownloadNotification(outputFile, AppConstants.pdfFormat, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * PDF counterpart of exportCoinDistributionExcel with an added serial-number column. It has
     * six columns: serial at 90 points and the other five at 150 each.
     */
    fun createCoinDistributionPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<UserCoinDistributionModel>,
        dateRange: String?
    ) {
        // Prepare the PDF output file; a random ID helps differentiate notification updates
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val id = Random().nextInt()
        prepareOutputFile(fileName, id)

        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    val PdfAWriter = PdfWriter(outputfileUri)
                    val pdf = PdfDocument(PdfAWriter)

                    // Set header when the page starts so it's reused on each new page
                    val headerTitle = context.getString(R.string.coin_distribution)
                    pdf.addEventHandler(
                        "StartPdfPage", HeaderCellEvent(headerTitle, cellHeaderAndValueFont, headerFont)
                    )

                    // The header event was registered on the PdfDocument before this Document was
                    // created, so the header is in place before any page starts.
                    val document = Document(pdf, PageSize.A4)
                    // Subtitle / title (use empty string if dateRange is null)
                    addDateRangeTitle(document, dateRange ?: "", R.string.coin_distribution)
                    val width = 150f
                    val columnWidths = floatArrayOf(90f, width, width, width, width, width)
                    val periodTable = Table(UnitValue.createPointArray(columnWidths))

                    addHeaderCell(periodTable, R.string.s_no)
                    addHeaderCell(periodTable, R.string.from_user)
                    addHeaderCell(periodTable, R.string.to_user)
                    addHeaderCell(periodTable, R.string.action_performed)
                    addHeaderCell(periodTable, R.string.coins_transferred)
                    addHeaderCell(periodTable, R.string.action_performed_on)

                    // rowIndex is the serial shown in the first column. It starts at 1 and is
                    // incremented after each model's six cells.
                    var rowIndex = 1
                    for (model in reportDataList) {
                        addCell(periodTable, rowIndex.toString())
                        addCell(periodTable, model.fromUser)
                        addCell(periodTable, model.toUser)
                        addCell(periodTable, model.action)
                        // The same toString() rendering of the transferred coin count as in the
                        // spreadsheet.
                        addCell(periodTable, model.transferredCoins.toString())
                        addCell(periodTable, model.transferredDate)
                        rowIndex++
                    }

                    document.add(periodTable.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement)

                    document.close()

                    showDownloadNotification(outputFile, AppConstants.pdfFormat, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Multi-section PDF: a summary table, then an optional fill/eject section and an optional
     * route-data section, each starting on a new page. A single HeaderCellEvent object is kept,
     * and setHeader changes its text before each section. The running page header therefore
     * depends on the text held when each page starts.
     */
    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        fuelFillEjectList: ArrayList<FuelChartReportData>,
        summaryReport: FuelChartSummaryReport,
        dateRange: String,
        distanceUnit: String?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    // Initialize PDF writer
                    val pdfWriter =
                        PdfWriter(outputfileUri)

                    // Initialize PDF document
                    val pdfDocument = PdfDocument(pdfWriter)
                    // Unlike the other PDF exports, the Document and its title block are created
                    // before the header event is registered.
                    val document = Document(pdfDocument, PageSize.A4)
                    // distanceUnit goes into the last argument of addDateRangeTitle, the slot the
                    // other exports use for a subtitle or vehicle name.
                    addDateRangeTitle(document, dateRange, R.string.fuel_chart_report, false, distanceUnit)
                    val header = context.getString(R.string.fuel_chart_report)
                    // The fourth constructor argument, true, appears only in this report; the
                    // other exports use the three-argument form.
                    val headerEvent = HeaderCellEvent(header, cellHeaderAndValueFont, headerFont, true)
                    pdfDocument.addEventHandler("StartPdfPage", headerEvent)
                    val summaryHeader = context.getString(R.string.summary_report)
                    // setHeader changes the same object that was registered, so the new text
                    // applies to pages that start after this call.
                    headerEvent.setHeader(summaryHeader)
                    val title = context.resources.getString(R.string.summary_report)
                    val pageTitle = Paragraph(title).setMarginTop(20f).setMarginBottom(10f).setFontSize(18f)
                    // This local headerFont shadows the inherited one, which is why the colour
                    // below is reached through this@ReportExporter. The paragraph's font is
                    // cellHeaderAndValueFont. The inherited headerFont is passed to setFontColor,
                    // so it must be an iText Color.
                    val headerFont = cellHeaderAndValueFont
                    document.add(
                        pageTitle.setFont(headerFont).setTextAlignment(TextAlignment.LEFT)
                            .setFontColor(this@ReportExporter.headerFont) as IBlockElement
                    )
                    // The summary section is always written, and a page break follows it, so the
                    // next section begins on a new page.
                    document.add(buildSummaryTable(summaryReport))
                    document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
                    // When the fill/eject list is empty, this whole section is skipped and the
                    // route section follows the summary's page break directly.
                    if (!fuelFillEjectList.isEmpty()) {
                        val name = context.getString(R.string.fuel_fill_eject)
                        headerEvent.setHeader(name)
                        val title = context.resources.getString(R.string.fuel_fill_eject)
                        val pageTitle1 = Paragraph(title).setFontSize(18f).setMarginTop(20f).setMarginBottom(10f)
                        val headerFont1 = cellHeaderAndValueFont
                        document.add(
                            pageTitle1.setFont(headerFont1).setTextAlignment(TextAlignment.LEFT)
                                .setFontColor(this@ReportExporter.headerFont) as IBlockElement
                        )
                        document.add(buildFuelFillTable(fuelFillEjectList))
                        // A second page break is added only when route data follows, so no extra
                        // page is forced at the end. The header text is cleared before that break.
                        if (!routeCoordinateList.isEmpty()) {
                            headerEvent.setHeader("")
                            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
                        }
                    }
                    // The route-data section depends only on its own list, so it also appears when
                    // there is no fill/eject data.
                    if (!routeCoordinateList.isEmpty()) {
                        val name1 = context.getString(R.string.fuel_data_report)
                        headerEvent.setHeader(name1)
                        val title1 = context.resources.getString(R.string.fuel_data_report)
                        val pageTitle2 = Paragraph(title1).setFontSize(18f).setMarginTop(20f).setMarginBottom(10f)
                        val headerFont2 = cellHeaderAndValueFont
                        document.add(
                            pageTitle2.setFont(headerFont2).setTextAlignment(TextAlignment.LEFT)
                                .setFontColor(this@ReportExporter.headerFont) as IBlockElement
                        )
                        document.add(buildFuelDataTable(routeCoordinateList))
                    }

                    // Closing the Document writes out all sections and closes the stream before
                    // the notification.
                    document.close()

                    // Notify complete
                    showDownloadNotification(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId
                    )
                } catch (e: FileNotFoundException) {
                    // Only FileNotFoundException is caught in this method, while the other PDF
                    // exports catch Exception.
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Spreadsheet of per-day distance, duration and optional fuel. The title and column labels are
     * literal English text rather than string resources; only the units come from DistanceUnits.
     */
    fun exportDayWiseKmExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val headerCellStyle = createHeaderCellStyle(workbook)
            private val valueCellStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // 5120 and 4608 are about 20 and 18 characters at 256 units per character.
                sheet.setColumnWidth(0, 5120)
                sheet.setColumnWidth(1, 4608)
                sheet.setColumnWidth(2, 5120)
                // Row 0 decides whether the fuel column exists. An empty list has no fuel
                // column.
                reportDataList.firstOrNull()?.totalFuelConsumed?.let { sheet.setColumnWidth(3, 5120) }
                // rowIndex++ hands out consecutive rows: title 0, device info 1, headers 2, then
                // one row per day starting at 3.
                var rowIndex = 0
                // Report header row
                val reportTitleRow = sheet.createRow(rowIndex++)
                val reportTitleCell = reportTitleRow.createCell(0)
                reportTitleCell.setCellValue("Day Wise KM Summary Report")
                reportTitleCell.setCellStyle(headerCellStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Device Info row
                val deviceInfoRow = sheet.createRow(rowIndex++)
                val deviceInfoCell = deviceInfoRow.createCell(0)
                // deviceInfo and the user name are joined with no separator, and two spaces come
                // before the "date range between" text.
                deviceInfoCell.setCellValue(deviceInfo + PrefUtils.getUserName().plus(" ").plus(vehicleNumber).plus("  date range between ").plus(dateRange))
                deviceInfoCell.setCellStyle(headerCellStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Table Header row
                val tableHeaderRow = sheet.createRow(rowIndex++)
                val dateHeaderCell = tableHeaderRow.createCell(0)
                dateHeaderCell.setCellValue("Date")
                dateHeaderCell.setCellStyle(headerCellStyle)

                val totalDistanceHeaderCell = tableHeaderRow.createCell(1)
                totalDistanceHeaderCell.setCellValue("Total distance (" + DistanceUnits.getDistanceUnit(context) + ")")
                totalDistanceHeaderCell.setCellStyle(headerCellStyle)

                val durationHeaderCell = tableHeaderRow.createCell(2)
                durationHeaderCell.setCellValue("Total Duration(hrs)")
                durationHeaderCell.setCellStyle(headerCellStyle)

                reportDataList.firstOrNull()?.totalFuelConsumed?.let {
                    val fuelConsumptionHeaderCell = tableHeaderRow.createCell(3)
                    fuelConsumptionHeaderCell.setCellValue("Fuel Consumed " + DistanceUnits.getFuelUnit(context))
                    fuelConsumptionHeaderCell.setCellStyle(headerCellStyle)
                }

                // Data rows
                reportDataList.indices.forEach { index ->
                    val km = reportDataList[index]
                    val dataRow = sheet.createRow(rowIndex++)
                    val dateCell = dataRow.createCell(0)
                    dateCell.setCellValue(km.date)
                    dateCell.setCellStyle(valueCellStyle)

                    val totalDistance = dataRow.createCell(1)
                    totalDistance.setCellValue(km.totalDistance.toDouble())
                    totalDistance.setCellStyle(valueCellStyle)

                    val durationCell = dataRow.createCell(2)
                    durationCell.setCellValue(km.hhmmss)
                    durationCell.setCellStyle(valueCellStyle)

                    // Each row writes column 3 only when its own totalFuelConsumed is non-null;
                    // otherwise that cell is never created.
                    km.totalFuelConsumed?.let { fuelConsumed ->
                        val fuelConsumptionCell = dataRow.createCell(3)
                        fuelConsumptionCell.setCellValue(fuelConsumed)
                        fuelConsumptionCell.setCellStyle(valueCellStyle)
                    }
                }
                // The workbook goes to writePdfDocument with the notification id used for
                // prepareOutputFile.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Landscape PDF of the same day-wise data, built without HeaderCellEvent or addDateRangeTitle.
     * A 33-point centred title and a 20-point info line are added directly. The body uses plain
     * Table.addCell strings in iText's default styling, and only the header cells are coloured.
     */
    fun createDayWiseKmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        date: String
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter =
                        PdfWriter(outputfileUri)
                    val pdf = PdfDocument(pdfWriter)
                    val document = Document(pdf, PageSize.A4.rotate())

                    val titleParagraph = Paragraph("DayWise KM Summary Report").setFontSize(33f)
                    document.add(
                        titleParagraph.setTextAlignment(TextAlignment.CENTER).setMarginBottom(20f) as IBlockElement
                    )

                    // The info line is built like the spreadsheet's, but with a single space
                    // before "date range between".
                    val paragraph = Paragraph("${deviceInfo}${PrefUtils.getUserName()}".plus(" ").plus(vehicleNumber).plus(" date range between ").plus(date)).setFontSize(20f)
                    document.add(
                        paragraph.setTextAlignment(TextAlignment.CENTER).setMarginBottom(10f) as IBlockElement
                    )

                    // The first row alone decides three or four columns, and an empty list throws
                    // here. When there are four columns, each row below gives a fourth value,
                    // left empty when that row's fuel is null.
                    val columnWidths = if (reportDataList[0].totalFuelConsumed != null) floatArrayOf(400f, 400f, 400f, 400f) else floatArrayOf(400f, 400f, 400f)
                    val dataTable = Table(UnitValue.createPointArray(columnWidths))
                    // The header background comes from the color_accent string resource, so that
                    // string must be in a form WebColors.getRGBColor accepts.
                    val dateHeader = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    dataTable.addHeaderCell(
                        Cell().setBackgroundColor(dateHeader).add(
                            Paragraph("Date")
                                .setFontColor(ColorConstants.WHITE) as IBlockElement
                        ))
                    dataTable.addHeaderCell(
                        Cell().setBackgroundColor(dateHeader).add(
                            Paragraph("Total Distance (${DistanceUnits.getDistanceUnit(context)})")
                                .setFontColor(ColorConstants.WHITE) as IBlockElement
                        ))
                    dataTable.addHeaderCell(
                        Cell().setBackgroundColor(dateHeader).add(
                            Paragraph("Total Duration(hrs)")
                                .setFontColor(ColorConstants.WHITE) as IBlockElement
                        ))
                    if (reportDataList[0].totalFuelConsumed != null) dataTable.addHeaderCell(
                        Cell().setBackgroundColor(dateHeader).add(
                            Paragraph("Fuel Consumed (${DistanceUnits.getFuelUnit(context)})")
                                .setFontColor(ColorConstants.WHITE) as IBlockElement
                        ))
                    // iText's addCell(String) wraps each value in a default Cell. The cells per
                    // day follow the header order: date, distance, duration, then fuel when
                    // present.
                    reportDataList.forEach {
                        dataTable.addCell(it.date.toString())
                        dataTable.addCell(it.totalDistance.toString())
                        dataTable.addCell(it.hhmmss.toString())
                        if (reportDataList[0].totalFuelConsumed != null) dataTable.addCell(it.totalFuelConsumed?.toString() ?: "")

                    }
                    document.add(dataTable.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement)
                    document.close()
                    // The type label here is the literal "pdf".
                    showDownloadNotification(
                        outputFile,
                        "pdf",
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Spreadsheet of DMS and ADAS video events. The title comes from the title argument and the
     * info row from buildReportInfo(dateRange, reportType). Data starts at row 3 with the columns
     * event, location, speed, address and created-on.
     */
    fun exportVideoAnalysisExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String,
        title: String?,
        reportType: String?
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val headerCellStyle = createHeaderCellStyle(workbook)
            private val valueCellStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // The widths are about 30, 20, 20, 100 and 20 characters, so the address column is
                // by far the widest.
                sheet.setColumnWidth(0, 7680)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 25600)
                sheet.setColumnWidth(4, 5120)
                val titleCell = sheet.createRow(0).createCell(0)
                // A null title leaves the title cell blank.
                titleCell.setCellValue(title)
                titleCell.setCellStyle(headerCellStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                val reportInfoCell = sheet.createRow(1).createCell(0)
                reportInfoCell.setCellValue(buildReportInfo(dateRange, reportType))
                reportInfoCell.setCellStyle(headerCellStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))
                val tableHeaderRow = sheet.createRow(2)
                val eventTypeHeaderCell = tableHeaderRow.createCell(0)
                eventTypeHeaderCell.setCellValue(context.resources.getString(R.string.event_type))
                eventTypeHeaderCell.setCellStyle(headerCellStyle)
                val locationHeaderCell = tableHeaderRow.createCell(1)
                locationHeaderCell.setCellValue(context.resources.getString(R.string.location))
                locationHeaderCell.setCellStyle(headerCellStyle)
                val speedHeaderCell = tableHeaderRow.createCell(2)
                speedHeaderCell.setCellValue(context.resources.getString(R.string.speed) + "(" + DistanceUnits.getSpeedUnit(context) + ")")
                speedHeaderCell.setCellStyle(headerCellStyle)
                val addressHeaderCell = tableHeaderRow.createCell(3)
                addressHeaderCell.setCellValue(context.resources.getString(R.string.address))
                addressHeaderCell.setCellStyle(headerCellStyle)
                val createdOnHeaderCell = tableHeaderRow.createCell(4)
                createdOnHeaderCell.setCellValue(context.resources.getString(R.string.created_on))
                createdOnHeaderCell.setCellStyle(headerCellStyle)
                val size = reportDataList.size
                for (rowNumber in 1..size) {
                    val dto = reportDataList[rowNumber - 1]
                    val dataRow = sheet.createRow(rowNumber + 2)
                    val eventCell = dataRow.createCell(0)
                    // Only DMS and ADAS records get event text. Any other reportType leaves the
                    // styled cell empty. The two checks are exclusive, since a string can equal
                    // only one of them.
                    if (dto.reportType == "DMS") {
                        eventCell.setCellValue(dto.dmsEvent)
                    }
                    if (dto.reportType == "ADAS") {
                        eventCell.setCellValue(dto.adasEvent)
                    }
                    eventCell.setCellStyle(valueCellStyle)
                    val locationCell = dataRow.createCell(1)
                    locationCell.setCellValue(dto.getLoc())
                    locationCell.setCellStyle(valueCellStyle)
                    val speedCell = dataRow.createCell(2)
                    // Speed is stored as text through toString().
                    speedCell.setCellValue(dto.speed.toString())
                    speedCell.setCellStyle(valueCellStyle)
                    val addressCell = dataRow.createCell(3)
                    addressCell.setCellValue(dto.address)
                    addressCell.setCellStyle(valueCellStyle)
                    val createdOnCell = dataRow.createCell(4)
                    // With time conversion on, the cell shows the part of added before its first
                    // space, a space, and then TimeUtils.convertTime(added). For example, an added
                    // of "D T" becomes "D " followed by the converted time. A null added leaves
                    // the cell without a value. With conversion off, the raw string is written.
                    if (PrefUtils.isTimeConversionEnabled()) {
                        // Date part of the timestamp followed by the converted time
                        val dateParts = dto.added?.split(" ")?.toTypedArray()
                        val time = TimeUtils.convertTime(dto.added)
                        if (dateParts != null) {
                            createdOnCell.setCellValue(dateParts[0] + " " + time)
                        }
                    } else {
                        createdOnCell.setCellValue(dto.added)
                    }
                    createdOnCell.setCellStyle(valueCellStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
    /**
     * PDF form of the video analysis report. reportTypeName is a string resource id used both for
     * the page header text and for addDateRangeTitle, and vehicleName goes into
     * addDateRangeTitle's subtitle slot.
     */
    fun exportVideoAnalysisReportPdf(
        fileName: String, reportTypeName: Int, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, date: String, vehicleName: String?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            override fun run() {
                try {
                    val output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    val title = context.getString(reportTypeName)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerFont)
                    )

                    val document = Document(doc, PageSize.A4)
                    addDateRangeTitle(document, date, reportTypeName, false, vehicleName)

                    // Six columns: serial 90, event 150, location 160, speed 150, address 300 and
                    // created-on 150 points.
                    val columnWidths = UnitValue.createPointArray(
                        floatArrayOf(
                            90f,
                            150f,
                            160f,
                            150f,
                            300f,
                            150f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.event_type)
                    addHeaderCell(table, R.string.location)
                    // The speed header includes the speed unit, so it is built as text and passed
                    // to addHeaderText instead of a resource id.
                    addHeaderText(
                        table,
                        context.resources.getString(R.string.speed) + "(" + DistanceUnits.getSpeedUnit(context) + ")"
                    )
                    addHeaderCell(table, R.string.address)
                    addHeaderCell(table, R.string.created_on)

                    var index = 1
                    for (data in reportDataList) {
                        addCell(table, index.toString())
                        // A row lines up with the six headers when reportType is DMS or ADAS, each
                        // of which adds one event cell here.
                        if (data.reportType == "DMS") {
                            addCell(table, data.dmsEvent)
                        }
                        if (data.reportType == "ADAS") {
                            addCell(table, data.adasEvent)
                        }
                        addCell(table, data.getLoc())
                        addCell(table, data.speed.toString())
                        addCell(table, data.address)
                        // Here the date follows isCustomDateFormat, whereas the spreadsheet
                        // version uses isTimeConversionEnabled and TimeUtils.convertTime.
                        addCell(
                            table,
                            if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                        )
                        index++
                    }

                    // The table is added without the 100% width that most of the other exports
                    // set.
                    document.add(table)
                    document.close()

                    showDownloadNotification(outputFile, context.resources.getString(R.string.pdf), requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    //================================================================
    // DRIVER ASSIGNMENT REPORT
    //================================================================

    fun exportDriverAssignmentReportExcel(
        fileName: String, outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>, dateRange: String
    ) {
        // Spreadsheet of driver assignments with one row per model from row 3. The columns are
        // driver name, phone, assigned on, unassigned on and assigned by.
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // 6400 is about 25 characters, 5120 about 20 and 25600 about 100.
                sheet.setColumnWidth(0, 6400)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 5120)
                sheet.setColumnWidth(5, 5120)
                sheet.setColumnWidth(6, 25600)
                sheet.setColumnWidth(7, 5120)
                sheet.setColumnWidth(8, 5120)

                val titleCell = sheet.createRow(0).createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.driver_assignment_report))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val subTitleCell = sheet.createRow(1).createCell(0)
                // The subtitle includes vehicleNumber between the user name and the date-range
                // phrase.
                subTitleCell.setCellValue(
                    deviceInfo + " " + PrefUtils.getUserName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                )
                subTitleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Headers
                val headerRow = sheet.createRow(2)
                val driverNameHeader = headerRow.createCell(0)
                driverNameHeader.setCellValue(context.resources.getString(R.string.driverName))
                driverNameHeader.setCellStyle(headerStyle)
                val phoneNumberHeader = headerRow.createCell(1)
                phoneNumberHeader.setCellValue(context.resources.getString(R.string.phone_Number))
                phoneNumberHeader.setCellStyle(headerStyle)
                val assignedOnHeader = headerRow.createCell(2)
                assignedOnHeader.setCellValue(context.resources.getString(R.string.assigned_on))
                assignedOnHeader.setCellStyle(headerStyle)
                val unassignedOnHeader = headerRow.createCell(3)
                unassignedOnHeader.setCellValue(context.resources.getString(R.string.unassigned_on))
                unassignedOnHeader.setCellStyle(headerStyle)
                val assignedByHeader = headerRow.createCell(4)
                assignedByHeader.setCellValue(context.resources.getString(R.string.assigned_by))
                assignedByHeader.setCellStyle(headerStyle)

                val size = reportDataList.size
                // index runs over 1..size, so an empty list adds no rows and the record at index -
                // 1 lands on sheet row index + 2.
                for (index in 1..size) {
                    val model = reportDataList[index - 1]
                    val row = sheet.createRow(index + 2)

                    val driverNameCell = row.createCell(0)
                    // Names longer than 20 characters are cut to their first 20 plus "...", so a
                    // 26-character name becomes 23 characters. A null name shows as empty here but
                    // as "--" in the PDF.
                    var driverName = model.driverName ?: ""
                    if (driverName.length > 20) {
                        driverName = driverName.substring(0, 20) + "..."
                    }
                    driverNameCell.setCellValue(driverName)
                    driverNameCell.setCellStyle(valueStyle)

                    val phoneNumberCell = row.createCell(1)
                    // A null, empty or whitespace-only phone shows "--". The PDF checks only
                    // isNotEmpty, so there a whitespace-only phone is printed as it is.
                    val phoneNumber = model.phoneNumber?.takeIf { it.isNotBlank() } ?: "--"
                    phoneNumberCell.setCellValue(phoneNumber)
                    phoneNumberCell.setCellStyle(valueStyle)

                    // The placeholder "--" is kept as it is and never reaches convertDateFormat.
                    // Other values are converted only when the custom date format preference is
                    // on.
                    val added = if (model.added == "--") "--"
                    else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.added)
                    else model.added
                    val addedCell = row.createCell(2)
                    addedCell.setCellValue(added)
                    addedCell.setCellStyle(valueStyle)

                    val ended = if (model.ended == "--") "--"
                    else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.ended)
                    else model.ended
                    val endedCell = row.createCell(3)
                    // If the chosen ended value is null, the cell falls back to "--".
                    endedCell.setCellValue(ended ?: "--")
                    endedCell.setCellStyle(valueStyle)

                    val assignedByCell = row.createCell(4)
                    assignedByCell.setCellValue(model.assignedBy ?: "--")
                    assignedByCell.setCellStyle(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestID)
            }
        }.start()
    }

    /**
     * PDF of driver assignments. Every cell, the serial number included, is built here as a
     * centred Cell and added through addSerialNoCell. The output stream is kept in a local var so
     * the finally block can reach it whether or not the document is completed.
     */
    fun exportDriverAssignmentReportPdf(
        fileName: String, outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>, dateRange: String
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            override fun run() {
                var output: OutputStream? = null
                try {
                    output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    val title = context.getString(R.string.driver_assignment_report)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerFont)
                    )

                    val document = Document(doc, PageSize.A4)
                    addDateRangeTitle(document, dateRange, R.string.driver_assignment_report)

                    // Six columns: serial 90 points, driver name 300, and the remaining four at
                    // 200 each.
                    val columnWidths = UnitValue.createPointArray(
                        floatArrayOf(
                            90f,
                            300f,
                            200f,
                            200f,
                            200f,
                            200f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.driverName)
                    addHeaderCell(table, R.string.phone_Number)
                    addHeaderCell(table, R.string.assigned_on)
                    addHeaderCell(table, R.string.unassigned_on)
                    addHeaderCell(table, R.string.assigned_by)

                    var count = 1
                    for (model in reportDataList) {
                        val serialNoCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        serialNoCell.add(Paragraph(count.toString()))
                        addSerialNoCell(table, serialNoCell)

                        // The same 20-character cut as the spreadsheet, but a null name shows "--"
                        // here.
                        var driverName = model.driverName ?: "--"
                        if (driverName.length > 20) {
                            driverName = driverName.substring(0, 20) + "..."
                        }
                        val driverNameCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        driverNameCell.add(Paragraph(driverName))
                        addSerialNoCell(table, driverNameCell)

                        // Only null or empty phones become "--" here.
                        val phoneNumber = model.phoneNumber?.takeIf { it.isNotEmpty() } ?: "--"
                        val phoneNumberCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        phoneNumberCell.add(Paragraph(phoneNumber))
                        addSerialNoCell(table, phoneNumberCell)

                        // The "--" placeholder is passed through untouched; real values follow the
                        // custom date format preference.
                        val added = if (model.added == "--") "--"
                        else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.added)
                        else model.added
                        val addedCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        addedCell.add(Paragraph(added))
                        addSerialNoCell(table, addedCell)

                        val ended = if (model.ended == "--") "--"
                        else if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(model.ended)
                        else model.ended
                        val endedCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        // A null ended value falls back to "--", as in the spreadsheet.
                        endedCell.add(Paragraph(ended ?: "--"))
                        addSerialNoCell(table, endedCell)

                        val assignedBy = model.assignedBy ?: "--"
                        val assignedByCell = Cell().setTextAlignment(TextAlignment.CENTER) as Cell
                        assignedByCell.add(Paragraph(assignedBy))
                        addSerialNoCell(table, assignedByCell)

                        // count advances after all six cells of a model, giving serials 1, 2, 3
                        // and so on.
                        count++
                    }

                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()

                    showDownloadNotification(outputFile, AppConstants.pdfFormat, requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs after success or failure. output stays null if openOutputStream threw,
                    // and the safe call then skips the close.
                    output?.close()
                }
            }
        }.start()
    }

    //================================================================
    // DRIVING BEHAVIOUR REPORT
    //================================================================

    fun exportDrivingBehaviourReportExcel(
        fileName: String, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, dateRange: String, vehicleName: String?
    ) {
        // Spreadsheet of driving-behaviour entries with six columns. The subtitle comes from
        // formatDateRange(dateRange, vehicleName). The title and subtitle merges cover A to E,
        // while data runs to column F.
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // 4608 is about 18 characters, 5120 about 20, and 15360 about 60 for the address
                // column.
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 5120)
                sheet.setColumnWidth(5, 15360)

                val titleCell = sheet.createRow(0).createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.driving_behaviour_report))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val subTitleCell = sheet.createRow(1).createCell(0)
                subTitleCell.setCellValue(formatDateRange(dateRange, vehicleName))
                subTitleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Headers
                val headerRow = sheet.createRow(2)
                val violationTypeHeader = headerRow.createCell(0)
                violationTypeHeader.setCellValue(context.resources.getString(R.string.violation_type))
                violationTypeHeader.setCellStyle(headerStyle)
                val driverNameHeader = headerRow.createCell(1)
                driverNameHeader.setCellValue(context.resources.getString(R.string.driverName))
                driverNameHeader.setCellStyle(headerStyle)
                val locationHeader = headerRow.createCell(2)
                locationHeader.setCellValue(context.resources.getString(R.string.location))
                locationHeader.setCellStyle(headerStyle)
                val remarkHeader = headerRow.createCell(3)
                remarkHeader.setCellValue(context.resources.getString(R.string.remark))
                remarkHeader.setCellStyle(headerStyle)
                val addedHeader = headerRow.createCell(4)
                addedHeader.setCellValue(context.resources.getString(R.string.added))
                addedHeader.setCellStyle(headerStyle)
                val addressHeader = headerRow.createCell(5)
                addressHeader.setCellValue(context.resources.getString(R.string.address))
                addressHeader.setCellStyle(headerStyle)

                val size = reportDataList.size
                // index runs over 1..size, so an empty list adds no rows, and the first entry goes
                // to sheet row 3.
                for (index in 1..size) {
                    val data = reportDataList[index - 1]
                    val row = sheet.createRow(index + 2)

                    val violationTypeCell = row.createCell(0)
                    violationTypeCell.setCellValue(data.violationType)
                    violationTypeCell.setCellStyle(valueStyle)

                    val driverNameCell = row.createCell(1)
                    // A null driver name shows "--" here, while the PDF passes driverName as it
                    // is.
                    driverNameCell.setCellValue(data.driverName ?: "--")
                    driverNameCell.setCellStyle(valueStyle)

                    val locationCell = row.createCell(2)
                    // The location comes from getLocation(), whereas the video analysis exports
                    // call getLoc().
                    locationCell.setCellValue(data.getLocation())
                    locationCell.setCellStyle(valueStyle)

                    val remarkCell = row.createCell(3)
                    remarkCell.setCellValue(data.remark)
                    remarkCell.setCellStyle(valueStyle)

                    val addedCell = row.createCell(4)
                    // The date follows the custom date format preference, as in the PDF.
                    addedCell.setCellValue(
                        if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                    )
                    addedCell.setCellStyle(valueStyle)

                    val addressCell = row.createCell(5)
                    addressCell.setCellValue(data.address)
                    addressCell.setCellStyle(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestID)
            }
        }.start()
    }

    /**
     * PDF of driving-behaviour entries with no serial-number column. Each entry adds six cells in
     * header order: violation type 150, driver 100, location 150, remark 150, added 150 and
     * address 300 points.
     */
    fun exportDrivingBehaviourReportPdf(
        fileName: String, outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>, date: String, vehicleName: String?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestID = Random().nextInt()
        prepareOutputFile(fileName, requestID)

        object : Thread() {
            override fun run() {
                try {
                    val output = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(output)
                    val doc = PdfDocument(pdfWriter)
                    val title = context.getString(R.string.driving_behaviour_report)
                    // Draws the report header on every new page
                    doc.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerFont)
                    )

                    val document = Document(doc, PageSize.A4)
                    addDateRangeTitle(document, date, R.string.driving_behaviour_report, false, vehicleName)

                    val columnWidths = UnitValue.createPointArray(
                        floatArrayOf(
                            150f,
                            100f,
                            150f,
                            150f,
                            150f,
                            300f
                        )
                    )
                    val table = Table(columnWidths)

                    // Headers
                    addHeaderCell(table, R.string.violation_type)
                    addHeaderCell(table, R.string.driverName)
                    addHeaderCell(table, R.string.location)
                    addHeaderCell(table, R.string.remark)
                    addHeaderCell(table, R.string.added)
                    addHeaderCell(table, R.string.address)

                    for (data in reportDataList) {
                        addCell(table, data.violationType)
                        // driverName is passed as it is, where the spreadsheet substitutes "--"
                        // for null.
                        addCell(table, data.driverName)
                        addCell(table, data.getLocation())
                        addCell(table, data.remark)
                        addCell(
                            table,
                            if (PrefUtils.isCustomDateFormat()) DateTimeUtils.convertDateFormat(data.added) else data.added
                        )
                        addCell(table, data.address)
                    }

                    // Like the video analysis PDF, the table is added without the 100% width
                    // setting.
                    document.add(table)
                    document.close()

                    showDownloadNotification(outputFile, context.resources.getString(R.string.pdf), requestID)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    //================================================================
    // HELPER METHODS
    //================================================================

}
