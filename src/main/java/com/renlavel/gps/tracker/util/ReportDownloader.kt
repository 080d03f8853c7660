/*
 * Builds fleet reports and writes them to a content Uri, either as .xls workbooks with Apache POI
 * HSSF or as PDF tables with iText. Each export runs in the same order. It draws a random
 * notification id and posts an ongoing progress notification through prepareOutputFile on the
 * calling thread, then starts a new Thread that fills a sheet or document and writes it to the
 * Uri. On success, showDownloadNotification swaps the progress notification for a completed one
 * with share and open actions; sheet exports reach it through writePdfDocument. PDF exports first
 * build cellHeaderAndValueFont from the shared font program on the calling thread, because
 * addCell, addHeaderCell, addHeaderText, addSerialNoCell and addDateRangeTitle all read that field
 * while the worker runs. Builders are kept per notification id in pendingBuilders and the latest
 * one in notificationBuilder, so exports running side by side each finish their own notification.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.itextpdf.io.font.FontProgram
import com.itextpdf.io.font.FontProgramFactory
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.ColorConstants
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.colors.WebColors
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.borders.SolidBorder
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.IBlockElement
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.HowenAlarmEvents
import com.renlavel.gps.tracker.model.AlarmItem
import com.renlavel.gps.tracker.model.AlarmRecord
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.rytmap.gps.R
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFCellStyle
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.util.CellRangeAddress

/**
 * Holds the Context used for string resources, the content resolver and the notification service,
 * plus the vehicleNumber that many subtitles and some data columns show. Both are var and are read
 * by worker threads while they run, so reassigning vehicleNumber before an earlier export's thread
 * has finished changes what that export writes.
 */
open class ReportDownloader(var context: Context, var vehicleNumber: String?) {
    /**
     * Read only through channelId, so this value is the notification channel id that every builder
     * and channel in this class uses; the !! in channelId throws if it is ever set to null, which
     * would stop prepareOutputFile before any notification is posted.
     */
    private var dateRange: String? = "234233"
    /**
     * Passed as the color argument to HeaderCellEvent by most PDF exports; the geofence, alarm
     * (AlarmItem) and distance-summary PDFs pass titleFont instead.
     */
    protected val headerFont = DeviceRgb(16, 24, 40)  // Dark gray for header
    /**
     * Text color of value cells from addCell and addSerialNoCell, and the color three PDF exports
     * hand to HeaderCellEvent.
     */
    protected val titleFont = DeviceRgb(102, 112, 133) // Dark gray for title
    /**
     * Text color of header cells made by addHeaderCell and addHeaderText, drawn on the accentColor
     * background.
     */
    protected val headerFont2 = DeviceRgb(52, 64, 84) // Dark gray for header
    /**
     * Loaded once per instance when the object is built. Each PDF export wraps it in a new
     * PdfFont, because an iText PdfFont belongs to the one document it is used in and cannot be
     * shared across documents.
     */
    protected val pdfFontProgram: FontProgram = FontProgramFactory.createFont("assets/fonts/inter_semibold.ttf")
    /**
     * Set by each PDF export on the calling thread before its worker starts; reading it before any
     * export has set it throws UninitializedPropertyAccessException, so the protected table
     * builders need a caller that has set it. The field is shared, so a second PDF export started
     * while a first is still running replaces the font the first thread reads for the cells it has
     * not yet added.
     */
    protected lateinit var cellHeaderAndValueFont: PdfFont  // Custom font embedding
    /**
     * Border given to every value and header cell built by the helpers: a 1pt light-gray solid
     * line.
     */
    protected val pdfSettings = SolidBorder(DeviceRgb(208, 213, 221), 1f)
    /**
     * Fetched by prepareOutputFile on each export and used again by showDownloadNotification; it
     * stays null until the first export has started.
     */
    protected var notificationManager: NotificationManager? = null
    /**
     * Builder from the most recent prepareOutputFile call. showDownloadNotification uses it only
     * when pendingBuilders has no entry for the id it is finishing, so with several exports in
     * flight it may hold another export's builder.
     */
    protected var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Maps each notification id to the builder made for it, so a finishing export updates its own
     * notification even after later exports have replaced notificationBuilder. A concurrent map,
     * because worker threads remove entries while the calling thread adds them.
     */
    private val pendingBuilders = ConcurrentHashMap<Int, NotificationCompat.Builder>()
    /**
     * A snapshot of roleLabel taken when the object is built. Subtitles that use deviceInfo keep
     * the role read at construction; those that read roleLabel pick up any later change in
     * PrefUtils.
     */
    protected val deviceInfo = roleLabel
    /**
     * Parsed once from a color string resource with WebColors.getRGBColor, which reads HTML-style
     * color text; it is the background of every header cell from addHeaderCell and addHeaderText.
     */
    protected val accentColor: Color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

    /** The download notifications' channel id: the field named dateRange above. */
    private val channelId: String
        get() = dateRange!!

    /** The exports' date reformatting (12-hour, with seconds) under the names they call it by. */
    protected fun reformatDateTime(date: String?) = DateTimeUtils.reformatDateTime(date)

    /**
     * The same conversion as reformatDateTime, reachable without an instance; the fuel, packet and
     * geofence exports call it in this form.
     */
    protected object DateFormatter {
        fun reformatDateTime(date: String?) = DateTimeUtils.reformatDateTime(date)
    }

    /** The time part of reformatDateTime: "dd/MM/yyyy 14:07:00" gives "02:07:00 PM". */
    protected object TimeUtils {
        /**
         * substringAfter returns the whole string when it holds no space, and a null reformatted
         * value gives null through the safe call.
         */
        fun convertTime(dateTime: String?): String? = DateTimeUtils.reformatDateTime(dateTime)?.substringAfter(' ')
    }

    /** The subtitle of the video analysis sheet: formatDateRange with the report type as label. */
    protected fun buildReportInfo(dateRange: String, reportType: String?) = formatDateRange(dateRange, reportType)

    /**
     * Writes AlarmRecord entries as a five-column .xls sheet: device id, alarm type, alarm time,
     * file size under the evidence header, and file extension. The progress notification is posted
     * here on the calling thread, and the sheet is filled and written on a new thread.
     */
    fun exportVideoReport(fileName: String, outputFile: Uri, downloadLinksData: List<AlarmRecord>?, dateRange: String) {
        val random = Random()
        // One random id per export keys both the progress notification and its completion; two
        // exports that drew the same id would share a single notification slot.
        val nextInt = random.nextInt()
        prepareOutputFile(fileName, nextInt)
        val alarmRecords = downloadLinksData

        // The object's fields (workbook, sheet and both styles) are initialized when the object is
        // created, on the calling thread; only run() executes on the new thread.
        object : Thread() {
            private val workbook = HSSFWorkbook()
            val sheet: HSSFSheet = workbook.createSheet()
            val headerStyle: CellStyle = createHeaderCellStyle(workbook)
            val valueStyle: CellStyle = createCenteredCellStyle(workbook)
            override fun run() {
                // Widths are in 1/256 of a character: 1024*4+512 = 4608 is 18 characters, 1024*5 =
                // 5120 is 20, and 1024*10 = 10240 is 40 for the evidence column.
                sheet.setColumnWidth(0, 1024 * 4 + 512)
                sheet.setColumnWidth(1, 1024 * 5)
                sheet.setColumnWidth(2, 1024 * 5)
                sheet.setColumnWidth(3, 1024 * 10)
                sheet.setColumnWidth(4, 1024 * 5)

                val row1: HSSFRow = sheet.createRow(0)
                val cell1: HSSFCell = row1.createCell(0)
                cell1.setCellValue(context.resources.getString(R.string.playback_video))
                cell1.setCellStyle(headerStyle)
                // CellRangeAddress takes first row, last row, first column, last column, so this
                // merges columns 0–4 of row 0 and the title spans the five data columns.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row2: HSSFRow = sheet.createRow(1)
                val cell2 = row2.createCell(0)
                val playbackTitle = deviceInfo
                // Subtitle built from the deviceInfo role snapshot, the stored user name, the
                // vehicle number and the date range text the caller passed, in that order.
                cell2.setCellValue(playbackTitle + " " + PrefUtils.getUserName() + " " + vehicleNumber + "  " + context.resources.getString(R.string.date_range_between) + " " + dateRange)

                cell2.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val row3: HSSFRow = sheet.createRow(2)
                val scellSno: HSSFCell = row3.createCell(0)
                scellSno.setCellValue(context.resources.getString(R.string.imei_no))

                scellSno.setCellStyle(headerStyle)
                val scellActionTime: HSSFCell = row3.createCell(1)
                scellActionTime.setCellValue(context.resources.getString(R.string.alarm_type))
                scellActionTime.setCellStyle(headerStyle)


                val scellStatus: HSSFCell = row3.createCell(2)
                scellStatus.setCellValue(context.resources.getString(R.string.alarm_time))
                scellStatus.setCellStyle(headerStyle)

                val scellarmed: HSSFCell = row3.createCell(3)
                scellarmed.setCellValue(context.resources.getString(R.string.evidence))
                scellarmed.setCellStyle(headerStyle)

                val scellDIO1: HSSFCell = row3.createCell(4)
                scellDIO1.setCellValue(context.resources.getString(R.string.file_format))
                scellDIO1.setCellStyle(headerStyle)


                // i runs from 1 to size and reads index i - 1, so record k (from 1) lands on sheet
                // row k + 2 and the first record sits right under the header row. An empty list
                // gives the empty range 1..0 and a header-only sheet; a null list throws at the !!
                // before any data row, and the file is not written.
                for (i in 1..alarmRecords?.size!!) {
                    val alarmRecord: AlarmRecord = alarmRecords!![i - 1]
                    val row3: HSSFRow = sheet.createRow(i + 2)
                    val cell1: HSSFCell = row3.createCell(0)
                    cell1.setCellValue(alarmRecord.deviceId)
                    cell1.setCellStyle(valueStyle)
                    val cell2: HSSFCell = row3.createCell(1)
                    cell2.setCellValue(alarmRecord.alarmType)
                    cell2.setCellStyle(valueStyle)
                    val cell3: HSSFCell = row3.createCell(2)
                    cell3.setCellValue(alarmRecord.alarmTime)
                    cell3.setCellStyle(valueStyle)
                    val cell4: HSSFCell = row3.createCell(3)
                    // The column headed evidence holds the file size, written as text.
                    cell4.setCellValue(alarmRecord.fileSize.toString())
                    cell4.setCellStyle(valueStyle)
                    val cell5: HSSFCell = row3.createCell(4)
                    // Extension after the last dot: "clip_01.mp4" gives "mp4"; a URL without a dot
                    // is returned whole; a null URL is passed as a null string, which POI stores
                    // as a blank cell.
                    cell5.setCellValue(
                        alarmRecord.fileUrl?.substringAfterLast('.')
                    )
                    cell5.setCellStyle(valueStyle)
                }

                // Writes the workbook to the Uri and, if that succeeds, turns the progress
                // notification into the completed one.
                writePdfDocument(outputFile, this.workbook, nextInt)
            }
        }.start()
    }

    /**
     * Appends one value cell to a PDF table. Null text is shown as "--". includeSerialNumber true
     * gives 6pt text with no minimum height, false gives 12pt text in a cell at least 50pt tall;
     * every cell is centered, bordered and in cellHeaderAndValueFont, which must already be set.
     */
    fun addCell(
        table: Table,
        txt: String?,
        includeSerialNumber: Boolean = false
    ) {
        val cell: Cell = Cell()
            .add(Paragraph(txt ?: "--"))
            .setFontColor(titleFont)
            .setBorder(pdfSettings)
            .setFont(cellHeaderAndValueFont)
            .setFontSize(if (includeSerialNumber) 6f else 12f)
            .setTextAlignment(TextAlignment.CENTER)

        // Only the 12pt variant gets the 50pt minimum height, so the 6pt variant used by the dense
        // distance-summary table keeps rows as short as their text.
        if (!includeSerialNumber) {
            cell.setMinHeight(50f)
        }

        table.addCell(cell)
    }


    /**
     * Writes AlarmRecord entries as a portrait A4 PDF: a serial number followed by the five fields
     * the video sheet shows. The font is built here on the calling thread, before the worker reads
     * it through the cell helpers.
     */
    fun exportAlarmPdf2(fileName: String, outputFile: Uri, alarmRecords: List<AlarmRecord>?, dateRange: String) {
        // Set the PDF font
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")

        val random = Random()
        val nextInt = random.nextInt()
        prepareOutputFile(fileName, nextInt)
        object : Thread() {
            override fun run() {
                val pdfWriter: PdfWriter
                try {
                    val alarmHeading = context.getString(R.string.alarm)
                    pdfWriter =
                        PdfWriter(context.contentResolver.openOutputStream(outputFile, "w"))
                    val pdfDocument = PdfDocument(pdfWriter)
                    // "StartPdfPage" is the name iText gives its page-start event, so
                    // HeaderCellEvent runs once at the start of every page with the report title,
                    // font and color.
                    pdfDocument.addEventHandler("StartPdfPage", HeaderCellEvent(alarmHeading, cellHeaderAndValueFont, headerFont))


                    val document = Document(pdfDocument, PageSize.A4)
                    // Adds the title, the user-name and start/end strip and the vehicle line above
                    // the table. A non-empty dateRange has to split into "date time - date time"
                    // parts or addDateRangeTitle throws, which the catch below prints.
                    addDateRangeTitle(document, dateRange, R.string.alarm)
                    // Six widths for the six header cells added next; setWidth(100%) further down
                    // makes the table span the page width.
                    val fixedColumnWidths = UnitValue.createPointArray(90f, 150f, 150f, 150f, 150f, 150f)

                    val table = Table(fixedColumnWidths)
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.imei_no)
                    addHeaderCell(table, R.string.alarm_type)
                    addHeaderCell(table, R.string.alarm_time)
                    addHeaderCell(table, R.string.evidence)
                    addHeaderCell(table, R.string.file_format)


                    // Serial numbers start at 1 and rise only for records actually written; a null
                    // list leaves a table with just its header row.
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

                    val columnWidths2 = UnitValue.createPercentValue(100f)
                    // setWidth returns the table itself; the cast gives Document.add the
                    // block-element type it takes.
                    val alarmTable = table.setWidth(columnWidths2) as IBlockElement
                    document.add(alarmTable)
                    document.close()


                    // Reached only when nothing above threw; on any failure the trace is printed
                    // and the progress notification stays ongoing with its indeterminate bar.
                    showDownloadNotification(outputFile, AppConstants.pdfFormat, nextInt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Adds three blocks to a PDF document: the report title at 18pt, a borderless three-column
     * strip with the user name and either start and end date cells or a month cell, and a vehicle
     * line. Reads cellHeaderAndValueFont, so the calling export must have set it. Most exports
     * pass a range, some pass "" to get only the user name, and none of the exports here pass
     * isMonthly.
     */
    fun addDateRangeTitle(document: Document, dateRange: String, pmtitle: Int, isMonthly: Boolean = false, subvehicle: String? = "") {
        val titleFontColor = DeviceRgb(16, 24, 40)
        val borderColor = DeviceRgb(208, 213, 221)

        val title = Paragraph(context.resources.getString(pmtitle))
            .setFontSize(18f)
            .setFont(cellHeaderAndValueFont)
            .setTextAlignment(TextAlignment.LEFT)
            .setMarginBottom(20f)
            .setFontColor(titleFontColor)
            as IBlockElement

        document.add(title)

        // These locals shadow the fields of the same names: headerFont here has headerFont2's RGB
        // value, so the strip labels and the vehicle line below use that color, not the field
        // headerFont.
        val headerFont = DeviceRgb(52, 64, 84) // Dark gray for header
        val titleFont = DeviceRgb(102, 112, 133) // Dark gray for title
        val spacerColumnWidth = 1f
        // All three widths hold the same value, so once the table is set to 100% each column gets
        // a third of the page width.
        val columnCount = 3
        val widths = FloatArray(columnCount) { spacerColumnWidth }
        val columnWidths = UnitValue.createPointArray(widths)
        val table = Table(columnWidths).apply {
            setWidth(UnitValue.createPercentValue(100f))
            setMarginBottom(10f)
            addCell(
                Cell()
                    .add(Paragraph(context.resources.getString(R.string.login_userName)).setFontSize(16f) as IBlockElement)
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontColor(headerFont)
                    .setFont(cellHeaderAndValueFont)
                    .add(
                        Paragraph(PrefUtils.getUserName())
                            .setFontSize(14f)
                            .setFontColor(titleFont) as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER)
                    .setPaddingLeft(10f).setBorder(Border.NO_BORDER)
            )

            // An empty dateRange skips both date cells, leaving only the user-name cell; isMonthly
            // takes the month branch whether or not the range is empty.
            if (dateRange.isNotEmpty() && !isMonthly) {
                // Example: "01_02_2024 10_30_00 - 05_02_2024 18_00_00" splits into a start of
                // "01_02_2024 10_30_00" and an end of "05_02_2024 18_00_00", shown as "01/02/2024
                // 10:30:00" and "05/02/2024 18:00:00". Text without " - " leaves the end part "",
                // and its split(" ")[1] throws IndexOutOfBoundsException; a side without a space
                // throws the same way.
                val dateRangeParts = dateRange.split(" - ")
                val startDateTime = dateRangeParts.getOrElse(0) { "" }
                val endDateTime = dateRangeParts.getOrElse(1) { "" }

                val startDate = startDateTime.split(" ")[0]
                val startTime = startDateTime.split(" ")[1]

                val startDateCell = Cell()
                    .add(
                        Paragraph("Start Date")
                            .setFontSize(16f)
                            as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontColor(headerFont)
                    .setFont(cellHeaderAndValueFont)
                    .add(
                        Paragraph("${startDate.replace("_", "/")} ${startTime.replace("_", ":")}")
                            .setFontSize(14f)
                            .setFontColor(titleFont) as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER).setBorder(Border.NO_BORDER)

                val endDate = endDateTime.split(" ")[0]
                val endTime = endDateTime.split(" ")[1]

                val endDateCell = Cell()
                    .add(
                        Paragraph("End Date")
                            .setFontSize(16f)
                            as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontColor(headerFont)
                    .setFont(cellHeaderAndValueFont)
                    .add(
                        Paragraph("${endDate.replace("_", "/")} ${endTime.replace("_", ":")}")
                            .setFontSize(14f)
                            .setFontColor(titleFont) as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER)
                    .setPaddingRight(10f).setBorder(Border.NO_BORDER)

                this@apply.addCell(startDateCell)
                this@apply.addCell(endDateCell)
            } else if (isMonthly) {
                // A monthly report shows the whole dateRange as one value with underscores turned
                // into slashes: "02_2024" gives "02/2024".
                val startDateCell = Cell()
                    .add(
                        Paragraph("Month")
                            .setFontSize(16f)
                            as IBlockElement
                    )
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontColor(headerFont)
                    .setFont(cellHeaderAndValueFont)
                    .add(
                        Paragraph(dateRange.replace("_", "/")).setFontSize(14f)
                            .setFontColor(titleFont) as IBlockElement
                    ).setTextAlignment(TextAlignment.CENTER).setBorder(Border.NO_BORDER)

                this@apply.addCell(startDateCell)
            }
            // The cells have no border of their own; rendering of the strip is handed to
            // HighlightLayer with the light-gray border color.
            this@apply.setNextRenderer(HighlightLayer(this@apply, borderColor))

        }
        document.add(table)

        // A null vehicleNumber gives an empty string, and the vehicle paragraph is still added
        // with its 20pt and 10pt margins.
        val vehicleTitle = vehicleNumber?.let { number ->
            val resourceText = context.resources.getString(R.string.vehicle)
            // Vehicle numbers longer than 12 characters are cut by truncateText to 11 characters
            // plus "...". A non-empty subvehicle is appended in parentheses without cutting, so
            // "KA01AB1234" with "Tanker" reads "<vehicle label>: KA01AB1234 (Tanker)".
            val truncatedVehicleNumber = truncateText(number, 12)
            val truncatedVehicleName = subvehicle
                ?.takeIf { it.isNotEmpty() }
                ?.let { " ($it)" }
                .orEmpty()
            "$resourceText: $truncatedVehicleNumber$truncatedVehicleName"
        } ?: ""

        // Sized at 16pt with the shadowing local headerFont color; the font itself is set in the
        // call that adds the paragraph.
        val vehicleTitle2 = Paragraph(vehicleTitle).setFontSize(16f).setMarginTop(20f).setMarginBottom(10f).setFontColor(headerFont)
        document.add(vehicleTitle2.setFont(cellHeaderAndValueFont) as IBlockElement)
    }

    /**
     * Applies the same look as addCell's 12pt cells to a cell the caller built, without a minimum
     * height and without a "--" fallback, then appends it to the table.
     */
    fun addSerialNoCell(table: Table, serialNoCell: Cell) {
        val cell: Cell = serialNoCell.setFontColor(titleFont).setBorder(pdfSettings).setFont(cellHeaderAndValueFont).setFontSize(12f).setTextAlignment(TextAlignment.CENTER)


        table.addCell(cell)
    }


    /**
     * Packet report as an .xls sheet. When both brand checks are false it builds an eight-column
     * sheet here on a new thread; otherwise it hands off to exportPacketReportAsync, which adds an
     * address column and posts its own notification.
     */
    fun exportPacketReport(
        fileName: String,
        outputFile: Uri, packetReportsData: ArrayList<VehicleCoordinate>?, dateRange: String) {
        // Both checks compare fixed strings, so every call takes the same branch.
        if (!isBaseBrand() && !isCompanyBrand()) {
            val random = Random()
            val nextInt = random.nextInt()
            prepareOutputFile(fileName, nextInt)
            object : Thread() {
                override fun run() {
                    val workbook = HSSFWorkbook()
                    val sheet: HSSFSheet = workbook.createSheet()
                    val headerStyle: CellStyle = createHeaderCellStyle(workbook)
                    val valueStyle: CellStyle = createCenteredCellStyle(workbook)

                    // Widths in 1/256 of a character: 5120 is 20 characters, 1024*3+256 = 3328 is
                    // 13, 1024*3+768 = 3840 is 15, 1024*7+512 = 7680 is 30 and 1024*4+768 = 4864
                    // is 19.
                    sheet.setColumnWidth(0, 1024 * 5)
                    sheet.setColumnWidth(1, 1024 * 3 + 256)
                    sheet.setColumnWidth(2, 1024 * 3 + 768)
                    sheet.setColumnWidth(3, 1024 * 7 + 512)
                    sheet.setColumnWidth(4, 1024 * 7 + 512)
                    sheet.setColumnWidth(5, 1024 * 3 + 768)
                    sheet.setColumnWidth(6, 1024 * 3 + 512)
                    sheet.setColumnWidth(7, 1024 * 4 + 768)

                    // Merged header
                    val titleRow: HSSFRow = sheet.createRow(0)
                    val titleCell: HSSFCell = titleRow.createCell(0)
                    titleCell.setCellValue(context.resources.getString(R.string.Packet_Report))
                    titleCell.setCellStyle(headerStyle)
                    // Merged over columns 0–4 only, although the sheet has eight data columns.
                    sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                    // Date Range Row
                    val rangeRow: HSSFRow = sheet.createRow(1)
                    val rangeCell: HSSFCell = rangeRow.createCell(0)
                    val playbackTitle = deviceInfo
                    // No space is placed after the role text; roleLabel already ends with " : ",
                    // so the user name follows it directly.
                    rangeCell.setCellValue("$playbackTitle${PrefUtils.getUserName()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")

                    rangeCell.setCellStyle(headerStyle)
                    sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                    // Header Row
                    val headerRow: HSSFRow = sheet.createRow(2)
                    val vehicleNoCell: HSSFCell = headerRow.createCell(0)
                    vehicleNoCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                    vehicleNoCell.setCellStyle(headerStyle)
                    val statusCell: HSSFCell = headerRow.createCell(1)
                    statusCell.setCellValue(context.resources.getString(R.string.status))
                    statusCell.setCellStyle(headerStyle)
                    val speedCell: HSSFCell = headerRow.createCell(2)
                    speedCell.setCellValue("${context.resources.getString(R.string.speed)} ${DistanceUnits.getUnitLabel(context)}")
                    speedCell.setCellStyle(headerStyle)
                    val latLngCell: HSSFCell = headerRow.createCell(3)
                    latLngCell.setCellValue(context.resources.getString(R.string.latlng))
                    latLngCell.setCellStyle(headerStyle)
                    val totalDistanceCell: HSSFCell = headerRow.createCell(4)
                    totalDistanceCell.setCellValue("${context.resources.getString(R.string.cum_distance)} ${DistanceUnits.getUnitLabel(context)}")
                    totalDistanceCell.setCellStyle(headerStyle)
                    val totalDurationCell: HSSFCell = headerRow.createCell(5)
                    totalDurationCell.setCellValue(context.resources.getString(R.string.cum_time))
                    totalDurationCell.setCellStyle(headerStyle)
                    val timeCell: HSSFCell = headerRow.createCell(6)
                    timeCell.setCellValue(context.resources.getString(R.string.Packet_Time))
                    timeCell.setCellStyle(headerStyle)
                    val channel4: HSSFCell = headerRow.createCell(7)
                    channel4.setCellValue(context.resources.getString(R.string.actual_rec_time))
                    channel4.setCellStyle(headerStyle)

                    // Data Rows
                    packetReportsData?.onEachIndexed { index, i ->
                        val row: HSSFRow = sheet.createRow(index + 3)


                        // Data rows start at row 3 (index + 3), right under the header row, one
                        // row per coordinate in list order.
                        val vehicleNoCell: HSSFCell = row.createCell(0)
                        vehicleNoCell.setCellValue(i.id)
                        vehicleNoCell.setCellStyle(valueStyle)

                        val statusCell: HSSFCell = row.createCell(1)
                        statusCell.setCellValue(i.status)
                        statusCell.setCellStyle(valueStyle)

                        val speedCell: HSSFCell = row.createCell(2)
                        speedCell.setCellValue(i.speed)
                        speedCell.setCellStyle(valueStyle)

                        val latLngCell: HSSFCell = row.createCell(3)
                        // Both coordinates use Locale.US so the decimal mark is a dot whatever the
                        // device locale, keeping the separating comma unambiguous: 12.345678 and
                        // 77.5 give "12.3457,77.5000".
                        latLngCell.setCellValue("${String.format(Locale.US, "%.4f", i.latitude)},${String.format(Locale.US, "%.4f", i.longitude)}")
                        latLngCell.setCellStyle(valueStyle)

                        val totalDistanceCell: HSSFCell = row.createCell(4)
                        totalDistanceCell.setCellValue(DateTimeUtils.formatAmount(i.totalDistance))
                        totalDistanceCell.setCellStyle(valueStyle)

                        val totalDurationCell: HSSFCell = row.createCell(5)
                        totalDurationCell.setCellValue(DateTimeUtils.formatDurationHms(i.totalDuration))
                        totalDurationCell.setCellStyle(valueStyle)


                        val timeCell: HSSFCell = row.createCell(6)

                        // Only the Packet Time column follows the date-format preference, checked
                        // through isDateFormatEnabled; the actual-received column is written as it
                        // came.
                        val formattedDateTime = if (PrefUtils.isDateFormatEnabled()) {
                            DateTimeUtils.reformatDateTime(i.added)
                        } else {
                            i.added
                        }

                        timeCell.setCellValue(formattedDateTime)

                        timeCell.setCellStyle(valueStyle)

                        val channel4Cell: HSSFCell = row.createCell(7)
                        channel4Cell.setCellValue(i.actualRecieved)
                        channel4Cell.setCellStyle(valueStyle)

                    }
                    // Writes the workbook and completes the notification opened before the thread
                    // started.
                    writePdfDocument(outputFile, workbook, nextInt)
                }
            }.start()
        } else {
            // The async variant draws its own notification id, so nothing has been posted for this
            // call yet.
            exportPacketReportAsync(fileName, outputFile, packetReportsData, dateRange)
        }
    }

    /**
     * Packet report as a landscape A4 PDF. The address column appears when isGeofenceReport or
     * isAddressFieldEnabled is true; the same test is repeated for the width array, the header row
     * and every data row, so the number of cells per row always equals the number of columns.
     */
    fun exportPdf(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val pdfWriter =
                        PdfWriter(context.contentResolver.openOutputStream(outputFile, "w"))
                    val pdfDocument = PdfDocument(pdfWriter)

                    // Rotated A4 is 842 by 595 points, giving the eight or nine columns a
                    // landscape page.
                    val pageSize = PageSize.A4.rotate()
                    pdfDocument.addEventHandler("StartPdfPage", HeaderCellEvent(context.getString(R.string.Packet_Report), cellHeaderAndValueFont,headerFont))

                    // Create a Document instance with the page size
                    val document = Document(pdfDocument, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.Packet_Report,false, null)

                    // Set column widths
                    val columnWidths = floatArrayOf(
                        90f, 70f, 45f, 50f, 70f, 80f, 80f, 90f
                    )
                    // Eight widths without the address column and nine with it, the 200pt address
                    // in fifth place, matching the headers added below.
                    val columnWidths2 = floatArrayOf(
                        90f, 70f, 45f, 50f,200f, 70f, 80f, 80f, 90f
                    )
                    // Create a Table instance with specified column widths
                    val table =
                        Table(UnitValue.createPointArray(if (isGeofenceReport() || isAddressFieldEnabled()) columnWidths2 else columnWidths))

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
                            // The vehicle column repeats the vehicleNumber field on every row,
                            // while the packet sheets show each coordinate's id.
                            addCell(table, vehicleNumber, false)
                            addCell(table, trip.status, false)
                            // toInt() drops the fraction: a speed of 54.9 shows as "54".
                            addCell(table, trip.speed.toInt().toString(), false)
                            val lat = String.format(Locale.US, "%.4f", trip.latitude)
                            val lng = String.format(Locale.US, "%.4f", trip.longitude)
                            addCell(table, "$lat,$lng", false)

                            // include address when applicable
                            if (isGeofenceReport() || isAddressFieldEnabled()) {
                                // The placeholder text "Not found" is replaced by the raw
                                // coordinates without rounding: 12.3456789 and 77.1 give
                                // "12.3456789,77.1".
                                addCell(table, if (trip.address != "Not found") trip.address else "${trip.latitude},${trip.longitude}", false)
                            }

                            addCell(table, DateTimeUtils.formatAmount(trip.totalDistance), false)
                            // The PDF formats durations with formatDurationDhms, while both packet
                            // sheets use formatDurationHms.
                            addCell(table, DateTimeUtils.formatDurationDhms(trip.totalDuration), false)

                            // Format dates if 12-hour preference
                            val addedText = if (PrefUtils.isTwelveHourTimeFormat()) DateTimeUtils.toDateTime12(trip.added) else trip.added
                            val actualText = trip.actualRecieved
                            // The packet time passes through toDateTime12 when the 12-hour
                            // preference is on; the actual-received time is always shown as
                            // received.
                            addCell(table, addedText, false)
                            addCell(table, actualText, false)
                        }
                    }

                    // Add table to document
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))

                    // Close the document when finished
                    document.close()
                    val cType = context.resources.getString(R.string.pdf)
                    showDownloadNotification(outputFile, cType,   notificationId)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes the seven summary values into cells 0–6 of one row as two-decimal text, in the order
     * of the titles from buildFuelSummaryHeaders.
     */
    private fun fillSummaryRow(
        chart: Row,
        data: FuelChartSummaryReport,
        decimalstyle: CellStyle,
    ) {

        // Two-decimal number format taken from the row's workbook
        decimalstyle.setDataFormat(
            chart.sheet.workbook.createDataFormat().getFormat("0.00")
        )

        // setDataFormat above changes the style object itself, and exportFuelChartWorkbook passes
        // the workbook's shared value style, so every numeric cell using that style in any of its
        // sheets shows two decimals: a speed of 45.0 from buildFuelChartRow appears as 45.00. The
        // cells here hold text and are not affected by the format.
        var cell = chart.createCell(0)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.initialFuel))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(1)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.finalFuel))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(2)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.totalDistance))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(3)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.totalFuelFill))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(4)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.totalFuelTheft))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(5)
        cell.setCellValue(String.format(Locale.US, "%.2f", data.totalFuelConsumption))
        cell.setCellStyle(decimalstyle)

        cell = chart.createCell(6)
        // Average: distance per unit of fuel consumed
        val avgText =
            if (data.totalFuelConsumption != 0.0) {
                // Average is distance divided by consumption: 120.0 and 8.0 give "15.00"; a
                // consumption of exactly 0.0 writes "N/A" instead of dividing.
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
        cell.setCellValue(avgText)
        cell.setCellStyle(decimalstyle)

    }

    /**
     * Builds, but does not add, an eight-column PDF table of fuel samples; the caller must have
     * set cellHeaderAndValueFont.
     */
    protected fun buildFuelDataTable(
        reportData: ArrayList<FuelChartReportData>,
    ): Table {
        val widths = floatArrayOf(5f, 7f, 5f, 10f, 6f, 10f, 7f, 50f)
        // useAllAvailableWidth sets the table to full width. The widths add up to 100, and the
        // address column holds 50 of them.
        val table = Table(UnitValue.createPointArray(widths)).useAllAvailableWidth()

        addHeaderCell(table, R.string.s_no)
        addHeaderText(
            table,
            context.resources.getString(R.string.fuel) + " (" + DistanceUnits.fuelUnit(context) + ")"
        )
        addHeaderCell(table, R.string.status)
        addHeaderCell(table, R.string.time)
        addHeaderText(
            table,
            context.resources.getString(R.string.speed) + " (" + DistanceUnits.speedUnit(context) + ")"
        )
        // The mileage header carries a fixed "(km)", while the fuel and speed headers take their
        // units from DistanceUnits.
        addHeaderText(
            table,
            context.resources.getString(R.string.mileage) + " (km)"
        )
        addHeaderCell(table, R.string.duration)
        addHeaderCell(table, R.string.address)


        var index = 0
        for (data: FuelChartReportData in reportData) {
            // Pre-increment makes the first serial number 1.
            addCell(table, (++index).toString())

            addCell(
                table,
                String.format(Locale.US, "%.2f", data.y)
            )
            addCell(table, data.status)
            addCell(
                table,
                when {
                    // The time is reformatted only when isDateReformatEnabled is true; otherwise
                    // the raw added string is shown.
                    PrefUtils.isDateReformatEnabled() -> DateFormatter.reformatDateTime(data.added)
                    else -> data.added
                }
            )

            addCell(table, data.speed.toString())
            // Mileage keeps four decimals: 0.123456 gives "0.1235".
            addCell(
                table,
                String.format(Locale.US, "%.4f", data.mileage)
            )

            // Duration goes through formatHoursMinutes, the same call the fuel data sheet uses.
            addCell(table, DateTimeUtils.formatHoursMinutes(data.duration))
            addCell(table, data.address)
        }

        return table
    }

    /**
     * Builds a nine-column fill and theft table: serial, type, quantity, fuel at start and at end
     * (two decimals each), start and end times, coordinates and address. Returned for the caller
     * to add; needs cellHeaderAndValueFont set.
     */
    protected fun buildFuelFillTable(reportData: ArrayList<FuelChartReportData>,): Table {
        val fillWidths = floatArrayOf(5f, 8f, 6f, 10f, 10f, 9f, 9f, 13f, 30f)
        // Full-width table; the nine widths add up to 100, and the address column takes 30 of
        // them.
        val table = Table(UnitValue.createPointArray(fillWidths)).useAllAvailableWidth()

        addHeaderCell(table, R.string.s_no)
        addHeaderCell(table, R.string.fuel_type)
        addHeaderText(
            table,
            context.resources.getString(R.string.fuel) + " (" + DistanceUnits.fuelUnit(context) + ")"
        )
        addHeaderText(
            table,
            context.resources.getString(R.string.start_time_fuel_litres) + " (" + DistanceUnits.fuelUnit(
                context
            ) + ")"
        )
        addHeaderText(
            table,
            context.resources.getString(R.string.end_time_fuel_litre) + " (" + DistanceUnits.fuelUnit(context) + ")"
        )
        addHeaderCell(table, R.string.start_time)
        addHeaderCell(table, R.string.end_time)
        addHeaderCell(table, R.string.location)
        addHeaderCell(table, R.string.address)


        var index = 0
        for (data: FuelChartReportData in reportData) {
            // Serial numbers start at 1 and follow list order.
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

    /**
     * Builds a one-row summary table. Its fuel and distance headers use fixed "(L)" and "(km)"
     * labels, while the sheet version asks DistanceUnits for units.
     */
    protected fun buildSummaryTable(report: FuelChartSummaryReport): Table {
        val summaryWidths = floatArrayOf(50f, 70f, 70f, 70f, 70f, 70f, 70f, 70f)
        val table = Table(UnitValue.createPointArray(summaryWidths)).useAllAvailableWidth()

        addHeaderCell(table, R.string.s_no)
        addHeaderText(table, "${context.getString(R.string.initial_fuel)} (L)")
        addHeaderText(table, "${context.getString(R.string.final_fuel)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_distance)} (km)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_fill)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_theft)} (L)")
        addHeaderText(table, "${context.getString(R.string.total_fuel_consumption)} (L)")
        addHeaderText(table, context.getString(R.string.average))


        // The single summary row always carries serial "01".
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
            // Average is distance over consumption: 300.0 and 25.0 give "12.00"; a consumption of
            // exactly 0.0 leaves avg null and the cell shows "--".
            report.totalDistance?.div(report.totalFuelConsumption ?: 0.0)
        } else null
        val text = avg?.let { String.format(Locale.US, "%.2f", it) }
            ?: "--"
        addCell(table, text)

        return table
    }

    /**
     * Writes an HSSF workbook (the .xls format) to the Uri opened in mode "w", then posts the
     * completion notification with AppConstants.excelMimeType as the type. Every sheet export ends
     * with this call on its worker thread.
     */
    protected fun writePdfDocument(uri: Uri, workbook: HSSFWorkbook, notificationId: Int) {
        try {
            // Any exception while opening or writing is only printed, and the notification
            // below is then skipped.
            val stream: OutputStream? = context.contentResolver.openOutputStream(uri, "w")
            // An HSSF sheet holds at most 65,536 rows and 256 columns; a longer list already
            // throws when its row is created, before this write, and that exception is not caught
            // there.
            workbook.write(stream)
            stream?.flush()
            stream?.close()
            showDownloadNotification(uri, AppConstants.excelMimeType, notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows an ongoing, indeterminate progress notification while the report is written
    protected fun prepareOutputFile(title: String, notificationId: Int) {
        // Called on the caller's thread before each worker starts, so the builder is in
        // pendingBuilders under this id before the worker can finish and look it up.
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = context.getSystemService("notification") as NotificationManager
        val builder = NotificationCompat.Builder(context, channelId)
        notificationBuilder = builder
        // A repeated id replaces the earlier entry; that export's completion then finds no entry
        // of its own and falls back to notificationBuilder.
        pendingBuilders[notificationId] = builder
        builder.setSmallIcon(R.mipmap.appicon)
        notificationBuilder?.setContentTitle(title)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_inProgress))
        notificationBuilder?.setChannelId(channelId)
        notificationBuilder?.setAutoCancel(false)
        // 0 is PRIORITY_DEFAULT; showDownloadNotification raises it to PRIORITY_MAX when the file
        // is done.
        notificationBuilder?.setPriority(0)
        // Max 0, progress 0 and indeterminate true show an animated bar with no percentage.
        // Ongoing keeps the user from swiping it away until completion clears that flag.
        notificationBuilder?.setProgress(0, 0, true)
        notificationBuilder?.setOngoing(true)
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26. Creating a channel whose id already exists
            // adds no second channel; it only updates the name and description, so repeating this
            // on every export keeps a single channel.
            val channel = NotificationChannel(
                channelId,
                context.resources.getString(R.string.report_download),
                4
            )
            channel.enableLights(true)
            notificationManager?.createNotificationChannel(channel)
        }
        // Posting under the export's own id lets the completion call replace this notification
        // later.
        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }

    /**
     * Builds a nine-column packet sheet with an address column between coordinates and cumulative
     * distance; exportPacketReport hands off here when either brand check is true.
     */
    private fun exportPacketReportAsync(
        title: String,
        outputUri: Uri,
        data: ArrayList<VehicleCoordinate>?,
        range: String
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(title, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()

                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)

                // Widths in 1/256 of a character: 5120 is 20 characters, 3840 is 15, 12800 is 50
                // for the address and 4864 is 19.
                sheet.setColumnWidth(0, 5120)
                sheet.setColumnWidth(1, 3840)
                sheet.setColumnWidth(2, 3840)
                sheet.setColumnWidth(3, 3840)
                sheet.setColumnWidth(4, 12800)
                sheet.setColumnWidth(5, 3840)
                sheet.setColumnWidth(6, 3840)
                sheet.setColumnWidth(7, 4864)
                sheet.setColumnWidth(8, 4864)

                sheet.createRow(0).createCell(0).apply {
                    setCellValue(context.resources.getString(R.string.Packet_Report))
                    setCellStyle(headerStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                sheet.createRow(1).createCell(0).apply {
                    // Reads roleLabel now rather than the deviceInfo snapshot; no space follows
                    // it, since it already ends with " : ".
                    setCellValue(roleLabel + PrefUtils.getUserName() + " " + vehicleNumber + "  " + context.resources.getString(R.string.date_range_between) + " " + range)
                    setCellStyle(headerStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                headerRow.createCell(0).apply {
                    setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(1).apply {
                    setCellValue(context.resources.getString(R.string.status))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(2).apply {
                    setCellValue(context.resources.getString(R.string.speed) + " " + DistanceUnits.getUnitLabel(context))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(3).apply {
                    setCellValue(context.resources.getString(R.string.latlng))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(4).apply {
                    setCellValue(context.resources.getString(R.string.address))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(5).apply {
                    setCellValue(context.resources.getString(R.string.cum_distance) + " " + DistanceUnits.getUnitLabel(context))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(6).apply {
                    setCellValue(context.resources.getString(R.string.cum_time))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(7).apply {
                    setCellValue(context.resources.getString(R.string.Packet_Time))
                    setCellStyle(headerStyle)
                }
                headerRow.createCell(8).apply {
                    setCellValue(context.resources.getString(R.string.actual_rec_time))
                    setCellStyle(headerStyle)
                }

                // A null list writes a sheet with only its title, subtitle and header rows.
                data?.let { vehicleData ->
                    var i = 0
                    while (i < vehicleData.size) {
                        // Shadows the list with the current element, so inside the loop
                        // vehicleData means one coordinate.
                        val vehicleData: VehicleCoordinate =vehicleData[i]

                        // Rows 0-2 hold the title, the subtitle and the column headers
                        val dataRow = sheet.createRow(i + 3)

                        // Column 0 holds each coordinate's own id, not the vehicleNumber field.
                        dataRow.createCell(0).apply {
                            setCellValue(vehicleData.id)
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(1).apply {
                            setCellValue(vehicleData.status)
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(2).apply {
                            setCellValue(vehicleData.speed)
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(3).apply {
                            setCellValue(
                                String.format(
                                    Locale.US,
                                    "%.4f",
                                    vehicleData.latitude
                                ) + "," + String.format(Locale.US, "%.4f", vehicleData.longitude)
                            )
                            setCellStyle(valueStyle)
                        }

                        dataRow.createCell(4).apply {
                            // A "Not found" address falls back to Double.toString of both
                            // coordinates without rounding, e.g. "12.3456789,77.1".
                            setCellValue(
                                if (vehicleData.address == "Not found")
                                    vehicleData.latitude.toString() + "," + vehicleData.longitude
                                else vehicleData.address
                            )
                            setCellStyle(valueStyle)
                        }

                        dataRow.createCell(5).apply {
                            setCellValue(DateTimeUtils.formatAmount(vehicleData.totalDistance))
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(6).apply {
                            setCellValue(DateTimeUtils.formatDurationHms(vehicleData.totalDuration))
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(7).apply {
                            // The packet time follows isDateReformatEnabled here, while
                            // exportPacketReport checks isDateFormatEnabled for the same column.
                            setCellValue(if (PrefUtils.isDateReformatEnabled()) DateFormatter.reformatDateTime(vehicleData.added) else vehicleData.added)
                            setCellStyle(valueStyle)
                        }
                        dataRow.createCell(8).apply {
                            setCellValue(vehicleData.actualRecieved)
                            setCellStyle(valueStyle)
                        }
                        i++
                    }
                }

                writePdfDocument(outputUri, workbook, notificationId)
            }
        }.start()
    }


    /**
     * Each call adds a new cell style and font to the workbook. HSSF font height is in 1/20 of a
     * point, so 400 gives 20pt text.
     */
    protected fun createCenteredCellStyle(workbook: HSSFWorkbook): HSSFCellStyle {
        return workbook.createCellStyle().apply {
            setAlignment(HorizontalAlignment.CENTER)
            setFont(
                workbook.createFont().apply {
                    // 400 twentieths of a point is 20pt, the same size as the header style.
                    fontHeight = 400
                }
            )
        }
    }
    /**
     * The same settings as createCenteredCellStyle, but a separate style object, so changing one,
     * as fillSummaryRow does to the value style, leaves the other as it is.
     */
    protected fun createHeaderCellStyle(workbook: HSSFWorkbook): HSSFCellStyle {
        return workbook.createCellStyle().apply {
            setAlignment(HorizontalAlignment.CENTER)
            setFont(
                workbook.createFont().apply {
                    fontHeight = 400
                }
            )
        }
    }

    /**
     * Computed on every read from the stored role: the transporter label for ROLE_TRANSPORTER, the
     * client label for any other role, followed by " : ". Subtitles append the user name right
     * after it, so "<client label> : user1" is a typical start.
     */
    protected val roleLabel: String
        get() =
            (if (PrefUtils.getRole() == Authorities.ROLE_TRANSPORTER.authority)
                context.resources.getString(R.string.transporter)
            else context.resources.getString(R.string.client)) + " : "



    /**
     * Compares two fixed strings, so the result is the same on every call. It steers
     * exportPacketReport's choice of sheet and exportPdf's address column through
     * isAddressFieldEnabled.
     */
    private fun isCompanyBrand(): Boolean {
        return "acmefleetco" == "acmefleet".trim().lowercase()
    }

    /**
     * Also a comparison of fixed strings, so its result never changes between calls; exportPdf
     * reads it through isGeofenceReport.
     */
    private fun isBaseBrand(): Boolean {
        return "acmefleet" == "acmefleet".trim().lowercase()
    }

    // exportPdf's address-column test: the same brand checks that send exportPacketReport's sheet
    // to exportPacketReportAsync, the variant with the address column.
    private fun isGeofenceReport() = isBaseBrand()
    private fun isAddressFieldEnabled() = isCompanyBrand()


    /**
     * Turns an export's progress notification into a finished one: it stops the bar, sets the
     * completed text, clears the ongoing flag and adds share and open actions whose intents carry
     * the Uri, an "application/<fileType>" type and read permission on the Uri. fileType is a MIME
     * subtype: "pdf" gives "application/pdf".
     */
    protected fun showDownloadNotification(
        uri: Uri,
        fileType: String,
        notificationId: Int
    ) {
        // Removing the entry ends this id's bookkeeping. When the id has no entry, for example a
        // repeated id whose entry an earlier completion already removed, the most recent builder
        // is used, which may belong to another export.
        val notificationBuilder = pendingBuilders.remove(notificationId) ?: this.notificationBuilder
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_complete))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("action", "open")
        // The open intent's type is built from fileType, so the caller decides which viewer apps
        // are offered.
        intent.setDataAndType(uri, "application/$fileType")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Both PendingIntents use request code 0 but stay separate, because their intents differ
        // in action (VIEW against SEND). FLAG_IMMUTABLE keeps the app that fires them from
        // changing the intents.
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
        // 2 is PRIORITY_MAX, raised from the default used while the bar was running.
        notificationBuilder?.setPriority(2)
        notificationBuilder?.setOngoing(false)
        notificationBuilder?.setChannelId(channelId)
        val shareAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon,
            "share",
            sharePending
        ).build()
        val openAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon,
            "open",
            pending
        ).build()
        // Share is added before open, so it appears first among the notification's actions.
        notificationBuilder?.addAction(shareAction)
        notificationBuilder?.addAction(openAction)
        // Notifying under the same id replaces the progress notification instead of posting a
        // second one.
        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }
    /**
     * Geofence sheet with entry and exit fuel columns, used by exportGeofenceExcel when the user
     * holds the fuel-view authority. toDate goes into formatDateRange's alias slot: a non-empty
     * value is shown in parentheses, cut to 12 characters, and fromDate is then left out of the
     * subtitle.
     */
    private fun generateGeofenceReport(
        fileName: String,
        uri: Uri,
        reports: List<GeofenceReportModel>,
        fromDate: String,
        toDate: String?
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName,notificationId)

        // The workbook, sheet and styles are fields of the thread object, created on the calling
        // thread when the object is built.
        object : Thread() {
            private val wb = HSSFWorkbook()
            private val sheet = wb.createSheet()
            private val headerStyle = createHeaderCellStyle(wb)
            private val dataStyle = createCenteredCellStyle(wb)

            override fun run() {
                //  Excel column widths
                sheet.setColumnWidth(0, 4608)
                // Widths in 1/256 of a character: 4608 is 18 characters, 5120 is 20 and 4352 is
                // 17.
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 4352)
                sheet.setColumnWidth(3, 4352)
                sheet.setColumnWidth(4, 4352)
                sheet.setColumnWidth(5, 5120)
                sheet.setColumnWidth(6, 5120)

                // One running index places every row, so the title, subtitle, header and data
                // blocks below must keep this order.
                var rowIndex = 0

                // -------- TITLE ROW --------
                run {
                    val row = sheet.createRow(rowIndex)
                    val c = row.createCell(0)
                    c.setCellValue(context.resources.getString(R.string.geofence_report))
                    c.setCellStyle(headerStyle)
                    sheet.addMergedRegion(
                        CellRangeAddress(rowIndex, rowIndex, 0, 4)
                    )
                    rowIndex++
                }

                // -------- DATE RANGE ROW --------
                run {
                    val row =sheet.createRow(rowIndex)
                    val c = row.createCell(0)
                    // exportGeofenceExcel passes its dateRange and vehicleName here, which
                    // formatDateRange takes as range and alias.
                    c.setCellValue(formatDateRange(fromDate, toDate))
                    c.setCellStyle(headerStyle)
                    sheet.addMergedRegion(
                        CellRangeAddress(rowIndex, rowIndex, 0, 4)
                    )
                    rowIndex++
                }

                // -------- HEADER ROW --------
                run {
                    val row = sheet.createRow(rowIndex)

                    row.createCell(0).run {
                        setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(1).run {
                        setCellValue(context.resources.getString(R.string.geofenceName))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(2).run {
                        setCellValue(context.resources.getString(R.string.arrival_time))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(3).run {
                        setCellValue(context.resources.getString(R.string.departure_time))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(4).run {
                        setCellValue(context.resources.getString(R.string.halt_time))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(5).run {
                        setCellValue(context.resources.getString(R.string.enter_fuel))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(6).run {
                        setCellValue(context.resources.getString(R.string.exit_fuel))
                        setCellStyle(headerStyle)
                    }

                    rowIndex++
                }

                // one empty row is left between the header and the data
                rowIndex++

                // -------- DATA ROWS --------
                for (r in reports) {
                    // With the blank row skipped, data starts at row 4: title 0, subtitle 1,
                    // headers 2, blank 3.
                    val row = sheet.createRow(rowIndex)

                    row.createCell(0).run {
                        // The vehicle column shows the vehicleNumber field on every row, not a
                        // per-record value.
                        setCellValue(vehicleNumber)
                        setCellStyle(dataStyle)
                    }
                    row.createCell(1).run {
                        setCellValue(r.name)
                        setCellStyle(dataStyle)
                    }
                    row.createCell(2).run {
                        // The 12-hour preference picks reformatDateTime; otherwise the in-time is
                        // written as received.
                        setCellValue(
                            if (PrefUtils.isTwelveHourTimeFormat())
                                DateTimeUtils.reformatDateTime(r.inTime)
                            else r.inTime
                        )
                        setCellStyle(dataStyle)
                    }
                    row.createCell(3).run {
                        setCellValue(
                            if (PrefUtils.isTwelveHourTimeFormat())
                                DateTimeUtils.reformatDateTime(r.outTime)
                            else r.outTime
                        )
                        setCellStyle(dataStyle)
                    }
                    row.createCell(4).run {
                        setCellValue(r.haltTime)
                        setCellStyle(dataStyle)
                    }
                    row.createCell(5).run {
                        setCellValue(r.entryFuel?.toDouble()?.toString() ?: "--")
                        setCellStyle(dataStyle)
                    }
                    row.createCell(6).run {
                        setCellValue(r.exitFuel?.toDouble()?.toString() ?: "--")
                        setCellStyle(dataStyle)
                    }

                    rowIndex++
                }

                // -------- SAVE FILE --------
                writePdfDocument(uri, wb,notificationId)
            }
        }.start()
    }

    /**
     * Writes seven titles for the fuel data sheet, one per cell of buildFuelChartRow in the same
     * order. Only the fuel title asks DistanceUnits for its unit; speed and distance titles come
     * from fixed resources.
     */
    private fun buildFuelHeaders(chart: Row, cellStyle: CellStyle) {
        val titleTexts = arrayOf(
            context.getString(R.string.fuel) + " (" + DistanceUnits.fuelUnit(context) + ")",
            context.getString(R.string.status),
            context.getString(R.string.time),
            context.getString(R.string.speed_kmh),
            context.getString(R.string.distance_km),
            context.getString(R.string.duration),
            context.getString(R.string.address),
        )
        // Title k goes into cell k, so the array order is the column order.
        for ((index, title) in titleTexts.withIndex()) {
            chart.createCell(index).run {
                setCellValue(title)
                setCellStyle(cellStyle)
            }
        }
    }
    /**
     * Writes one fuel sample into cells 0–6. Speed is the only numeric cell, so it alone shows the
     * shared style's data format; the rest are text.
     */
    private fun buildFuelChartRow(
        chart: Row,
        item: FuelChartReportData,
        cellStyle: CellStyle
    ) {

        chart.createCell(0).run {
            // Fuel level as two-decimal text: 37.456 gives "37.46".
            setCellValue(String.format(Locale.US, "%.2f", item.y))
            setCellStyle(cellStyle)
        }

        chart.createCell(1).run {
            setCellValue(item.status)
            setCellStyle(cellStyle)
        }

        chart.createCell(2).run {
            setCellValue(
                if (PrefUtils.isTwelveHourTimeFormat())
                    DateTimeUtils.reformatDateTime(item.added)
                else item.added
            )
            setCellStyle(cellStyle)
        }

        chart.createCell(3).run {
            // Stored as a number, so it follows whatever data format the shared value style has
            // been given.
            setCellValue(item.speed.toDouble())
            setCellStyle(cellStyle)
        }

        chart.createCell(4).run {
            setCellValue(String.format(Locale.US, "%.4f", item.mileage))
            setCellStyle(cellStyle)
        }

        chart.createCell(5).run {
            val duration = item.duration
            // Duration goes through formatHoursMinutes, as in the PDF fuel data table.
            setCellValue(DateTimeUtils.formatHoursMinutes(duration))
            setCellStyle(cellStyle)
        }

        chart.createCell(6).run {
            setCellValue(item.address)
            setCellStyle(cellStyle)
        }
    }


    /**
     * Writes eight titles for the fill and theft sheet, matching the cells buildReportDataRow
     * writes; the context parameter shadows the field and is the one used here.
     */
    private fun buildStartEndHeaders(
        chart: Row,
        cellStyle: CellStyle,
        context: Context
    ) {

        // The three fuel titles carry the unit from DistanceUnits.fuelUnit; the time, location and
        // address titles carry none.
        val titles = arrayOf(
            context.getString(R.string.fuel_type),
            context.getString(R.string.fuel) + " (" + DistanceUnits.fuelUnit(context) + ")",
            context.getString(R.string.start_time_fuel_litre) + " (" + DistanceUnits.fuelUnit(context) + ")",
            context.getString(R.string.end_time_fuel_litre) + " (" + DistanceUnits.fuelUnit(context) + ")",
            context.getString(R.string.start_time),
            context.getString(R.string.end_time),
            context.getString(R.string.location),
            context.getString(R.string.address)
        )

        for ((index, title) in titles.withIndex()) {
            chart.createCell(index).run {
                setCellValue(title)
                setCellStyle(cellStyle)
            }
        }
    }

    /**
     * Writes one fill or theft event into cells 0–7, in the order of buildStartEndHeaders.
     */
    private fun buildReportDataRow(
        chart: Row,
        item: FuelChartReportData,
        excelCellStyle: CellStyle
    ) {

        chart.createCell(0).run {
            // The type column reads the reportTpe property.
            setCellValue(item.reportTpe)
            setCellStyle(excelCellStyle)
        }

        chart.createCell(1).run {
            // A null quantity leaves the cell created and styled but without a value; otherwise it
            // is two-decimal text.
            item.quantity?.let {
                setCellValue(String.format(Locale.US, "%.2f", it.toDouble()))
            }
            setCellStyle(excelCellStyle)
        }

        chart.createCell(2).run {
            setCellValue(String.format(Locale.US, "%.2f", item.startFuel))
            setCellStyle(excelCellStyle)
        }

        chart.createCell(3).run {
            setCellValue(String.format(Locale.US, "%.2f", item.endFuel))
            setCellStyle(excelCellStyle)
        }

        chart.createCell(4).run {
            setCellValue(item.start)
            setCellStyle(excelCellStyle)
        }

        chart.createCell(5).run {
            setCellValue(item.end)
            setCellStyle(excelCellStyle)
        }

        chart.createCell(6).run {
            setCellValue(item.coordinatesString)
            setCellStyle(excelCellStyle)
        }
        chart.createCell(7).run {
            setCellValue(item.address)
            setCellStyle(excelCellStyle)
        }
    }
    /**
     * Writes seven summary titles in the order fillSummaryRow writes its values; every title
     * except the average carries a unit from DistanceUnits.
     */
    private fun buildFuelSummaryHeaders(
        chart: Row,
        cellStyle: CellStyle
    ) {

        // Distance takes distanceUnit, and the five fuel titles take fuelUnit.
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
            chart.createCell(index).run {
                setCellValue(title)
                setCellStyle(cellStyle)
            }
        }
    }

    /**
     * Adds a header cell with a string-resource label on the accentColor background; iText repeats
     * header cells at the top of each page the table spans. hasLargeText true shrinks the text to
     * 6pt, false gives 12pt.
     */
    fun addHeaderCell(table: Table, text: Int, hasLargeText: Boolean = false) {
        table.addHeaderCell(
            Cell().setBackgroundColor(accentColor).setBorder(pdfSettings).add(
                Paragraph(context.resources.getString(text)).setFontColor(headerFont2).setFont(cellHeaderAndValueFont)
                    .setFontSize(if (hasLargeText) 6f else 12f)
                    .setTextAlignment(
                        TextAlignment.CENTER
                    )
            )
        )
    }


    /**
     * Landscape PDF of subscription date changes, eight columns. addDateRangeTitle gets "" here,
     * so its strip shows only the user name.
     */
    fun exportSubscriptionChangedPdf(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredReports: List<SubscriptionChangedDTO>?,
    ) {
        // Font built on the calling thread before the worker reads it.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    // The nested also blocks keep writer and document in scope; close() inside
                    // apply finishes the document and writes it out.
                    PdfWriter(os).also { writer ->
                        PdfDocument(writer).also { pdfDocument ->
                            pdfDocument.addEventHandler(
                                "StartPdfPage",
                                HeaderCellEvent(
                                    context.getString(R.string.subscription_changed_report),
                                    cellHeaderAndValueFont,
                                    headerFont
                                )
                            )
                            Document(
                                pdfDocument,
                                PageSize.A4.rotate()
                            )
                                .apply {
                                    addDateRangeTitle(
                                        this,
                                        "",
                                        R.string.subscription_changed_report,
                                    )
                                    // Eight widths for eight headers; setWidth(100%) spreads them
                                    // over the page.
                                    val table = Table(UnitValue.createPointArray(floatArrayOf(12f, 12f, 14f, 14f, 14f, 14f, 10f,10f))).apply {
                                        setWidth(UnitValue.createPercentValue(100f))
                                        addHeaderCell(this, R.string.menu_sort_vehicle_no)
                                        addHeaderCell(this, R.string.alias)
                                        addHeaderCell(this, R.string.changed_by)
                                        addHeaderCell(this, R.string.changed_on)
                                        addHeaderCell(this, R.string.pre_subs_due_date)
                                        addHeaderCell(this, R.string.new_subs_due_date)
                                        addHeaderCell(this, R.string.pre_subs_extend_date)
                                        addHeaderCell(this, R.string.new_subs_extend_date)
                                        subscriptionExpiredReports?.forEach { report ->
                                            addCell(this, report.vehicleNo)
                                            // An empty or null alias shows "--"; the other values
                                            // fall back to "--" through addCell when null.
                                            addCell(this, if (report.alias.isNullOrEmpty()) "--" else report.alias)
                                            addCell(this, report.changedBy)
                                            addCell(this, report.added)
                                            addCell(this, report.previousSubscriptionDueDate)
                                            addCell(this, report.newSubscriptionDueDate)
                                            addCell(this, report.previousSubscriptionExtendedDate ?: "--")
                                            addCell(this, report.newSubscriptionExtendedDate ?: "--")
                                        }
                                    }
                                    add(table)
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    // Only FileNotFoundException is caught. The notification call sits after the
                    // try, so it also runs when opening the file failed, while any other exception
                    // skips it.
                    ex.printStackTrace()
                }
                // Posted after the document is closed when everything succeeded.
                showDownloadNotification(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * Portrait PDF listing vehicle number and due date for each map entry, numbered from 1 in the
     * map's own iteration order; a null map gives a header-only table.
     */
    fun exportSubscriptionDueDatePdf(
        fileName: String,
        outputFile: Uri,
        subscriptionDueReports: Map<String, String>?,
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    PdfWriter(os).also { writer ->
                        PdfDocument(writer).also { pdfDocument ->
                            pdfDocument.addEventHandler(
                                "StartPdfPage",
                                HeaderCellEvent(
                                    context.getString(R.string.subscription_due_date_report),
                                    cellHeaderAndValueFont,
                                    headerFont
                                )
                            )
                            Document(
                                pdfDocument,
                                PageSize.A4
                            )
                                .apply {
                                    addDateRangeTitle(
                                        this,
                                        "",
                                        R.string.subscription_due_date_report,
                                    )
                                    // Three equal widths, stretched to full width when the table
                                    // is added.
                                    val table = Table(UnitValue.createPointArray(floatArrayOf(200f, 200f, 200f))).apply {
                                        addHeaderCell(this, R.string.serial_no)
                                        addHeaderCell(this, R.string.menu_sort_vehicle_no)
                                        addHeaderCell(this, R.string.subscription_due_date)

                                        /**
                                         * Iterate over the map and add rows to the table
                                         */
                                        var key:String
                                        var value:String
                                        // The counter rises once per entry, so the serial equals
                                        // the entry's position in iteration order.
                                        var i =1;
                                        if (subscriptionDueReports != null) {
                                            for ((key1, value1) in subscriptionDueReports) {
                                                key = key1
                                                // Value
                                                value = value1
                                                addCell(this, i.toString())
                                                addCell(this, key)
                                                addCell(this, value)
                                                i++;

                                            }
                                        }
                                    }
                                    add(table.setWidth(UnitValue.createPercentValue(100f)))
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
                // Runs after the try, as in the other subscription PDFs, so it also follows a
                // caught FileNotFoundException.
                showDownloadNotification(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * Builds the same header cell as addHeaderCell, but from literal text; the parameter named
     * resourceId holds the text itself. The exports use it for headers that append a unit or are
     * built from map keys.
     */
    fun addHeaderText(table: Table, resourceId: String, hasLargeText: Boolean = false) {
        table.addHeaderCell(
            Cell().setBackgroundColor(accentColor).setBorder(pdfSettings).add(
                Paragraph(resourceId).setFontColor(headerFont2).setFont(cellHeaderAndValueFont).setFontSize(if (hasLargeText) 6f else 12f)
                    .setTextAlignment(TextAlignment.CENTER)
            )
        )
    }

    /**
     * Landscape PDF of expired subscriptions, six columns. This export registers no
     * HeaderCellEvent, so its pages carry only the title block from addDateRangeTitle.
     */
    fun exportSubscriptionExpiredPdf(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredReports: List<SubscriptionExpiredReportData>?,
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    // The document is closed inside apply, which writes the file before the
                    // notification below.
                    PdfWriter(os).also { writer ->
                        PdfDocument(writer).also { pdfDocument ->
                            Document(
                                pdfDocument,
                                PageSize.A4.rotate()
                            )
                                .apply {
                                    addDateRangeTitle(
                                        this,
                                        "",
                                        R.string.subscription_expired_report,
                                    )
                                    // Six widths for six headers, table set to full width.
                                    val table = Table(UnitValue.createPointArray(floatArrayOf(18f, 14f, 18f, 14f, 14f,14f))).apply {
                                        setWidth(UnitValue.createPercentValue(100f))
                                        addHeaderCell(this, R.string.menu_sort_vehicle_no)
                                        addHeaderCell(this, R.string.alias)
                                        addHeaderCell(this, R.string.transporter)
                                        addHeaderCell(this, R.string.status)
                                        addHeaderCell(this, R.string.subs_start)
                                        addHeaderCell(this, R.string.subs_end)
                                        subscriptionExpiredReports?.forEach { report ->
                                            addCell(this, report.vehicleNo)
                                            addCell(this, if (report.alias.isNullOrEmpty()) "--" else report.alias)
                                            addCell(this, report.transporter)
                                            // isActive true shows the all1 string, false the
                                            // dashboard_inactive string.
                                            addCell(this, if(report.isActive)context.getString(R.string.all1)else context.getString(R.string.dashboard_inactive))
                                            addCell(this, report.subscriptionStart)
                                            addCell(this, report.subscriptionDue)
                                        }
                                    }
                                    add(table)
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
                // Posted after the try, so a caught FileNotFoundException still reaches it.
                showDownloadNotification(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * Writes sensor events as a six-column .xls sheet, not a PDF, and ends in writePdfDocument
     * with the Excel type.
     */
    fun exportSensorChartPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String,
    ) {
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            // Workbook, sheet and styles are created on the calling thread with the thread object;
            // run() fills them.
            private val workbook = HSSFWorkbook()
            private val sheet: HSSFSheet = workbook.createSheet()
            private val headerStyle: CellStyle = createHeaderCellStyle(workbook)
            private val valueStyle: CellStyle = createCenteredCellStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 4608)  // type
                sheet.setColumnWidth(1, 5120)  // medium
                sheet.setColumnWidth(2, 5120)  // createdBy
                sheet.setColumnWidth(3, 10240) // location
                sheet.setColumnWidth(4, 5120) // added
                // 25600 is 100 characters, the widest column of this sheet, for the address.
                sheet.setColumnWidth(5, 25600) // address

                //Handle Heading
                val headerRow1: HSSFRow = sheet.createRow(0)
                val topicTitle = headerRow1.createCell(0)
                topicTitle.setCellValue(context.resources.getString(R.string.sensor_report))
                topicTitle.setCellStyle(headerStyle)
                // Title merged over columns 0–4 of the six.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Handle date range
                val dateRangeRow: HSSFRow = sheet.createRow(1)
                val dateRangeTitle = dateRangeRow.createCell(0)
                dateRangeTitle.setCellValue(
                    "${deviceInfo} ${PrefUtils.getUserName()} ${vehicleNumber}  ${context.resources.getString(
                        R.string.date_range_between
                    )} $dateRange"
                )
                dateRangeTitle.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Handle heading Row2
                val headerRow: HSSFRow = sheet.createRow(2)
                val cellTitle0 = headerRow.createCell(0)
                cellTitle0.setCellValue(context.resources.getString(R.string.type))
                cellTitle0.setCellStyle(headerStyle)

                val cellTitle1 = headerRow.createCell(1)
                cellTitle1.setCellValue(context.resources.getString(R.string.medium))
                cellTitle1.setCellStyle(headerStyle)

                val cellTitle2 = headerRow.createCell(2)
                cellTitle2.setCellValue(context.resources.getString(R.string.created_by))
                cellTitle2.setCellStyle(headerStyle)

                val cellTitle3 = headerRow.createCell(3)
                cellTitle3.setCellValue(context.resources.getString(R.string.location))
                cellTitle3.setCellStyle(headerStyle)

                val cellTitle4 = headerRow.createCell(4)
                cellTitle4.setCellValue(context.resources.getString(R.string.added))
                cellTitle4.setCellStyle(headerStyle)

                val cellTitle5 = headerRow.createCell(5)
                cellTitle5.setCellValue(context.resources.getString(R.string.address))
                cellTitle5.setCellStyle(headerStyle)
                // The first report lands on row 3; an empty list writes only the three top rows.
                for (i in 1..reportDataList.size) {
                    val report: SensorReportData = reportDataList[i - 1]
                    val contentRow: HSSFRow = sheet.createRow(i + 2)

                    val cellContent0 = contentRow.createCell(0)
                    cellContent0.setCellValue(report.type)
                    cellContent0.setCellStyle(valueStyle)

                    val cellContent1 = contentRow.createCell(1)
                    cellContent1.setCellValue(report.medium)
                    cellContent1.setCellStyle(valueStyle)

                    val cellContent2 = contentRow.createCell(2)
                    cellContent2.setCellValue(report.createdBy)
                    cellContent2.setCellStyle(valueStyle)

                    val cellContent3 = contentRow.createCell(3)
                    // Null location and added values become "--"; type, medium, created-by and
                    // address are written as given.
                    cellContent3.setCellValue(report.loc ?: "--")
                    cellContent3.setCellStyle(valueStyle)

                    val cellContent4 = contentRow.createCell(4)
                    cellContent4.setCellValue(report.added ?: "--")
                    cellContent4.setCellStyle(valueStyle)

                    val cellContent5 = contentRow.createCell(5)
                    cellContent5.setCellValue(report.address)
                    cellContent5.setCellStyle(valueStyle)
                }
                writePdfDocument(outputFile, workbook, ident)
            }
        }.start()
    }


    /**
     * Portrait PDF of the sensor fields with a serial column; seven widths for seven headers.
     */
    fun exportSensorReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String,
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os =
                        context.getContentResolver().openOutputStream(outputFile, "w")

                    PdfWriter(os).also { writer ->
                        PdfDocument(writer).also { pdfDocument ->
                            pdfDocument.addEventHandler(
                                "StartPdfPage",
                                HeaderCellEvent(
                                    context.getString(R.string.sensor_report),
                                    cellHeaderAndValueFont,
                                    headerFont
                                )
                            )
                            Document(
                                pdfDocument,
                                PageSize.A4
                            )
                                .apply {
                                    addDateRangeTitle(
                                        this,
                                        dateRange,
                                        R.string.sensor_report,
                                    )
                                    // The 300pt address width is twice the 150pt middle columns.
                                    val table = Table(
                                        UnitValue.createPointArray(
                                            floatArrayOf(
                                                90f,
                                                150f,
                                                150f,
                                                150f,
                                                150f,
                                                150f,
                                            300f
                                            )
                                        )
                                    ).apply {
                                        addHeaderCell(this, R.string.s_no)
                                        addHeaderCell(this, R.string.type)
                                        addHeaderCell(this, R.string.medium)
                                        addHeaderCell(this, R.string.created_by)
                                        addHeaderCell(this, R.string.location)
                                        addHeaderCell(this, R.string.added)
                                        addHeaderCell(this, R.string.address)


                                        // Serial numbers start at 1 and follow list order.
                                        var i = 1
                                        reportDataList.forEach { report ->
                                            addCell(this, i.toString())
                                            addCell(this, report.type)
                                            addCell(this, report.medium)
                                            addCell(this, report.createdBy)
                                            addCell(this, report.loc)
                                            addCell(this, report.added)
                                            addCell(this, report.address )


                                            i++
                                        }

                                    }

                                    add(table.setWidth(UnitValue.createPercentValue(100f)))
                                    close()
                                }
                        }
                    }
                    // Inside the try, so the completed notification appears only after a
                    // successful close.
                    showDownloadNotification(
                        outputFile,
                        AppConstants.pdfFormat,
                        ident
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    /**
     * Status-segment sheet with eleven columns, plus a twelfth consumed-fuel column when the first
     * record has consumedFuel. reportDataList[0] is read before any row, so an empty list throws
     * IndexOutOfBoundsException and nothing is written.
     */
    fun exportStatusExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String,
        vehicleAlias: String?
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)
        val exportWorkbookThread = object : Thread() {
            // These fields initialize on the calling thread when the thread object is created.
            var workbook: HSSFWorkbook = HSSFWorkbook()
            var sheet: HSSFSheet = workbook.createSheet()
            var headerStyle: CellStyle = createHeaderCellStyle(workbook)
            var valueStyle: CellStyle = createCenteredCellStyle(workbook)
            override fun run() {
                // Column widths are given in 1/256 of a character width
                sheet.setColumnWidth(0, (256 * 12))
                sheet.setColumnWidth(1, (256 * 17))
                sheet.setColumnWidth(2, (256 * 50))
                sheet.setColumnWidth(3, (256 * 22))
                sheet.setColumnWidth(4, (256 * 17))
                sheet.setColumnWidth(5, (256 * 50))
                sheet.setColumnWidth(6, (256 * 22))
                sheet.setColumnWidth(7, (256 * 10))
                sheet.setColumnWidth(8, (256 * 10))
                sheet.setColumnWidth(9, (256 * 10))
                sheet.setColumnWidth(10, (256 * 10))
                // The first record alone decides whether the fuel width and header exist. A later
                // row without fuel leaves column 11 empty, and a later row with fuel still gets a
                // cell there.
                if (reportDataList[0].consumedFuel != null) {
                    sheet.setColumnWidth(11, (256 * 12))
                }
                // Title Row
                var r = sheet.createRow(0)
                var c = r.createCell(0)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.status_report))
                c.setCellStyle(this.headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Desc Row
                r = sheet.createRow(1)
                c = r.createCell(0)
                // Subtitle from formatDateRange: a non-empty vehicleAlias takes the place of the
                // date range, shown in parentheses and cut to 12 characters.
                c.setCellValue(
                    formatDateRange(
                        dateRange, vehicleAlias
                    )
                )
                c.setCellStyle(this.headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header Row
                r = sheet.createRow(2)
                c = r.createCell(0)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.status))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(1)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.Start_Date_Time))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(2)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.Start_Address))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(3)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.Start_coordinates))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(4)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.End_Date_Time))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(5)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.End_Address))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(6)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.End_coordinates))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(7)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.Start_POI))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(8)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.End_POI))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(9)
                // The total header ends with the distance unit from DistanceUnits.
                c.setCellValue(
                    this@ReportDownloader.context.resources.getString(R.string.total) + " " + DistanceUnits.getDistanceUnit(
                        this@ReportDownloader.context
                    )
                )
                c.setCellStyle(this.headerStyle)
                c = r.createCell(10)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.duration))
                c.setCellStyle(this.headerStyle)
                if (reportDataList[0].consumedFuel != null) {
                    c = r.createCell(11)
                    c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.consume_fuel))
                    c.setCellStyle(this.headerStyle)
                }

                // Data Row
                val len = reportDataList.size
                // Rows go to i + 3 for i from 1, so the first record sits on row 4 and row 3 stays
                // empty.
                for (i in 1..len) {
                    val statusReportDTO = reportDataList[i - 1]
                    r = sheet.createRow(i + 3)
                    c = r.createCell(0)
                    c.setCellValue(statusReportDTO.vehicleStatus)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(1)
                    c.setCellValue(
                        if (PrefUtils.isTwelveHourTimeFormat()) reformatDateTime(
                            statusReportDTO.startDateTime
                        ) else statusReportDTO.startDateTime
                    )
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(2)
                    c.setCellValue(statusReportDTO.startAddress)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(3)
                    c.setCellValue(statusReportDTO.startLocation)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(4)
                    c.setCellValue(
                        if (PrefUtils.isTwelveHourTimeFormat()) reformatDateTime(
                            statusReportDTO.endDateTime
                        ) else statusReportDTO.endDateTime
                    )
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(5)
                    c.setCellValue(statusReportDTO.endAddress)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(6)
                    c.setCellValue(statusReportDTO.endLocation)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(7)
                    c.setCellValue(if (statusReportDTO.sPoi == null) "--" else statusReportDTO.sPoi)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(8)
                    c.setCellValue(if (statusReportDTO.ePoi == null) "--" else statusReportDTO.ePoi)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(9)
                    // Distance with two decimals in Locale.US: 12.3456 gives "12.35".
                    c.setCellValue(
                        String.format(
                            Locale.US,
                            "%.2f",
                            statusReportDTO.distance
                        )
                    )
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(10)
                    // A non-null duration is turned into a Long and formatted by
                    // formatDurationHms; a null duration is passed as a null string, which leaves
                    // a blank cell.
                    c.setCellValue(statusReportDTO.duration?.let { DateTimeUtils.formatDurationHms(it.toLong()) })
                    c.setCellStyle(this.valueStyle)
                    // Cell 11 is written for every row that has fuel, whatever the first row held.
                    if (statusReportDTO.consumedFuel != null) {
                        c = r.createCell(11)
                        c.setCellValue(
                            String.format(
                                Locale.US,
                                "%.2f",
                                statusReportDTO.consumedFuel?.toDouble()
                            )
                        )
                        c.setCellStyle(this.valueStyle)
                    }
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }
        exportWorkbookThread.start()
    }

    /**
     * Landscape PDF of the same status fields. firstOrNull lets an empty list produce a
     * header-only table instead of throwing.
     */
    fun exportStatusPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String,
        vehicleAlias: String?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val reportId = Random().nextInt()
        prepareOutputFile(fileName, reportId)
        val exportReportThread = object : Thread() {
            override fun run() {
                // Declared outside the try so the catch can close the stream.
                var os: OutputStream? = null
                try {
                    os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(os)
                    val reportPDF = PdfDocument(writer)
                    val headerText = context.getString(R.string.status_report)
                    reportPDF.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(headerText, cellHeaderAndValueFont, headerFont)
                    )
                    val pageSize = PageSize.A4.rotate()
                    val document = Document(reportPDF, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.status_report, false, vehicleAlias)
                    // Twelve widths with a fuel column and eleven without; both share the same
                    // first eleven.
                    val tCols = if (reportDataList.firstOrNull()?.consumedFuel != null) floatArrayOf(
                        70.0f,
                        90.0f,
                        300.0f,
                        100.0f,
                        100.0f,
                        300.0f,
                        100.0f,
                        90.0f,
                        90.0f,
                        100.0f,
                        100.0f,
                        120.0f
                    ) else floatArrayOf(
                        70.0f,
                        90.0f,
                        300.0f,
                        100.0f,
                        100.0f,
                        300.0f,
                        100.0f,
                        90.0f,
                        90.0f,
                        100.0f,
                        100.0f
                    )
                    val columns = UnitValue.createPointArray(tCols)
                    val dataTable = Table(columns)
                    addHeaderCell(dataTable, R.string.status)
                    addHeaderCell(dataTable, R.string.Start_Date_Time)
                    addHeaderCell(dataTable, R.string.Start_Address)
                    addHeaderCell(dataTable, R.string.Start_coordinates)
                    addHeaderCell(dataTable, R.string.End_Date_Time)
                    addHeaderCell(dataTable, R.string.End_Address)
                    addHeaderCell(dataTable, R.string.End_coordinates)
                    addHeaderCell(dataTable, R.string.Start_POI)
                    addHeaderCell(dataTable, R.string.End_POI)
                    // The PDF's total header has no unit label, unlike the sheet's.
                    addHeaderCell(dataTable, R.string.total)
                    addHeaderCell(dataTable, R.string.duration)
                    if (reportDataList.firstOrNull()?.consumedFuel != null) {
                        addHeaderCell(dataTable, R.string.consume_fuel)
                    }
                    for (dto in reportDataList) {
                        val vehicleStatus = dto.vehicleStatus
                        val distance = dto.distance
                        val startLocation = dto.startLocation
                        val endLocation = dto.endLocation
                        val startAddress = dto.startAddress
                        val endAddress = dto.endAddress
                        val sPoi = dto.sPoi
                        val ePoi = dto.ePoi
                        val startDateTime = dto.startDateTime
                        val endDateTime = dto.endDateTime
                        val duration = dto.duration
                        val consumedFuel = dto.consumedFuel
                        addCell(dataTable, vehicleStatus)
                        if (PrefUtils.isTwelveHourTimeFormat()) {
                            addCell(dataTable, reformatDateTime(startDateTime))
                        } else {
                            addCell(dataTable, startDateTime)
                        }
                        addCell(dataTable, startAddress)
                        addCell(dataTable, startLocation)
                        if (PrefUtils.isTwelveHourTimeFormat()) {
                            addCell(dataTable, reformatDateTime(endDateTime))
                        } else {
                            addCell(dataTable, endDateTime)
                        }
                        addCell(dataTable, endAddress)
                        addCell(dataTable, endLocation)
                        // Null POI values show as "--" through addCell.
                        addCell(dataTable, sPoi)
                        addCell(dataTable, ePoi)
                        addCell(
                            dataTable,
                            String.format(Locale.US, "%.2f", distance)
                        )
                        // A null duration is formatted as 0.
                        addCell(dataTable, DateTimeUtils.formatDurationHms(duration?.toLong() ?: 0L))
                        // A fuel cell is added whenever the first row gave the table a fuel
                        // column; a row without fuel shows "--".
                        if (reportDataList[0].consumedFuel != null) {
                            addCell(
                                dataTable,
                                consumedFuel?.let { String.format(Locale.US, "%.2f", it.toDouble()) }
                            )
                        }
                    }
                    document.add(dataTable)
                    document.close()
                    showDownloadNotification(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        reportId
                    )
                } catch (failEx: Exception) {
                    // Closes the stream only on failure; on success document.close() has already
                    // closed it through the writer. runCatching drops any error from this close,
                    // and the trace of the first failure is printed.
                    runCatching { os?.close() }
                    failEx.printStackTrace()
                }
            }
        }
        exportReportThread.start()
    }

    /**
     * Seven-column .xls sheet of recorded evidence files. reportDataList must be non-null, since
     * the !! below throws before any data row is written.
     */
    fun exportPlaybackExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StreamaxAlarmResponseDTO>?,
        dateRange: String
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)
        object : Thread() {
            var workbook: HSSFWorkbook = HSSFWorkbook()
            var sheet: HSSFSheet = workbook.createSheet()
            var headerStyle: CellStyle = createHeaderCellStyle(workbook)
            var valueStyle: CellStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // Column widths are given in 1/256 of a character width
                sheet.setColumnWidth(0, (256 * 18))
                // 256 units per character: widths of 18, 20 and 40 characters.
                sheet.setColumnWidth(1, (256 * 20))
                sheet.setColumnWidth(2, (256 * 20))
                sheet.setColumnWidth(3, (256 * 40))
                sheet.setColumnWidth(4, (256 * 20))
                sheet.setColumnWidth(5, (256 * 20))
                sheet.setColumnWidth(6, (256 * 20))
                // Title Row
                var r = sheet.createRow(0)
                var c = r.createCell(0)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.playback_video))
                c.setCellStyle(this.headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Desc Row
                r = sheet.createRow(1)
                c = r.createCell(0)
                c.setCellValue(
                    deviceInfo + " " + PrefUtils.getUserName() + " " + vehicleNumber + "  " + this@ReportDownloader.context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateRange
                )
                c.setCellStyle(this.headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header Row
                r = sheet.createRow(2)
                c = r.createCell(0)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.evid_name))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(1)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.imei_no))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(2)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.occur_time))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(3)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.report_time))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(4)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.evid_location))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(5)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.evid_size))
                c.setCellStyle(this.headerStyle)
                c = r.createCell(6)
                c.setCellValue(this@ReportDownloader.context.resources.getString(R.string.evid_duration))
                c.setCellStyle(this.headerStyle)

                // Data Row
                val len = reportDataList!!.size
                // Rows i + 2 for i from 1: the first record sits on row 3.
                for (i in 1..len) {
                    val alarmReportDTO = reportDataList[i - 1]
                    r = sheet.createRow(i + 2)
                    c = r.createCell(0)
                    c.setCellValue(alarmReportDTO.ename)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(1)
                    c.setCellValue(alarmReportDTO.terid)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(2)
                    // The occur-time column holds the record's endtime, and the report-time column
                    // its createtime.
                    c.setCellValue(alarmReportDTO.endtime)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(3)
                    c.setCellValue(alarmReportDTO.createtime)
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(4)
                    // Both coordinates in one Locale.US pattern: 12.345678 and 77.1 give
                    // "12.3457,77.1000".
                    c.setCellValue(
                        String.format(
                            Locale.US,
                            "%.4f,%.4f",
                            alarmReportDTO.gpslat,
                            alarmReportDTO.gpslng
                        )
                    )
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(5)
                    c.setCellValue(alarmReportDTO.size.toString())
                    c.setCellStyle(this.valueStyle)
                    c = r.createCell(6)
                    c.setCellValue(alarmReportDTO.sec.toString())
                    c.setCellStyle(this.valueStyle)
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Portrait PDF of the same evidence records with a serial column. Eight widths for eight
     * headers: 50*1.8 = 90pt, five of 100*1.5 = 150pt, then two of 50pt.
     */
    fun exportAlarmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StreamaxAlarmResponseDTO>?,
        dateRange: String
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val reportId = Random().nextInt()
        prepareOutputFile(fileName, reportId)
        val exportReportThread = object : Thread() {
            override fun run() {
                try {
                    val os: OutputStream? = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(os)
                    val reportPDF = PdfDocument(writer)
                    val headerText = context.getString(R.string.alarm)
                    reportPDF.addEventHandler(
                        "StartPdfPage",
                        HeaderCellEvent(headerText, cellHeaderAndValueFont, headerFont)
                    )
                    val pageSize = PageSize.A4
                    val document = Document(reportPDF, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.alarm)
                    // The products are plain point values; the multipliers only scale the base
                    // widths.
                    val tCols = floatArrayOf(
                        50.0f * 1.8f,
                        100.0f * 1.5f,
                        100.0f * 1.5f,
                        100.0f * 1.5f,
                        100.0f * 1.5f,
                        100.0f * 1.5f,
                        50.0f,
                        50.0f
                    )
                    val columns = UnitValue.createPointArray(tCols)
                    val dataTable = Table(columns)
                    addHeaderCell(dataTable, R.string.s_no)
                    addHeaderCell(dataTable, R.string.evid_name)
                    addHeaderCell(dataTable, R.string.imei_no)
                    addHeaderCell(dataTable, R.string.occur_time)
                    addHeaderCell(dataTable, R.string.report_time)
                    addHeaderCell(dataTable, R.string.evid_location)
                    addHeaderCell(dataTable, R.string.evid_size)
                    addHeaderCell(dataTable, R.string.evid_duration)
                    var rowNumber = 1
                    if (reportDataList != null) {
                        for (dto in reportDataList) {
                            // Post-increment: the first row shows 1.
                            addCell(dataTable, rowNumber++.toString())
                            addCell(dataTable, dto.ename)
                            addCell(dataTable, dto.terid)
                            addCell(dataTable, dto.endtime)
                            addCell(dataTable, dto.createtime)
                            addCell(
                                dataTable,
                                String.format(Locale.US, "%.4f,%.4f", dto.gpslat, dto.gpslng)
                            )
                            addCell(dataTable, dto.size.toString())
                            addCell(dataTable, dto.sec.toString())
                        }
                    }
                    document.add(
                        dataTable.setWidth(
                            UnitValue.createPercentValue(
                                100f
                            )
                        )
                    )
                    document.close()
                    showDownloadNotification(outputFile, AppConstants.pdfFormat, reportId)
                } catch (failEx: Exception) {
                    failEx.printStackTrace()
                }
            }
        }
        exportReportThread.start()
    }

    /**
     * Builds a subtitle from roleLabel, the user name, a space and the vehicle number cut to 12
     * characters, followed either by " (alias)" with the alias cut to 12, or by " <between text>
     * dateRange". The date range is left out whenever a non-empty alias is given.
     */
    fun formatDateRange(dateRange: String, vehicleAlias: String?): String {
        var reportName = dateRange
        // Example without alias: "<client label> : user1 KA01AB1234 <between text> 01_02_2024 -
        // 05_02_2024"; with alias "Tanker" it ends "KA01AB1234 (Tanker)". A null vehicleNumber
        // becomes "".
        reportName = (this.roleLabel +  PrefUtils.getUserName() + ' '.toString() + truncateText(
            vehicleNumber?: "", 12) +
                (if (vehicleAlias != null && vehicleAlias.isNotEmpty()) " (" + truncateText(
                    vehicleAlias ,
                    12
                ) + ")" else " " + context.getString(
                    R.string.date_range_between
                ) + " " + reportName))
        return reportName
    }
    // CAN data sheet
    fun exportCanDataSheet(fileName: String, outputFile: Uri, reportDataList: List<*>?) {
        // Every element of reportDataList must be a Pair of two Strings; the casts below throw
        // ClassCastException otherwise, and a null list throws at the !!, in both cases before the
        // file is written.
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            private val book = HSSFWorkbook()
            private val sheet: HSSFSheet = book.createSheet()
            private val headerStyle: CellStyle = createHeaderCellStyle(book)
            private val valueStyle: CellStyle = createCenteredCellStyle(book)

            override fun run() {
                // Set column widths
                sheet.setColumnWidth(0, 256 * 30) // Field
                sheet.setColumnWidth(1, 256 * 30) // Value

                // Title row
                val titleRow: HSSFRow = sheet.createRow(0)
                val titleCell: HSSFCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.can_data))
                titleCell.setCellStyle(headerStyle)
                // Title merged over columns 0–4, although only two columns hold data.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Subtitle row
                val rangeRow: HSSFRow = sheet.createRow(1)
                val rangeCell: HSSFCell = rangeRow.createCell(0)
                // The subtitle carries only role and user name, with no vehicle or date range.
                rangeCell.setCellValue(deviceInfo + " " + PrefUtils.getUserName())
                rangeCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header row
                val headerRow: HSSFRow = sheet.createRow(2)
                val fieldCell: HSSFCell = headerRow.createCell(0)
                fieldCell.setCellValue(context.resources.getString(R.string.can_field))
                fieldCell.setCellStyle(headerStyle)

                val valueCell: HSSFCell = headerRow.createCell(1)
                valueCell.setCellValue(context.resources.getString(R.string.can_value))
                valueCell.setCellStyle(headerStyle)

                // Data rows
                for (i in 1..reportDataList!!.size) {
                    // Row i + 2 for i from 1 puts the first pair on row 3.
                    val data = reportDataList[i - 1] as Pair<*, *>
                    val row: HSSFRow = sheet.createRow(i + 2) // data starts from row 3

                    val field: HSSFCell = row.createCell(0)
                    field.setCellValue(data.first as String)
                    field.setCellStyle(valueStyle)

                    val value: HSSFCell = row.createCell(1)
                    value.setCellValue(data.second as String)
                    value.setCellStyle(valueStyle)
                }

                // Write to file
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

    /**
     * Temperature sheet with time, temperature, location and address for each FuelChartReportData
     * element; any other element type throws ClassCastException in the loop, before the write. A
     * null list writes a header-only sheet.
     */
    fun exportTempReportSheet(fileName: String, outputFile: Uri, routeCoordinateList: ArrayList<*>?,
                              dateRange: String) {

        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val book = HSSFWorkbook()
                val sheet: HSSFSheet = book.createSheet()
                val headerStyle = createHeaderCellStyle(book)
                val valueStyle = createCenteredCellStyle(book)

                // Set column widths
                sheet.setColumnWidth(0, 256 * 25) // Time
                sheet.setColumnWidth(1, 256 * 25) // Temp
                sheet.setColumnWidth(2, 256 * 40) // Loc
                // 256*100 is 100 characters for the address column.
                sheet.setColumnWidth(3, 256 * 100) // Address

                // Title row
                val titleRow: HSSFRow = sheet.createRow(0)
                val titleCell: HSSFCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.temp_report))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Vehicle + date range row
                val rangeRow: HSSFRow = sheet.createRow(1)
                val rangeCell: HSSFCell = rangeRow.createCell(0)
                // No space after deviceInfo, which already ends with " : "; the joining text comes
                // from temp_report_between.
                rangeCell.setCellValue(
                    deviceInfo + PrefUtils.getUserName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.temp_report_between) + " " + dateRange
                )
                rangeCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header row
                val headerRow: HSSFRow = sheet.createRow(2)
                val timeHeader: HSSFCell = headerRow.createCell(0)
                timeHeader.setCellValue(context.resources.getString(R.string.time))
                timeHeader.setCellStyle(headerStyle)

                val tempHeader: HSSFCell = headerRow.createCell(1)
                tempHeader.setCellValue(context.resources.getString(R.string.temperature) + " " + "\u2103")
                tempHeader.setCellStyle(headerStyle)

                val locHeader: HSSFCell = headerRow.createCell(2)
                locHeader.setCellValue(context.resources.getString(R.string.location))
                locHeader.setCellStyle(headerStyle)

                val locHeader1: HSSFCell = headerRow.createCell(3)
                // This header is a literal string, not a resource, so it stays the same in every
                // app language.
                locHeader1.setCellValue("Address")
                locHeader1.setCellStyle(headerStyle)

                // Data rows
                routeCoordinateList?.let {
                    // Row i + 3 for index i from 0: the first reading sits on row 3.
                    for (i in it.indices) {
                        // The cast fails for any element that is not FuelChartReportData.
                        val data = it[i] as FuelChartReportData
                        val row: HSSFRow = sheet.createRow(i + 3) // rows after header (row index 3)

                        val timeCell: HSSFCell = row.createCell(0)
                        timeCell.setCellValue(data.getAdded())
                        timeCell.setCellStyle(valueStyle)

                        val tempCell: HSSFCell = row.createCell(1)
                        tempCell.setCellValue(data.getTemp())
                        tempCell.setCellStyle(valueStyle)

                        val locCell: HSSFCell = row.createCell(2)
                        locCell.setCellValue(data.getLoc())
                        locCell.setCellStyle(valueStyle)
                        val address: HSSFCell = row.createCell(3)
                        address.setCellValue(data.getAddress())
                        address.setCellStyle(valueStyle)
                    }
                }

                // Write to file
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

    /// PDF EXPORTERS ********************************************************************
    fun exportCanDataPdf(fileName: String, outputFile: Uri, reportDataList: List<*>?) {
        // Portrait PDF of CAN field and value pairs with serial numbers. Elements that are not
        // Pairs of Strings throw ClassCastException, which the catch prints, leaving the progress
        // notification ongoing.
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val fileStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(fileStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    pdfDocument.addEventHandler("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.can_data),
                        cellHeaderAndValueFont,
                        headerFont
                    ))

                    val document = Document(pdfDocument, PageSize.A4)

                    // Header Title
                    addDateRangeTitle(document, "", R.string.can_data)

                    // Table Columns
                    val columnWidths = UnitValue.createPointArray(
                        floatArrayOf(90f, 150f, 150f)
                    )
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.can_field)
                    addHeaderCell(table, R.string.can_value)

                    // Data rows
                    reportDataList?.let {
                        var sno = 1
                        for (data in it) {
                            // The cast smart-casts data for the first and second reads below.
                            data as Pair<*, *>

                            addCell(table, sno.toString())
                            addCell(table, data.first as String)
                            addCell(table, data.second as String)
                            sno += 1
                        }
                    }

                    // Finish and close
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()

                    showDownloadNotification(
                        outputFile,
                        AppConstants.pdfFormat,
                        notificationId
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Portrait PDF of temperature readings. The notification is posted after the try, so it also
     * follows a caught FileNotFoundException, while any other exception, such as a
     * ClassCastException from an element that is not FuelChartReportData, skips it.
     */
    fun exportTempReportPdf(fileName: String, outputFile: Uri, reportDataList: ArrayList<*>?,
                            dateRange: String) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val fileStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(fileStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    pdfDocument.addEventHandler("StartPdfPage", HeaderCellEvent(
                        context.getString(R.string.temp_report),
                        cellHeaderAndValueFont,
                        headerFont
                    ))

                    val document = Document(pdfDocument, PageSize.A4)

                    addDateRangeTitle(document, dateRange, R.string.temp_report)

                    // Widths 90:120:120:100:500 give the address most of the page.
                    val columnWidths = UnitValue.createPointArray(
                        floatArrayOf(90f, 120f, 120f, 100f, 500f)
                    )
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.time)
                    addHeaderCell(table, R.string.temperature)
                    addHeaderCell(table, R.string.location)
                    addHeaderCell(table, R.string.address)

                    reportDataList?.let {
                        var sno = 1
                        for (data in it) {
                            data as FuelChartReportData

                            addCell(table, sno.toString())
                            addCell(table, data.getAdded())
                            // The temperature is turned into text before addCell.
                            addCell(table, data.getTemp().toString())
                            addCell(table, data.getLoc())
                            addCell(table, data.getAddress())
                            sno += 1
                        }
                    }

                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()

                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }

                // Runs after the try, on success or after a caught FileNotFoundException.
                val message = context.resources.getString(R.string.pdf)
                showDownloadNotification(outputFile, message, notificationId)
            }
        }.start()
    }

    /**
     * Eight-column .xls log of coin attach and detach actions; the optional fields fall back to
     * "--".
     */
    fun exportCoinAttachmentSheet(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VehicleCoinAttachModel>,
        dateRange: String
    ) {

        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            private val book = HSSFWorkbook()
            private val sheet: HSSFSheet = book.createSheet()
            private val headerStyle: CellStyle = createHeaderCellStyle(book)
            private val valueStyle: CellStyle = createCenteredCellStyle(book)

            override fun run() {

                // -------- Column widths --------
                sheet.setColumnWidth(0, 256 * 22) // Vehicle No
                // 256 units per character: 22 characters for the vehicle, 20 for the middle
                // columns and 40 for the remark.
                sheet.setColumnWidth(1, 256 * 20) // Action Performed
                sheet.setColumnWidth(2, 256 * 20) // Coin No
                sheet.setColumnWidth(3, 256 * 20) // Performed On
                sheet.setColumnWidth(4, 256 * 20) // Performed By
                sheet.setColumnWidth(5, 256 * 20) // Expiring On
                sheet.setColumnWidth(6, 256 * 20) // Triggered By
                sheet.setColumnWidth(7, 256 * 40) // Remark

                // -------- Title row --------
                val titleRow: HSSFRow = sheet.createRow(0)
                val titleCell: HSSFCell = titleRow.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.coin_attachment))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // -------- Date range row --------
                val rangeRow: HSSFRow = sheet.createRow(1)
                val rangeCell: HSSFCell = rangeRow.createCell(0)
                rangeCell.setCellValue(
                    deviceInfo + " " +
                            PrefUtils.getUserName() + " " + vehicleNumber + "  " +
                            context.resources.getString(R.string.date_range_between) +
                            " " + dateRange
                )
                rangeCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // -------- Header row --------
                val headerRow: HSSFRow = sheet.createRow(2)

                headerRow.createCell(0).apply {
                    setCellValue(context.resources.getString(R.string.vehicle))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(1).apply {
                    setCellValue(context.resources.getString(R.string.action_performed))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(2).apply {
                    setCellValue(context.resources.getString(R.string.coin_no))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(3).apply {
                    setCellValue(context.resources.getString(R.string.action_performed_on))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(4).apply {
                    setCellValue(context.resources.getString(R.string.action_performed_by))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(5).apply {
                    setCellValue(context.resources.getString(R.string.expiring_on))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(6).apply {
                    setCellValue(context.resources.getString(R.string.triggered_by))
                    setCellStyle(headerStyle)
                }

                headerRow.createCell(7).apply {
                    setCellValue(context.resources.getString(R.string.remark))
                    setCellStyle(headerStyle)
                }

                // -------- Data rows --------
                val totalRows = reportDataList.size

                // Index i from 0 goes to row i + 3, the row after the headers.
                for (i in 0 until totalRows) {

                    val data = reportDataList[i]
                    val row: HSSFRow = sheet.createRow(i + 3)

                    row.createCell(0).apply {
                        setCellValue(data.vehicleNo)
                        setCellStyle(valueStyle)
                    }

                    row.createCell(1).apply {
                        setCellValue(data.actionPerformed)
                        setCellStyle(valueStyle)
                    }

                    row.createCell(2).apply {
                        setCellValue(data.coinNo)
                        setCellStyle(valueStyle)
                    }

                    row.createCell(3).apply {
                        setCellValue(data.actionPerformedOn ?: "--")
                        setCellStyle(valueStyle)
                    }

                    row.createCell(4).apply {
                        // The performed-by column is filled from clientUsername.
                        setCellValue(data.clientUsername ?: "--")
                        setCellStyle(valueStyle)
                    }

                    row.createCell(5).apply {
                        setCellValue(data.expiringOn ?: "--")
                        setCellStyle(valueStyle)
                    }

                    row.createCell(6).apply {
                        setCellValue(data.triggeredBy ?: "--")
                        setCellStyle(valueStyle)
                    }

                    row.createCell(7).apply {
                        setCellValue(data.remark ?: "--")
                        setCellStyle(valueStyle)
                    }
                }

                // -------- Write file --------
                writePdfDocument(outputFile, book, notificationId)
            }
        }.start()
    }

    /**
     * Nine-column .xls log of e-lock events. Elements are declared nullable, but the !! on each
     * throws for a null entry before the file is written.
     */
    fun exportELockReportToExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel?>,
        dateRange: String,
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            // Fields are created on the calling thread when the thread object is built.
            private val workbook = HSSFWorkbook();
            private val sheet = workbook.createSheet()
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)
            override fun run() {

                sheet.setColumnWidth(0, 256 * 18)
                sheet.setColumnWidth(1, 256 * 20)
                sheet.setColumnWidth(2, 256 * 15)
                sheet.setColumnWidth(3, 256 * 20)
                sheet.setColumnWidth(4, 256 * 20)
                sheet.setColumnWidth(5, 256 * 20)
                sheet.setColumnWidth(6, 256 * 100)
                sheet.setColumnWidth(7, 256 * 20)
                sheet.setColumnWidth(8, 256 * 20)

                // Create header
                val header = sheet.createRow(0)
                val headerCell = header.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.eLock_report))
                headerCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Create subheader
                val subheader = sheet.createRow(1)
                val subheaderCell = subheader.createCell(0)

                subheaderCell.setCellValue("${deviceInfo} ${PrefUtils.getUserName()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")
                subheaderCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Create column headers
                val row = sheet.createRow(2)
                val vehicleNumberCell = row.createCell(0)
                vehicleNumberCell.setCellValue(context.resources.getString(R.string.vehicle))
                vehicleNumberCell.setCellStyle(headerStyle)
                val addedCell = row.createCell(1)
                addedCell.setCellValue(context.resources.getString(R.string.added))
                addedCell.setCellStyle(headerStyle)
                val statusCell = row.createCell(2)
                statusCell.setCellValue(context.resources.getString(R.string.status))
                statusCell.setCellStyle(headerStyle)
                val viaCell = row.createCell(3)
                viaCell.setCellValue(context.resources.getString(R.string.via))
                viaCell.setCellStyle(headerStyle)
                val viaByCell = row.createCell(4)
                viaByCell.setCellValue(context.resources.getString(R.string.viaBy))
                viaByCell.setCellStyle(headerStyle)
                val latitude = row.createCell(5)
                latitude.setCellValue(context.resources.getString(R.string.location))
                latitude.setCellStyle(headerStyle)
                val addressCell = row.createCell(6)
                addressCell.setCellValue(context.resources.getString(R.string.address))
                addressCell.setCellStyle(headerStyle)
                val accessCell = row.createCell(7)
                accessCell.setCellValue(context.resources.getString(R.string.access))
                accessCell.setCellStyle(headerStyle)
                val tripNameCell = row.createCell(8)
                tripNameCell.setCellValue(context.resources.getString(R.string.trip_name))
                tripNameCell.setCellStyle(headerStyle)

                // Row index + 2 for index from 1: the first event sits on row 3.
                for (index in 1..reportDataList.size) {
                    val data = reportDataList[index - 1]
                    val latitude = data!!.lat
                    val longitude = data.lng
                    // Location joins the raw coordinate texts with ", ": 12.5 and 77.25 give
                    // "12.5, 77.25".
                    val location: String = latitude.toString() + ", " + longitude

                    val row = sheet.createRow(index + 2)
                    val vehicleNumberCell = row.createCell(0)
                    // The vehicle column repeats the vehicleNumber field on every row.
                    vehicleNumberCell.setCellValue(vehicleNumber)
                    vehicleNumberCell.setCellStyle(valueStyle)
                    val addedOnCell = row.createCell(1)
                    addedOnCell.setCellValue(data.added)
                    addedOnCell.setCellStyle(valueStyle)
                    val statusCell = row.createCell(2)
                    statusCell.setCellValue(data.status)
                    statusCell.setCellStyle(valueStyle)
                    val viaCell = row.createCell(3)
                    val viaValue = data.via ?: "--"
                    viaCell.setCellValue(viaValue)
                    viaCell.setCellStyle(valueStyle)
                    val viaByCell = row.createCell(4)
                    val viaByValue = data.extra ?: "--"
                    viaByCell.setCellValue(viaByValue)
                    viaByCell.setCellStyle(valueStyle)
                    val locationCell = row.createCell(5)
                    locationCell.setCellValue(location)
                    locationCell.setCellStyle(valueStyle)
                    val addressCell = row.createCell(6)
                    val addressValue = data.address ?: "--"
                    addressCell.setCellValue(addressValue)
                    addressCell.setCellStyle(valueStyle)
                    val accessCell = row.createCell(7)
                    // unAuthorized is written through toString(), so a Boolean shows "true" or
                    // "false"; null shows "--".
                    val accessValue = data.unAuthorized?.toString() ?: "--"
                    accessCell.setCellValue(accessValue)
                    accessCell.setCellStyle(valueStyle)
                    val tripNameCell = row.createCell(8)
                    val tripNameValue = data.tripName ?: "--"
                    tripNameCell.setCellValue(tripNameValue)
                    tripNameCell.setCellStyle(valueStyle)
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Landscape PDF of the same e-lock fields with serial numbers; ten widths for ten headers.
     */
    fun exportELockReportToPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel?>,
        dateRange: String,
    ) {

        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            override fun run() {
                try {
                    val fos = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(fos)
                    val pdfDoc = PdfDocument(writer)

                    pdfDoc.addEventHandler("StartPdfPage",
                        HeaderCellEvent(context.getString(R.string.eLock_report),
                            cellHeaderAndValueFont, headerFont))

                    val doc = Document(pdfDoc, PageSize.A4.rotate())

                    addDateRangeTitle(doc, dateRange, R.string.eLock_report)

                    // The address column is 300pt, twice the others after the 90pt serial.
                    val columnWidths = UnitValue.createPointArray(floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f,
                        150f, 300f, 150f, 150f)
                    )
                    val table = Table(columnWidths)

                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.menu_sort_vehicle_no)
                    addHeaderCell(table, R.string.added)
                    addHeaderCell(table, R.string.status)
                    addHeaderCell(table, R.string.via)
                    addHeaderCell(table, R.string.viaBy)
                    addHeaderCell(table, R.string.location)
                    addHeaderCell(table, R.string.address)
                    addHeaderCell(table, R.string.access)
                    addHeaderCell(table, R.string.trip_name)

                    var index = 1
                    for (data in reportDataList) {
                        // Null coordinates show "--", so a missing latitude gives "--, 77.25".
                        val latitude = data!!.lat ?: "--"
                        val longitude = data.lng ?: "--"
                        val location = "$latitude, $longitude"
                        addCell(table, index.toString())
                        addCell(table, vehicleNumber)
                        addCell(table, data.added)
                        addCell(table, data.status)
                        addCell(table, data.via)
                        addCell(table, data.extra)
                        addCell(table, location)
                        addCell(table, data.address)
                        // toString() is called on the value itself, so it yields text even when
                        // the value is null.
                        addCell(table, data.unAuthorized.toString())
                        addCell(table, data.tripName)
                        index++
                    }
                    doc.add(table.setWidth(UnitValue.createPercentValue(100f)) as IBlockElement?)
                    doc.close()
                    showDownloadNotification(outputFile, AppConstants.pdfFormat,
                        requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Two-column sheet with no subtitle row: title on row 0, headers on row 1, entries from row 2
     * in the map's own iteration order.
     */
    fun exportSubscriptionDueDateToExcel(
        fileName: String,
        outputFile: Uri,
        subscriptionDueDates: Map<String, String>?,
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)
                sheet.setColumnWidth(0, 256 * 20)
                sheet.setColumnWidth(1, 256 * 20)

                // Set header
                val header = sheet.createRow(0)
                val creditHeaderCell = header.createCell(0)
                creditHeaderCell.setCellValue(context.resources.getString(R.string.subscription_due_date_report))
                creditHeaderCell.setCellStyle(headerStyle)
                // Title merged over columns 0–4, though only two columns carry data.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val headerRow = sheet.createRow(1)
                val vehicleNumberCell = headerRow.createCell(0)
                vehicleNumberCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleNumberCell.setCellStyle(headerStyle)
                val subscriptionDueDateCell = headerRow.createCell(1)
                subscriptionDueDateCell.setCellValue(context.resources.getString(R.string.subscription_due_date))
                subscriptionDueDateCell.setCellStyle(headerStyle)

                // Set value
                subscriptionDueDates?.entries?.forEachIndexed { index, entry ->
                    val data = sheet.createRow(index + 2)
                    // Entry index i goes to row i + 2; a null map leaves only title and headers.
                    val vehicleNumberValueCell = data.createCell(0)
                    val dueDateValueCell = data.createCell(1)
                    vehicleNumberValueCell.setCellValue(entry.key)
                    vehicleNumberValueCell.setCellStyle(valueStyle)
                    dueDateValueCell.setCellValue(entry.value)
                    dueDateValueCell.setCellStyle(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Six-column sheet in the due-date sheet's layout: headers on row 1, data from row 2.
     */
    fun exportSubscriptionExpiredToExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SubscriptionExpiredReportData?>?,
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)
                sheet.setColumnWidth(0, 256 * 20)
                sheet.setColumnWidth(1, 256 * 20)
                sheet.setColumnWidth(2, 256 * 20)
                sheet.setColumnWidth(3, 256 * 7)
                sheet.setColumnWidth(4, 256 * 20)
                sheet.setColumnWidth(5, 256 * 20)

                // Set header
                val header = sheet.createRow(0)
                val headerCell = header.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.subscription_expired_report))
                headerCell.setCellStyle(headerStyle)
                // Title merged over columns 0–4 of the six.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Create column headers
                val subheader = sheet.createRow(1)
                val vehicleNumberCell = subheader.createCell(0)
                vehicleNumberCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleNumberCell.setCellStyle(headerStyle)
                val aliasCell = subheader.createCell(1)
                aliasCell.setCellValue(context.resources.getString(R.string.alias))
                aliasCell.setCellStyle(headerStyle)
                val transporterCell = subheader.createCell(2)
                transporterCell.setCellValue(context.resources.getString(R.string.transporter))
                transporterCell.setCellStyle(headerStyle)
                val statusCell = subheader.createCell(3)
                statusCell.setCellValue(context.resources.getString(R.string.status))
                statusCell.setCellStyle(headerStyle)
                val subsStartCell = subheader.createCell(4)
                subsStartCell.setCellValue(context.resources.getString(R.string.subs_start))
                subsStartCell.setCellStyle(headerStyle)
                val subsEndCell = subheader.createCell(5)
                subsEndCell.setCellValue(context.resources.getString(R.string.subs_end))
                subsEndCell.setCellStyle(headerStyle)

                reportDataList?.let {
                    for (index in it.indices) {
                        val data = reportDataList[index]
                        val row = sheet.createRow(index + 2)
                        val vehicleNumberCell = row.createCell(0)
                        // A null element throws at the !!, stopping the thread before the write.
                        vehicleNumberCell.setCellValue(data!!.vehicleNo)
                        vehicleNumberCell.setCellStyle(valueStyle);
                        val aliasCell = row.createCell(1)
                        // An empty or null alias shows "--".
                        val aliasValue =
                            if (data.alias.isNullOrEmpty()) "--" else data.alias
                        aliasCell.setCellValue(aliasValue)
                        aliasCell.setCellStyle(valueStyle);
                        val transporterCell = row.createCell(2)
                        transporterCell.setCellValue(data.transporter)
                        transporterCell.setCellStyle(valueStyle);
                        val statusCell = row.createCell(3)
                        statusCell.setCellValue(if (data.isActive) context.resources.getString(R.string.all1) else context.resources.getString(
                            R.string.dashboard_inactive))
                        statusCell.setCellStyle(valueStyle);
                        val subsStartCells = row.createCell(4)
                        subsStartCells.setCellValue(data.subscriptionStart)
                        subsStartCells.setCellStyle(valueStyle);
                        val subsEndCells = row.createCell(5)
                        subsEndCells.setCellValue(data.subscriptionDue)
                        subsEndCells.setCellStyle(valueStyle);
                    }
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Eight-column sheet of subscription changes; each value falls back to "--" when null, and the
     * alias also when empty.
     */
    fun exportSubscriptionChangedToExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SubscriptionChangedDTO?>?,
    ) {
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)
                sheet.setColumnWidth(0, 256 * 20)
                sheet.setColumnWidth(1, 256 * 20)
                sheet.setColumnWidth(2, 256 * 20)
                sheet.setColumnWidth(3, 256 * 20)
                sheet.setColumnWidth(4, 256 * 50)
                sheet.setColumnWidth(5, 256 * 50)
                sheet.setColumnWidth(6, 256 * 50)
                sheet.setColumnWidth(7, 256 * 50)

                // Set header
                val header = sheet.createRow(0)
                val headerCell = header.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.subscription_changed_report))
                headerCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // Create column headers
                val subheader = sheet.createRow(1)
                // This variable holds the first header cell, the vehicle-number title.
                val row = subheader.createCell(0)
                row.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                row.setCellStyle(headerStyle)
                val aliasCell = subheader.createCell(1)
                aliasCell.setCellValue(context.resources.getString(R.string.alias))
                aliasCell.setCellStyle(headerStyle)
                val changedByCell = subheader.createCell(2)
                changedByCell.setCellValue(context.resources.getString(R.string.changed_by))
                changedByCell.setCellStyle(headerStyle)
                val changedOnCell = subheader.createCell(3)
                changedOnCell.setCellValue(context.resources.getString(R.string.changed_on))
                changedOnCell.setCellStyle(headerStyle)
                val preSubsDueDateCell = subheader.createCell(4)
                preSubsDueDateCell.setCellValue(context.resources.getString(R.string.pre_subs_due_date))
                preSubsDueDateCell.setCellStyle(headerStyle)
                val newSubsDueDateCell = subheader.createCell(5)
                newSubsDueDateCell.setCellValue(context.resources.getString(R.string.new_subs_due_date))
                newSubsDueDateCell.setCellStyle(headerStyle)
                val preSubsExtendDateCell = subheader.createCell(6)
                preSubsExtendDateCell.setCellValue(context.resources.getString(R.string.pre_subs_extend_date))
                preSubsExtendDateCell.setCellStyle(headerStyle)
                val newSubsExtendDateCell = subheader.createCell(7)
                newSubsExtendDateCell.setCellValue(context.resources.getString(R.string.new_subs_extend_date))
                newSubsExtendDateCell.setCellStyle(headerStyle)

                reportDataList?.let {
                    for (index in it.indices) {
                        val data = reportDataList[index]
                        val row = sheet.createRow(index + 2)
                        val vehicleCell = row.createCell(0)
                        // A null element throws at the !! before any of its cells are written.
                        val vehicleValue = data!!.vehicleNo ?: "--"
                        vehicleCell.setCellValue(vehicleValue)
                        vehicleCell.setCellStyle(valueStyle)
                        val aliasCell = row.createCell(1)
                        val aliasValue =
                            if (data.alias.isNullOrEmpty()) "--" else data.alias
                        aliasCell.setCellValue(aliasValue)
                        aliasCell.setCellStyle(valueStyle)
                        val changedByCell = row.createCell(2)
                        val changedByValue = data.changedBy ?: "--"
                        changedByCell.setCellValue(changedByValue)
                        changedByCell.setCellStyle(valueStyle)
                        val changedOnCell = row.createCell(3)
                        val changedOnValue = data.added ?: "--"
                        changedOnCell.setCellValue(changedOnValue)
                        changedOnCell.setCellStyle(valueStyle)
                        val preSubsDueDateCell = row.createCell(4)
                        val preSubsDueDateValue = data.previousSubscriptionDueDate ?: "--"
                        preSubsDueDateCell.setCellValue(preSubsDueDateValue)
                        preSubsDueDateCell.setCellStyle(valueStyle)
                        val newSubsDueDateCell = row.createCell(5)
                        val newSubsDueDateValue = data.newSubscriptionDueDate ?: "--"
                        newSubsDueDateCell.setCellValue(newSubsDueDateValue)
                        newSubsDueDateCell.setCellStyle(valueStyle)
                        val preSubsEndDateCell = row.createCell(6)
                        val preSubsEndDateValue = data.previousSubscriptionExtendedDate ?: "--"
                        preSubsEndDateCell.setCellValue(preSubsEndDateValue)
                        preSubsEndDateCell.setCellStyle(valueStyle)
                        val newSubsEndDateCell = row.createCell(7)
                        val newSubsEndDateValue = data.newSubscriptionExtendedDate ?: "--"
                        newSubsEndDateCell.setCellValue(newSubsEndDateValue)
                        newSubsEndDateCell.setCellStyle(valueStyle)
                    }
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }
    /**
     * Five-column coin expiry sheet. Unlike most exports, the workbook, sheet and styles are
     * created here on the calling thread, and the Thread lambda fills and writes them.
     */
    fun exportCoinExpiryExcel(fileName: String, outputFile: Uri, reportDataList: List<ExpiringCoinReportDto>) {
        val randomID = Random().nextInt()
        prepareOutputFile(fileName, randomID)

        // Created before the thread starts, so only the lambda touches the workbook afterwards.
        val wb1: HSSFWorkbook = HSSFWorkbook()
        val sheet1: HSSFSheet = wb1.createSheet()
        val header = createHeaderCellStyle(wb1)
        val style = createCenteredCellStyle(wb1)

        Thread {
            // Widths: 5632 is 22 characters, 4608 is 18 and 5120 is 20.
            sheet1.setColumnWidth(0, 5632)
            sheet1.setColumnWidth(1, 4608)
            sheet1.setColumnWidth(2, 5120)
            sheet1.setColumnWidth(3, 5120)
            sheet1.setColumnWidth(4, 5632)



            // One cell variable is reused for every cell of this sheet.
            var cell: org.apache.poi.ss.usermodel.Cell?

            var row = sheet1.createRow(0)
            cell = row.createCell(0)
            cell.setCellValue(context.resources.getString(R.string.coin_expiry_report))
            cell.cellStyle = header
            sheet1.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

            row = sheet1.createRow(1)
            cell = row.createCell(0)
            cell.setCellValue(deviceInfo + " " + PrefUtils.getUserName())
            cell.cellStyle = header
            sheet1.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

            row = sheet1.createRow(2)

            run {
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.vehicle))
                cell.cellStyle = header
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.coin_no))
                cell.cellStyle = header
                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.expiring_on))
                cell.cellStyle = header

                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.added_on))
                cell.cellStyle = header

                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.client))
                cell.cellStyle = header

            }

            run {
                // Record i goes to row i + 3; an empty list writes only the top three rows.
                for (i in reportDataList.indices) {
                    val report:ExpiringCoinReportDto = reportDataList[i]
                    row = sheet1.createRow(i + 3)
                    cell = row.createCell(0)
                    cell.setCellValue(report.vehicleNo)
                    cell.cellStyle = style

                    cell = row.createCell(1)
                    cell.setCellValue(report.coinNo)
                    cell.cellStyle = style

                    cell = row.createCell(2)
                    cell.setCellValue(report.expiringOn)
                    cell.cellStyle = style

                    cell = row.createCell(3)
                    cell.setCellValue(report.addedOn)
                    cell.cellStyle = style

                    cell = row.createCell(4)
                    cell.setCellValue(report.clientUsername)
                    cell.cellStyle = style


                }
            }

            writePdfDocument(outputFile, wb1, randomID)
        }.start()

    }

    /**
     * Portrait PDF of coin expiries with serial numbers from i + 1.
     */
    fun exportCoinExpiryPdf(fileName: String, outputFile: Uri, reportDataList: List<ExpiringCoinReportDto>) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val randomID = Random().nextInt()
        prepareOutputFile(fileName, randomID)

        Thread {
            try {
                val outStream = context.contentResolver.openOutputStream(outputFile, "w")
                val pdfWriter = PdfWriter(outStream)
                val pdfDocument = PdfDocument(pdfWriter)
                val event = HeaderCellEvent(context.getString(R.string.coin_expiry_report), cellHeaderAndValueFont, headerFont)
                pdfDocument.addEventHandler("StartPdfPage", event)

                val doc = Document(pdfDocument, PageSize.A4)

                addDateRangeTitle(doc, "", R.string.coin_expiry_report)

                // Six widths for six headers, stretched to the page when the table is added.
                val columnWidth = floatArrayOf(90F, 150F,100F,150F, 150F, 150F)

                val table = Table(UnitValue.createPointArray(columnWidth))

                run {
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.vehicle)
                    addHeaderCell(table, R.string.coin_no)
                    addHeaderCell(table, R.string.expiring_on)
                    addHeaderCell(table, R.string.added_on)
                    addHeaderCell(table, R.string.client)

                }

                run {
                    for (i in reportDataList.indices) {
                        val report :ExpiringCoinReportDto = reportDataList[i]
                        // Serial is the list index plus 1.
                        addCell(table, (i + 1).toString())
                        addCell(table, report.vehicleNo)
                        addCell(table, report.coinNo)
                        addCell(table, report.expiringOn)
                        addCell(table, report.addedOn)
                        addCell(table, report.clientUsername)

                    }
                }
                doc.add(table.setWidth(UnitValue.createPercentValue(100F)))

                doc.close()
                showDownloadNotification(outputFile, AppConstants.pdfFormat, randomID)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Seventeen-column daily fuel consumption sheet; the workbook and styles are created on the
     * calling thread and filled by the lambda on the worker.
     */
    fun exportFuelConsumptionExcel(fileName: String, outputFile: Uri, reportDataList: List<FuelConsumptionReportDTO>,  dateRange: String, vehNo: String?,) {

        val randomID = Random().nextInt()
        prepareOutputFile(fileName, randomID)

        // Created before the thread starts, as in exportCoinExpiryExcel.
        val wb1: HSSFWorkbook = HSSFWorkbook()
        val sheet1: HSSFSheet = wb1.createSheet()
        val header = createHeaderCellStyle(wb1)
        val style = createCenteredCellStyle(wb1)

        Thread {
            // Set column widths
            sheet1.setColumnWidth(0, 4608)  // Date column
            sheet1.setColumnWidth(1, 3840)  // Initial Fuel
            sheet1.setColumnWidth(2, 3840)  // Final Fuel

            // Columns 3 through 16 all get 5120, 20 characters each.
            for (i in 3..16) {
                sheet1.setColumnWidth(i, 5120)  // Other columns
            }

            var cell: org.apache.poi.ss.usermodel.Cell?
            var row = sheet1.createRow(0)

            // Main header row
            cell = row.createCell(0)
            cell.setCellValue(context.resources.getString(R.string.fuel_consumption))
            cell.cellStyle = header
            sheet1.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

            // Subtitle row
            row = sheet1.createRow(1)
            cell = row.createCell(0)
            // A non-empty vehNo takes the place of the date range in the subtitle.
            cell.setCellValue(formatDateRange(dateRange, vehNo))
            cell.cellStyle = header
            sheet1.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

            // Column headers row
            row = sheet1.createRow(2)

            // Create header cells with proper units
            cell = row.createCell(0)
            cell.setCellValue(context.resources.getString(R.string.date))
            cell.cellStyle = header

            val units = DistanceUnits.INSTANCE

            cell = row.createCell(1)
            cell.setCellValue("${context.resources.getString(R.string.initial_fuel)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(2)
            cell.setCellValue("${context.resources.getString(R.string.final_fuel)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(3)
            cell.setCellValue("${context.resources.getString(R.string.distance)}(${DistanceUnits.distanceUnit(context)})")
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
            cell.setCellValue("${context.resources.getString(R.string.fuel_consumed)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(8)
            cell.setCellValue("${context.resources.getString(R.string.consumed_in_motion)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(9)
            cell.setCellValue("${context.resources.getString(R.string.fuel_in_idle)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(10)
            cell.setCellValue("${context.resources.getString(R.string.total_fuel_filled)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(11)
            cell.setCellValue(context.resources.getString(R.string.total_fillings))
            cell.cellStyle = header

            cell = row.createCell(12)
            cell.setCellValue("${context.resources.getString(R.string.fuel_theft)}(${DistanceUnits.fuelUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(13)
            cell.setCellValue(context.resources.getString(R.string.total_thefts))
            cell.cellStyle = header

            cell = row.createCell(14)
            cell.setCellValue(context.resources.getString(R.string.average))
            cell.cellStyle = header

            cell = row.createCell(15)
            cell.setCellValue("${context.resources.getString(R.string.avg_speed)}(${DistanceUnits.speedUnit(context)})")
            cell.cellStyle = header

            cell = row.createCell(16)
            cell.setCellValue("${context.resources.getString(R.string.max_speed)}(${DistanceUnits.speedUnit(context)})")
            cell.cellStyle = header

            // Data rows
            for (i in reportDataList.indices) {
                val fuelReport = reportDataList[i]
                row = sheet1.createRow(i + 3)

                // Date column
                cell = row.createCell(0)

                // Dates follow PrefUtils.reformatDates().
                val date = if (PrefUtils.reformatDates()) DateTimeUtils.reformatDateTime(fuelReport.added) else fuelReport.added
                cell.setCellValue(date)
                cell.cellStyle = style

                // Initial Fuel
                cell = row.createCell(1)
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
                // Engine hours are running plus idle duration, summed as Long before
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
                // Average is distance over fuel consumed: 150.0 and 12.0 give "12.50"; zero
                // consumption writes "0".
                if (fuelReport.fuelConsume == 0.0) {
                    cell.setCellValue("0")
                } else {
                    cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.distance / fuelReport.fuelConsume))
                }
                cell.cellStyle = style

                // Average Speed
                cell = row.createCell(15)
                // Rounds to two decimals first, then drops the fraction: 59.996 becomes "60.00"
                // and then 60, while 45.7 gives 45.
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.averageSpeed).toDouble().toInt().toString())
                cell.cellStyle = style

                // Max Speed
                cell = row.createCell(16)
                // Max speed is rounded the same way: 88.999 gives 89.
                cell.setCellValue(String.format(Locale.US, "%.2f", fuelReport.maxSpeed).toDouble().toInt().toString())
                cell.cellStyle = style
            }

            writePdfDocument(outputFile, wb1, randomID)
        }.start()
    }

    /**
     * Landscape PDF of the same fuel consumption fields with serial numbers. Each element must be
     * a FuelConsumptionReportDTO; the cast throws otherwise, and the catch prints it.
     */
    fun exportFuelConsumptionPdf(fileName: String, outputFile: Uri, reportDataList: List<Any?>, dateRange: String, subtitle: String?) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {

                try {

                    // Prepare output stream
                    val stream = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(stream)
                    val pdf = PdfDocument(writer)

                    // Add header
                    val title = context.getString(R.string.fuel_consumption)
                    // Registered with the PdfDocumentEvent.START_PAGE constant, the same event the
                    // other PDFs name by its string.
                    pdf.addEventHandler(
                        PdfDocumentEvent.START_PAGE,
                        HeaderCellEvent(title, cellHeaderAndValueFont, headerFont)
                    )

                    // Add title
                    val pageSize = PageSize.A4.rotate()
                    val document = Document(pdf, pageSize)
                    addDateRangeTitle(document, dateRange, R.string.fuel_consumption)

                    // Add table headers, one column width per header cell.
                    val columnWidths = UnitValue.createPointArray(floatArrayOf(30f, 100f, 100f, 100f, 50f,
                        200f, 200f, 200f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f,))
                    val table = Table(columnWidths)
                    addHeaderCell(table, R.string.s_no)
                    addHeaderCell(table, R.string.date)
                    addHeaderText(table, context.resources.getString(R.string.initial_fuel) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderText(table, context.resources.getString(R.string.final_fuel) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderText(table, context.resources.getString(R.string.dist) + ". (" + DistanceUnits.getDistanceUnit(context) + ")")
                    addHeaderCell(table, R.string.engine_hrs)
                    addHeaderCell(table, R.string.engine_hrs_motion)
                    addHeaderCell(table, R.string.engine_hrs_idle)
                    addHeaderText(table, context.resources.getString(R.string.total_fuel_cons) + ". (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderText(table, context.resources.getString(R.string.cons_in_motion) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderText(table, context.resources.getString(R.string.cons_in_idle) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderCell(table, R.string.total_fuel_filled)
                    addHeaderCell(table, R.string.total_fillings)
                    addHeaderText(table, context.resources.getString(R.string.fuel_theft) + " (" + DistanceUnits.getFuelUnit(context) + ")")
                    addHeaderCell(table, R.string.total_thefts)
                    addHeaderText(table, context.resources.getString(R.string.avg) + ".")
                    addHeaderText(table, context.resources.getString(R.string.avg_speed) + " (" + DistanceUnits.getSpeedUnit(context) + ")")
                    addHeaderText(table, context.resources.getString(R.string.max_speed) + " (" + DistanceUnits.getSpeedUnit(context) + ")")

                    // Add data rows
                    var i = 0
                    // i is incremented before use, so the first serial is 1.
                    for (`object` in reportDataList) {
                        i++
                        val fuelConsumptionReportDTO = `object` as FuelConsumptionReportDTO
                        addCell(table, i.toString())
                        // This uses shouldReformatDates, a different preference call from the
                        // sheet's reformatDates.
                        val added: String = if (PrefUtils.shouldReformatDates()) {
                            DateFormatter.reformatDateTime(fuelConsumptionReportDTO.added)
                        } else {
                            fuelConsumptionReportDTO.added
                        }
                        addCell(table, added)
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.initialFuel))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.finalFuel))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.distance))
                        // Engine hours are running plus idle duration.
                        addCell(table, DateTimeUtils.formatShortHms(fuelConsumptionReportDTO.runningDuration + fuelConsumptionReportDTO.idleDuration))
                        addCell(table, DateTimeUtils.formatShortHms(fuelConsumptionReportDTO.runningDuration))
                        addCell(table, DateTimeUtils.formatShortHms(fuelConsumptionReportDTO.idleDuration))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelConsume))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.runningFuelConsumption))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.idleFuelConsumption))
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelFilled))
                        addCell(table, fuelConsumptionReportDTO.fuelFillCount.toString())
                        addCell(table, String.format(Locale.US, "%.2f", fuelConsumptionReportDTO.fuelTheft))
                        addCell(table, fuelConsumptionReportDTO.fuelEjectCount.toString())
                        // Zero consumption writes "0"; otherwise distance over consumption with
                        // two decimals.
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
                        // toInt() drops the fraction directly: 59.996 gives 59.
                        addCell(table, fuelConsumptionReportDTO.averageSpeed.toInt().toString())
                        addCell(table, fuelConsumptionReportDTO.maxSpeed.toInt().toString())
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                    val title1 =
                        context.resources.getString(R.string.pdf)
                    showDownloadNotification(outputFile, title1, notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Three-sheet workbook, in tab order: summary, fuel fill and eject events, and fuel data
     * samples. routeCoordinateList feeds the data sheet and filteredDatalist the fill and eject
     * sheet; both must hold only FuelChartReportData, or the cast throws before the write.
     */
    fun exportFuelChartWorkbook(fileName: String, outputFile: Uri, routeCoordinateList: ArrayList<Any?>, filteredDatalist: ArrayList<Any?>, summaryReport: FuelChartSummaryReport, dateRange: String, subtitle: String?) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {

                val workbook = HSSFWorkbook()

                // Sheets are created in this order, which is also their tab order.
                val summarySheet = workbook.createSheet(context.resources.getString(R.string.summary_report))
                val fuelChartSheet = workbook.createSheet(context.resources.getString(R.string.fuel_fill_eject_report))
                val fuelChartReport = workbook.createSheet(context.resources.getString(R.string.fuel_data_report))

                val headerCellStyle = createHeaderCellStyle(workbook)
                val headerValueStyle = createCenteredCellStyle(workbook)

                // summaryReport sheet
                summarySheet.setColumnWidth(0, 5120)
                summarySheet.setColumnWidth(1, 5120)
                summarySheet.setColumnWidth(2, 5120)
                summarySheet.setColumnWidth(3, 5120)
                summarySheet.setColumnWidth(4, 5120)
                summarySheet.setColumnWidth(5, 6400)
                summarySheet.setColumnWidth(6, 5120)

                var reportHeaderRow = summarySheet.createRow(0)
                var reportCell = reportHeaderRow.createCell(0)
                reportCell.setCellValue(context.resources.getString(R.string.summary))
                reportCell.setCellStyle(headerCellStyle)
                summarySheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                reportHeaderRow = summarySheet.createRow(1)
                reportCell = reportHeaderRow.createCell(0)
                reportCell.setCellValue(formatDateRange(dateRange, subtitle))
                reportCell.setCellStyle(headerCellStyle)
                summarySheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // The summary sheet has no serial column, so the seven titles start at column 0.
                val fuelFillChartFooter = summarySheet.createRow(2)
                buildFuelSummaryHeaders(fuelFillChartFooter, headerCellStyle)

                val fuelEjectchartSummary = summarySheet.createRow(3)
                // fillSummaryRow also gives headerValueStyle a two-decimal data format, which the
                // rows of the other two sheets then share.
                fillSummaryRow(fuelEjectchartSummary, summaryReport, headerValueStyle)

                // Fuel data sheet
                fuelChartReport.setColumnWidth(0, 5120)
                fuelChartReport.setColumnWidth(1, 3328)
                fuelChartReport.setColumnWidth(2, 5120)
                fuelChartReport.setColumnWidth(3, 7680)
                fuelChartReport.setColumnWidth(4, 3584)
                fuelChartReport.setColumnWidth(5, 3584)
                fuelChartReport.setColumnWidth(6, 20480)

                var coinReportHeaderRow = fuelChartReport.createRow(0)
                var coinReportCell = coinReportHeaderRow.createCell(0)
                coinReportCell.setCellValue(context.resources.getString(R.string.fuel_chart_report))
                coinReportCell.setCellStyle(headerCellStyle)
                fuelChartReport.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                coinReportHeaderRow = fuelChartReport.createRow(1)
                coinReportCell = coinReportHeaderRow.createCell(0)
                // No space after deviceInfo, which already ends with " : ".
                coinReportCell.setCellValue(deviceInfo + PrefUtils.getUserName() + " " + vehicleNumber + " " + context.resources.getString(R.string.date_range_between) + " " + dateRange)
                coinReportCell.setCellStyle(headerCellStyle)
                fuelChartReport.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val coinReportheader = fuelChartReport.createRow(2)
                buildFuelHeaders(coinReportheader, headerCellStyle)

                // Row i + 2 for i from 1 puts the first sample on row 3.
                for (i in 1..routeCoordinateList.size) {
                    val fuelChartReportData: FuelChartReportData = routeCoordinateList.get(i - 1) as FuelChartReportData
                    val coinReport = fuelChartReport.createRow(i + 2)
                    buildFuelChartRow(coinReport, fuelChartReportData, headerValueStyle)
                }

                // Fuel fill/eject sheet
                fuelChartSheet.setColumnWidth(0, 5120)
                fuelChartSheet.setColumnWidth(1, 3328)
                fuelChartSheet.setColumnWidth(2, 5120)
                fuelChartSheet.setColumnWidth(3, 7680)
                fuelChartSheet.setColumnWidth(4, 7680)
                fuelChartSheet.setColumnWidth(5, 7680)
                fuelChartSheet.setColumnWidth(6, 7680)
                fuelChartSheet.setColumnWidth(7, 12800)

                var fuelFillEjectReportHeaderRow = fuelChartSheet.createRow(0)
                var fuelFillEjectReportCell = fuelFillEjectReportHeaderRow.createCell(0)
                fuelFillEjectReportCell.setCellValue(context.resources.getString(R.string.fuel_fill_eject))
                fuelFillEjectReportCell.setCellStyle(headerCellStyle)
                fuelChartSheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                fuelFillEjectReportHeaderRow = fuelChartSheet.createRow(1)
                fuelFillEjectReportCell = fuelFillEjectReportHeaderRow.createCell(0)
                fuelFillEjectReportCell.setCellValue(
                    deviceInfo + PrefUtils.getUserName() + " " + vehicleNumber + " " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateRange
                )
                fuelFillEjectReportCell.setCellStyle(headerCellStyle)
                fuelChartSheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val fuelFillEjectHeader = fuelChartSheet.createRow(2)
                buildStartEndHeaders(fuelFillEjectHeader, headerCellStyle, context)


                // Fill and eject events fill rows from 3 the same way.
                for (i in 1..filteredDatalist.size) {

                    val fuelFillEjectReportDTO: FuelChartReportData = filteredDatalist.get(i - 1) as FuelChartReportData
                    val fuelFillEjectReport = fuelChartSheet.createRow(i + 2)
                    buildReportDataRow(fuelFillEjectReport, fuelFillEjectReportDTO, headerValueStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Single-sheet .xls of fill and theft events; each element must be FuelFillReportData, or the
     * cast throws before the write.
     */
    fun exportFuelFillEjectWorkbook(fileName: String, outputFile: Uri, routeCoordinateList: List<Any?>, dateRange: String, subtitle: String?) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {

                val workbook = HSSFWorkbook()
                val reportHeader = workbook.createSheet()
                val headerCellStyle = createHeaderCellStyle(workbook)
                val headerValueStyle = createCenteredCellStyle(workbook)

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

                // Title merged over columns 0–4 of the six.
                reportHeader.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val fuelFillEjectHeadersubtitle = reportHeader.createRow(1)
                val headerSubTitleCell = fuelFillEjectHeadersubtitle.createCell(0)
                headerSubTitleCell.setCellValue(formatDateRange(dateRange, subtitle))
                headerSubTitleCell.setCellStyle(headerCellStyle)

                reportHeader.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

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



                // Row i + 2 for i from 1: the first event sits on row 3.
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

                    // Both dates follow PrefUtils.shouldReformatDates().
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
                    // The unit is joined into the format pattern, so with a unit label "L" a
                    // quantity of 25.456 becomes "25.46 L".
                    fuelQuantityCell.setCellValue(String.format(Locale.US, "%.2f " + DistanceUnits.getFuelUnit(context), fuelFillEjectReportDTO.fuelQuntity))
                    fuelQuantityCell.setCellStyle(headerValueStyle)

                    val reportLoactionCell = reportRow.createCell(4)
                    reportLoactionCell.setCellValue(fuelFillEjectReportDTO.location)
                    reportLoactionCell.setCellStyle(headerValueStyle)
                    val reportaddressCell = reportRow.createCell(5)
                    // A null address shows the not_found string.
                    val addressValue = if (fuelFillEjectReportDTO.address == null) context.resources.getString(R.string.not_found) else fuelFillEjectReportDTO.address
                    reportaddressCell.setCellValue(addressValue)
                    reportaddressCell.setCellStyle(headerValueStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
    /**
     * Portrait PDF of fill and theft events; the quantity header carries no unit, and quantities
     * show two decimals.
     */
    fun exportFuelFillPdf(fileName: String, outputFile: Uri, routeCoordinateList: List<FuelFillReportData>, dateRange: String, vehicleName: String?) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(os)
                    val pdf = PdfDocument(writer)
                    pdf.addEventHandler("StartPdfPage", HeaderCellEvent(context.getString(R.string.fuel_fill_eject), cellHeaderAndValueFont, headerFont))
                    val document = Document(pdf, PageSize.A4)
                    addDateRangeTitle(document, dateRange, R.string.fuel_fill_eject, false, vehicleName)
                    // Seven widths for seven headers; address gets the widest share.
                    val w = UnitValue.createPointArray(floatArrayOf(30f, 70f, 130f, 130f, 90f, 180f, 290f))

                    // useAllAvailableWidth sets the table to full width, stretching the seven
                    // widths across the page.
                    val t = Table(w).useAllAvailableWidth()
                    addHeaderCell(t, R.string.s_no)
                    addHeaderCell(t, R.string.fuel_type)
                    addHeaderCell(t, R.string.start_date)
                    addHeaderCell(t, R.string.end_date)
                    addHeaderCell(t, R.string.fuel_qty)
                    addHeaderCell(t, R.string.location)
                    addHeaderCell(t, R.string.address)
                    for ((j, i) in routeCoordinateList.withIndex()) {
                        addCell(t, (j + 1).toString())
                        addCell(t, i.reportType)
                        // shouldReformatDate (singular) decides both date columns.
                        addCell(t, if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(i.startDate) else i.startDate)
                        addCell(t, if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(i.endDate) else i.endDate)
                        addCell(t, String.format(Locale.US, "%.2f", i.fuelQuntity))
                        addCell(t, i.location)
                        // A null address shows the not_found string, as in the sheet version.
                        addCell(t, if (i.address == null) context.resources.getString(R.string.not_found) else i.address)
                    }
                    document.add(t)
                    document.close()
                    showDownloadNotification(outputFile, context.resources.getString(R.string.pdf), notificationId)
                } catch (e: FileNotFoundException) {
                    // Only FileNotFoundException is caught; other failures leave the progress
                    // notification ongoing.
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Per-vehicle fuel summary sheet: for each vehicle a name row, then one row per day, then a
     * Total row. Titles and headers here are literal English text, not resources.
     */
    fun exportFuelSummaryExcel(fileName: String, outputFile: Uri, fuelSummaryDataList: List<FuelSummaryData>, dateRange: String) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val headerStyle = createHeaderCellStyle(workbook)
                val valueStyle = createCenteredCellStyle(workbook)
                sheet.setColumnWidth(0, 5120)
                sheet.setColumnWidth(1, 3840)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 3840)
                sheet.setColumnWidth(5, 6144)
                sheet.setColumnWidth(6, 4096)
                sheet.setColumnWidth(7, 4096)
                var row = sheet.createRow(0)
                var cell = row.createCell(0)
                // A literal title, the same in every app language.
                cell.setCellValue("Fuel Summary Report")
                cell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                row = sheet.createRow(1)
                cell = row.createCell(0)
                cell.setCellValue("${deviceInfo}${PrefUtils.getUserName()} ${vehicleNumber}  date range between $dateRange")
                cell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))
                // rowIndex drives every row from here on, so each block advances it as it writes.
                var rowIndex = 2
                row = sheet.createRow(rowIndex)
                cell = row.createCell(0)
                cell.setCellValue("Vehicle No.")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(1)
                cell.setCellValue("Mileage")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(2)
                cell.setCellValue("Avg. Speed(${DistanceUnits.getSpeedUnit(context)})")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(3)
                cell.setCellValue("Max. Speed(${DistanceUnits.getSpeedUnit(context)})")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(4)
                cell.setCellValue("Movement Time")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(5)
                cell.setCellValue("Engine operation Time")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(6)
                cell.setCellValue("Initial Value")
                cell.setCellStyle(headerStyle)
                cell = row.createCell(7)
                cell.setCellValue("Final Value")
                cell.setCellStyle(headerStyle)
                // one blank row between the column headers and the first vehicle
                rowIndex += 2
                // Example: vehicles with three days and with none fill rows 4 (name), 5–7 (days),
                // 8 (Total), then 9 (name) and 10 (Total).
                for (value in fuelSummaryDataList) {
                    row = sheet.createRow(rowIndex++)
                    // The vehicle number sits in column 4 in header style, as a heading above its
                    // day rows.
                    cell = row.createCell(4)
                    cell.setCellStyle(headerStyle)
                    cell.setCellValue(value.vehicleNo)
                    val dayWiseFuelSummary = value.dayWiseFuelSummary
                    if (dayWiseFuelSummary != null) {
                        for (fuelSummary in dayWiseFuelSummary) {
                            row = sheet.createRow(rowIndex++)
                            cell = row.createCell(0)
                            cell.setCellValue(fuelSummary.date)
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(1)
                            // A null value leaves the cell empty but styled; a non-null one is
                            // written through setCellValue as its own type.
                            fuelSummary.distance?.let { cell.setCellValue(it) }
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(2)
                            fuelSummary.avgSpeed?.let { cell.setCellValue(it) }
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(3)
                            fuelSummary.maxSpeed?.let { cell.setCellValue(it) }
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(4)
                            cell.setCellValue(fuelSummary.mTime)
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(5)
                            cell.setCellValue(fuelSummary.eTime)
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(6)
                            fuelSummary.initialVolume?.let { cell.setCellValue(it) }
                            cell.setCellStyle(valueStyle)
                            cell = row.createCell(7)
                            fuelSummary.finalVolume?.let { cell.setCellValue(it) }
                            cell.setCellStyle(valueStyle)
                        }
                    }
                    // The Total row reads the vehicle-level fields of the same object.
                    row = sheet.createRow(rowIndex++)
                    cell = row.createCell(0)
                    cell.setCellValue("Total")
                    cell.setCellStyle(headerStyle)
                    cell = row.createCell(1)
                    value.distance?.let { cell.setCellValue(it) }
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(2)
                    value.avgSpeed?.let { cell.setCellValue(it) }
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(3)
                    value.maxSpeed?.let { cell.setCellValue(it) }
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(4)
                    cell.setCellValue(value.mTime)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(5)
                    cell.setCellValue(value.eTime)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(6)
                    value.initialVolume?.let { cell.setCellValue(it) }
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(7)
                    value.finalVolume?.let { cell.setCellValue(it) }
                    cell.setCellStyle(valueStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Landscape PDF of the fuel summary. Cells here go through Table.addCell and iText's default
     * font, not cellHeaderAndValueFont, though the field is still set above.
     */
    fun exportFuelSummaryPdf(fileName: String, outputFile: Uri, fuelSummaryDataList: List<FuelSummaryData>, dateRange: String) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()

        prepareOutputFile(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val os = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(os)
                    val pdf = PdfDocument(writer)
                    // The header text is literal, not a resource.
                    pdf.addEventHandler("StartPdfPage", HeaderCellEvent("Fuel Summary Report", cellHeaderAndValueFont, headerFont))
                    val document = Document(pdf, PageSize.A4.rotate())
                    // Title and subtitle are plain paragraphs, without the addDateRangeTitle block
                    // the other PDFs use.
                    document.add(Paragraph("Fuel Summary Report").setFontSize(33f).setTextAlignment(TextAlignment.CENTER).setMarginBottom(20f))
                    document.add(Paragraph("${deviceInfo}${PrefUtils.getUserName()} ${vehicleNumber} fuel summary report between $dateRange")
                        .setFontSize(20f).setTextAlignment(TextAlignment.CENTER).setMarginBottom(10f))

                    // Eight widths; every row added below fills exactly eight cells.
                    val t = Table(UnitValue.createPointArray(floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)))
                    val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val color2 = WebColors.getRGBColor("#808080")
                    // These eight are header cells, repeated on each page; the per-vehicle date
                    // headers below are ordinary cells, shown once per vehicle.
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Vehicle").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Mileage").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Avg. Speed(${DistanceUnits.getSpeedUnit(context)})").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Max. Speed(${DistanceUnits.getSpeedUnit(context)})").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Movement Time").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Engine Operation Time").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Initial Volume").setFontColor(ColorConstants.WHITE)))
                    t.addHeaderCell(Cell().setBackgroundColor(color).add(Paragraph("Final Volume").setFontColor(ColorConstants.WHITE)))
                    val color1 = WebColors.getRGBColor(context.resources.getString(R.string.fuel_summary_report_bg))
                    // For each vehicle: one totals row of eight cells, then eight colored
                    // day-header cells, then eight cells per day, which keeps every row at the
                    // table's eight columns.
                    for (value in fuelSummaryDataList) {
                        // Plain string cells take the table's default styling, not the border and
                        // font of addCell.
                        t.addCell(value.vehicleNo)
                        t.addCell(value.distance.toString())
                        t.addCell(value.avgSpeed.toString())
                        t.addCell(value.maxSpeed.toString())
                        t.addCell(value.movementTime.toString())
                        t.addCell(value.engineTime.toString())
                        t.addCell(value.initialVolume.toString())
                        t.addCell(value.finalVolume.toString())

                        // Colored with the fuel_summary_report_bg resource, white text.
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Date").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Mileage").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Avg. Speed(${DistanceUnits.getSpeedUnit(context)})").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Max. Speed(${DistanceUnits.getSpeedUnit(context)})").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Movement Time").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Engine Operation Time").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Initial Volume").setFontColor(ColorConstants.WHITE)))
                        t.addCell(Cell().setBackgroundColor(color1).add(Paragraph("Final Volume").setFontColor(ColorConstants.WHITE)))

                        val dayWiseFuelSummary = value.dayWiseFuelSummary
                        if (dayWiseFuelSummary != null) {
                            for (fuelSummary in dayWiseFuelSummary) {
                                t.addCell(fuelSummary.date)
                                t.addCell(fuelSummary.distance.toString())
                                t.addCell(fuelSummary.avgSpeed.toString())
                                t.addCell(fuelSummary.maxSpeed.toString())
                                t.addCell(fuelSummary.movementTime.toString())
                                t.addCell(fuelSummary.engineTime.toString())
                                t.addCell(fuelSummary.initialVolume.toString())
                                t.addCell(fuelSummary.finalVolume.toString())
                            }
                        }
                    }
                    document.add(t.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                    // Inside the try, so the completion notification is posted only when the
                    // document was written and closed.
                    showDownloadNotification(outputFile, "pdf", notificationId)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Users with the fuel-view authority get generateGeofenceReport's seven-column sheet; all
     * others get the five-column sheet built here.
     */
    fun exportGeofenceExcel(fileName: String, outputFile: Uri,
                            reportDataList: List<GeofenceReportModel>, dateRange: String, vehicleName: String?) {
        // A null authorities value counts as not holding the authority.
        val authorities = PrefUtils.getAuthorities()
        if (authorities != null && authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.authority)) {
            generateGeofenceReport(fileName, outputFile, reportDataList, dateRange, vehicleName)
            return
        }
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            val workbook = HSSFWorkbook()
            val sheet = workbook.createSheet()
            val headerStyle = createHeaderCellStyle(workbook)
            val valueStyle = createCenteredCellStyle(workbook)
            override fun run() {
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 4352)
                sheet.setColumnWidth(3, 4352)
                sheet.setColumnWidth(4, 4352)
                var row = sheet.createRow(0)
                var cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.geofence_report))
                cell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                row = sheet.createRow(1)
                cell = row.createCell(0)
                // A non-empty vehicleName takes the place of the date range in the subtitle.
                cell.setCellValue(formatDateRange(dateRange, vehicleName))
                cell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))
                row = sheet.createRow(2)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.setCellStyle(headerStyle)
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.geofenceName))
                cell.setCellStyle(headerStyle)
                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.arrival_time))
                cell.setCellStyle(headerStyle)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.departure_time))
                cell.setCellStyle(headerStyle)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.halt_time))
                cell.setCellStyle(headerStyle)
                for (i in 1..reportDataList.size) {
                    val model = reportDataList[i - 1]
                    // Rows i + 3 for i from 1: the first record sits on row 4, and row 3 stays
                    // blank.
                    row = sheet.createRow(i + 3)
                    cell = row.createCell(0)
                    // Every row takes the vehicle number from vehicleNumber, not from the
                    // model, so all rows show the same vehicle.
                    cell.setCellValue(vehicleNumber)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(1)
                    cell.setCellValue(model.name)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(2)
                    // Times follow shouldReformatDate here, while generateGeofenceReport uses
                    // isTwelveHourTimeFormat.
                    cell.setCellValue(if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(model.inTime) else model.inTime)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(3)
                    cell.setCellValue(if (PrefUtils.shouldReformatDate()) DateFormatter.reformatDateTime(model.outTime) else model.outTime)
                    cell.setCellStyle(valueStyle)
                    cell = row.createCell(4)
                    cell.setCellValue(model.haltTime)
                    cell.setCellStyle(valueStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
    /**
     * Landscape PDF of geofence visits; the fuel-view authority adds entry and exit fuel columns.
     * The authority is read three times, for widths, headers and each row, and the cell count
     * matches the columns only while all reads agree.
     */
    fun exportGeofenceReport(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String,
        subtitle: String?
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val startPdfPage =
                        "StartPdfPage"
                    val text = context
                        .getString(R.string.geofence_report)
                    pdfDocument.addEventHandler(
                        startPdfPage,
                        HeaderCellEvent(
                            text,
                            cellHeaderAndValueFont,
                            titleFont
                        )
                    )
                    // Rotated A4 gives the seven columns landscape width.
                    val document = Document(pdfDocument, PageSize.A4.rotate())
                    addDateRangeTitle(
                        document,
                        dateRange,
                        R.string.geofence_report,
                        false,
                        subtitle
                    )

                    // Define column widths dynamically based on fuel authority
                    val columnWidths = if (PrefUtils.getAuthorities()
                            ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        // Seven widths with fuel and five without, matching the header count.
                        floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f, 100f)
                    } else {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f)
                    }

                    // Initialize the table with the column widths
                    val table = Table(UnitValue.createPointArray(columnWidths))

                    // Add header cells dynamically
                    addHeaderCell(table, R.string.menu_sort_vehicle_no)
                    addHeaderCell(table, R.string.geofenceName)
                    addHeaderCell(table, R.string.arrival_time)
                    addHeaderCell(table, R.string.departure_time)
                    addHeaderCell(table, R.string.halt_time)

                    // Add fuel-related headers only if fuel authority exists
                    if (PrefUtils.getAuthorities()
                            ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        // Entry and exit fuel headers come last, after halt time.
                        addHeaderCell(table, R.string.enter_fuel)
                        addHeaderCell(table, R.string.exit_fuel)
                    }

                    // Add rows based on authority
                    for (geofenceReportModel in reportDataList) {
                        // The vehicle column repeats the vehicleNumber field on every row.
                        addCell(table, vehicleNumber)
                        addCell(table, geofenceReportModel.name)

                        // Format in-time and out-time based on user settings
                        val twelveHourFormat = PrefUtils.isTwelveHourTimeFormat()
                        // The 12-hour preference is read once per row and used for both times.
                        val inTime = if (twelveHourFormat) {
                            DateTimeUtils.reformatDateTime(geofenceReportModel.inTime)
                        } else {
                            geofenceReportModel.inTime
                        }

                        addCell(table, inTime)

                        // Format out-time
                        val outTime = if (twelveHourFormat) {
                            DateTimeUtils.reformatDateTime(geofenceReportModel.outTime)
                        } else {
                            geofenceReportModel.outTime
                        }

                        addCell(table, outTime)
                        addCell(table, geofenceReportModel.haltTime)

                        // If fuel authority exists, add fuel-related cells
                        if (PrefUtils.getAuthorities()
                                ?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                        ) {
                            // A null fuel value shows "--"; other values go through toString().
                            addCell(table, (geofenceReportModel.entryFuel ?: "--").toString())
                            addCell(table, (geofenceReportModel.exitFuel ?: "--").toString())
                        }
                    }

                    // Set the table width
                    table.setWidth(UnitValue.createPercentValue(100f))

                    // Add the table to the document
                    document.add(table)

                    // Close the document and notify download complete
                    document.close()
                    showDownloadNotification(
                        outputFile, AppConstants.pdfFormat,
                        taskId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }


    /**
     * Five-column .xls of AlarmItem records; the list must be non-null, since the !! throws before
     * any data row.
     */
    fun exportPlaybackReport(
        fileName: String,
        outputFile: Uri, reportDataList: List<AlarmItem>?,
        dateRange: String
    ) {
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            // Workbook, sheet and styles are fields created on the calling thread.
            private val workbook: HSSFWorkbook = HSSFWorkbook()
            private val sheet: HSSFSheet =
                workbook.createSheet()
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 10240)
                sheet.setColumnWidth(4, 5120)

                val title = sheet.createRow(0)
                val titleCell = title.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.playback_video))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val date = sheet.createRow(1)
                val dateCell = date.createCell(0)
                dateCell.setCellValue("$deviceInfo ${PrefUtils.getUserName()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")
                dateCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                val imeiItem = headerRow.createCell(0)
                imeiItem.setCellValue(context.resources.getString(R.string.imei_no))
                imeiItem.setCellStyle(headerStyle)

                val alarmType = headerRow.createCell(1)
                alarmType.setCellValue(context.resources.getString(R.string.alarm_type))
                alarmType.setCellStyle(headerStyle)

                val alarmTime = headerRow.createCell(2)
                alarmTime.setCellValue(context.resources.getString(R.string.alarm_time))
                alarmTime.setCellStyle(headerStyle)

                val evidence = headerRow.createCell(3)
                evidence.setCellValue(context.resources.getString(R.string.evidence))
                evidence.setCellStyle(headerStyle)

                val fileFormat = headerRow.createCell(4)
                fileFormat.setCellValue(context.resources.getString(R.string.file_format))
                fileFormat.setCellStyle(headerStyle)

                var i = 0
                // size is read once; the loop then walks indices 0 to size - 1.
                val len = reportDataList!!.size
                while (i < len) {
                    val item = reportDataList[i]
                    // Data rows start below the header row
                    val row = sheet.createRow(i + 3)

                    val imeiRowItem = row.createCell(0)
                    imeiRowItem.setCellValue(item.deviceID)
                    imeiRowItem.setCellStyle(valueStyle)

                    val alarmTypeRowItem = row.createCell(1)
                    // alarmType is written through toString(), while the PDF alarm report looks up
                    // an event name.
                    alarmTypeRowItem.setCellValue(item.alarmType.toString())
                    alarmTypeRowItem.setCellStyle(valueStyle)

                    val alarmTimeRowItem = row.createCell(2)
                    alarmTimeRowItem.setCellValue(item.start)
                    alarmTimeRowItem.setCellStyle(valueStyle)

                    val evidenceRowItem = row.createCell(3)
                    evidenceRowItem.setCellValue(item.size.toString())
                    evidenceRowItem.setCellStyle(valueStyle)

                    // The file format column holds the full downUrl, not just an extension.
                    val downUrlRowItem = row.createCell(4)
                    downUrlRowItem.setCellValue(item.downUrl)
                    downUrlRowItem.setCellStyle(valueStyle)
                    i++
                }


                writePdfDocument(outputFile, workbook, taskId)
            }
        }.start()
    }


    /**
     * Portrait PDF of AlarmItem records: serial, channel, start, stop, and the event name looked
     * up for the alarm type.
     */
    fun exportAlarmReport(
        fileName: String,
        outputFile: Uri, alarms: List<AlarmItem>?,
        dateRange: String
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val title = "StartPdfPage"
                    val text = context.getString(R.string.alarm)
                    pdfDocument
                        .addEventHandler(
                            title,
                            HeaderCellEvent(
                                text,
                                cellHeaderAndValueFont,
                                titleFont
                            )
                        )
                    val document =
                        Document(pdfDocument, PageSize.A4)
                    addDateRangeTitle(
                        document,
                        dateRange,
                        R.string.alarm
                    )

                    // Define columns for the table
                    val columnWidths = floatArrayOf(90f, 150f, 150f, 150f, 150f)
                    // Five widths for the five headers below.
                    val table = Table(UnitValue.createPointArray(columnWidths))

                    addHeaderCell(
                        table,
                        R.string.s_no
                    )
                    addHeaderCell(
                        table,
                        R.string.channel
                    )
                    addHeaderCell(
                        table,
                        R.string.start_time
                    )
                    addHeaderCell(
                        table,
                        R.string.end_time
                    )
                    addHeaderCell(
                        table,
                        R.string.alarm_type
                    )

                    // Post-increment gives the first row serial 1.
                    var sNo = 1

                    if (alarms != null) {
                        for (info in alarms) {
                            addCell(table, (sNo++).toString())
                            addCell(table, info.channel.toString())
                            addCell(table, info.start)
                            addCell(table, info.stop)
                            // The name comes from HowenAlarmEvents.getEventNameByValue; a null
                            // result shows "--" through addCell.
                            val alarmName = HowenAlarmEvents.getEventNameByValue(info.alarmType)
                            addCell(table, alarmName)
                        }
                    }

                    table.setWidth(UnitValue.createPercentValue(100f))
                    document.add(table)
                    document.close()
                    showDownloadNotification(
                        outputFile,
                        AppConstants.pdfFormat,
                        taskId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }


    /**
     * Distance sheet whose columns come from map keys: Vehicle and Alias first, then the first
     * map's other keys in its order, with TotalKm never shown. reportDataList must be non-empty
     * and columnCount no larger than the first map's key count, or first() and elementAt throw.
     */
    fun exportDistanceReport(
        fileName: String, outputFile: Uri,
        reportDataList: List<Map<String, Any?>>, dateRange: String,
        columnCount: Int,
    ) {
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            private val workbook: HSSFWorkbook = HSSFWorkbook()
            private val sheet: HSSFSheet =
                workbook.createSheet()
            private val headerStyle = createHeaderCellStyle(workbook)
            private val valueStyle = createCenteredCellStyle(workbook)

            override fun run() {
                // Sets 7680 units (30 characters) on each position j whose key in the first map is
                // not TotalKm; positions are counted in that map's own key order.
                for (j in 0..<columnCount) {
                    val columnKey = reportDataList.first().keys.elementAt(j)
                    // Position j is skipped when the first map's key there is TotalKm.
                    val isTotal = columnKey == "TotalKm"
                    if (!isTotal) {
                        sheet.setColumnWidth(j, 7680)
                    }
                }

                val title = sheet.createRow(0)
                val titleCell = title.createCell(0)
                titleCell.setCellValue(context.resources.getString(R.string.distance_report))
                titleCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val dateRow = sheet.createRow(1)
                val dateCell = dateRow.createCell(0)
                dateCell.setCellValue(formatDateRange(dateRange, ""))
                dateCell.setCellStyle(headerStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                // Vehicle and Alias always lead, even when a map lacks them; a missing Alias shows
                // "--", a missing Vehicle an empty cell.
                val orderedKeys = listOf("Vehicle", "Alias") +
                        reportDataList.first().keys
                            .filter {
                                it != "Vehicle" && it != "Alias" && it != "TotalKm"
                            }
                orderedKeys.forEachIndexed { index, key ->
                    val headerCell = headerRow.createCell(index)
                    // Only Vehicle, Alias and TotalDistance get resource titles; any other key
                    // appears as it is.
                    val headerTitle = when (key) {
                        "Vehicle" -> context.resources.getString(R.string.vehicle)
                        "Alias" -> context.resources.getString(R.string.alias)
                        "TotalDistance" -> context.resources.getString(R.string.group_summary_distance)
                        else -> key
                    }
                    headerCell.setCellValue(headerTitle)
                    headerCell.setCellStyle(headerStyle)
                }

                reportDataList.forEachIndexed { rowIndex, dataMap ->
                    val dataRow = sheet.createRow(rowIndex + 3)

                    orderedKeys.forEachIndexed { colIndex, key ->
                        val itemCell = dataRow.createCell(colIndex)
                        // A blank alias counts as missing and also shows "--".
                        val value = if (key == "Alias") {
                            (dataMap[key] as String?)?.ifBlank { null } ?: "--"
                        } else {
                            // Values must be String or null; any other type throws
                            // ClassCastException, stopping the thread before the write.
                            dataMap[key] as String? ?: ""
                        }

                        // Every value is cut to 12 characters: "1234.56789012" (13 characters)
                        // becomes "1234.567890...".
                        itemCell.setCellValue(truncateText(value, 12))
                        itemCell.setCellStyle(valueStyle)
                    }
                }

                writePdfDocument(outputFile, workbook, taskId)
            }
        }.start()
    }


    /**
     * Dense landscape PDF with 5pt margins and 6pt text, built from the same key-based maps;
     * reportDataList must be non-empty.
     */
    fun exportDistanceSummaryReport(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<Map<String, Any?>>,
        date: String,
        columnCount: Int,
    ) {
        cellHeaderAndValueFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                val outputStream: OutputStream?
                try {
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val title = "StartPdfPage"
                    val text = context.getString(R.string.distance_summary_report)
                    pdfDocument.addEventHandler(title, HeaderCellEvent(text, cellHeaderAndValueFont, titleFont))

                    // One column per key except TotalKm: keys Vehicle, Alias, TotalKm, d1 and d2
                    // give 5 - 1 = 4 columns for Vehicle, Alias, d1 and d2.
                    val extractedColumnCount = reportDataList.first().size - 1
                    // The second argument turns on iText's large-table mode for this table.
                    val table = Table(extractedColumnCount, true)

                    val document = Document(pdfDocument, PageSize.A4.rotate())
                    // 5pt margins on all four sides leave most of the page to the table.
                    document.setMargins(5f, 5f, 5f, 5f)
                    addDateRangeTitle(document, date, R.string.distance_summary_report)

                    addHeaderCell(table, R.string.vehicle, true)
                    // The alias header appears when the first map has the key, and each row adds
                    // an alias cell only when its value is non-null, so each row must match the
                    // first map for the cells to line up with the columns.
                    if (reportDataList.first().containsKey("Alias")) {
                        addHeaderText(table, "Vehicle Alias", true)

                    }
                    reportDataList.first().keys.forEach {
                        if (it != "Vehicle" && it != "Alias" && it != "TotalKm") {
                            addHeaderText(table, it, true)
                        }
                    }

                    reportDataList.forEach { m ->
                        addCell(table, truncateText((m["Vehicle"] as String?).orEmpty(), 12), true)

                        if (m["Alias"] != null) {
                            addCell(
                                table,
                                truncateText((m["Alias"] as String?)?.ifBlank { "--" } ?: "--", 12),
                                true
                            )
                        }

                        // Cells follow each map's own key order, so every map needs its keys in
                        // the same order as the first for values to sit under their headers.
                        m.keys.forEach { key ->
                            if (key != "Vehicle" && key != "Alias" && key != "TotalKm")
                                addCell(table, (m[key] as String? ?: ""), true)
                        }
                    }

                    document.add(table)
                    document.close()

                    // Unlike the other PDF exports, this one passes the string resource
                    // R.string.pdf rather than AppConstants.pdfFormat.
                    val pdfString = context.resources.getString(R.string.pdf)
                    // Posted only after the document is closed without an exception.
                    showDownloadNotification(
                        outputFile,
                        pdfString,
                        taskId,
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    // Texts longer than maxLength are cut and end with "..."
    fun truncateText(text: String, maxLength: Int): String {
        // Text at or under maxLength, the empty string included, comes back unchanged.
        var result = text
        if (text.length > maxLength) {
            // Keeps maxLength - 1 characters before the dots, so a cut result is maxLength + 2
            // long: "ABCDEFGHIJKLM" with 12 gives "ABCDEFGHIJK...". A maxLength of 0 with
            // non-empty text makes substring(0, -1) throw.
            result = text.substring(0, maxLength - 1) + "..."
        }
        return result
    }

}
