package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.io.FileNotFoundException
import java.util.Random

/**
 * Utility class for exporting data to Excel or PDF format.
 * Provides methods for creating styled spreadsheets and PDF documents.
 */
class ReportExporter {

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager

    private val headerFont: od.h_2
    private val headerFont2: od.h_2
    private val titleFont: od.h_2
    private val accentColor: od.c_2
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private lateinit var dateRange: String
    lateinit var vehicleNumber: String
    var context: Context
    private val pdfFontProgram: ed.m
    private val pdfSettings: ne.b_2

    fun createVehicleLogPdf(
        fileName: String,
        outputFile: Uri,
        vehicleLogReportData: ArrayList<String>,
        dateRange: String,
        data: List<List<String?>>?
    ) {
        // Reassigned on every export, and the worker thread reads the field when it runs. Any
        // export started in the meantime that reassigns it affects this one too.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        // The same id goes to prepareOutputFile and notifyDownloadComplete, which ties the
        // completion notice to this export.
        val id = Random().nextInt()
        prepareOutputFile(fileName, id)
        // The export runs on a worker thread, so this method returns before the file is written.
        // Failures never reach the caller; they are only printed.
        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = yd.n0_2(outputStream)
                    val pdfDocument = yd.p_2(pdfWriter)
                    val pageTitle = context.getString(R.string.vehicle_log)
                    pdfDocument.i(
                        "StartPdfPage", HeaderCellEvent(pageTitle, cellHeaderAndValueFont, createTextColor())
                    )
                    val document = me.a_2(pdfDocument, wd.d_2.A.y())
                    addPageTitle(document, dateRange, R.string.vehicle_log, true)
                    val serialNoHeader = context.resources.getString(R.string.serial_no)
                    // This changes the caller's list. The check stops a second call on the same
                    // list from adding the serial header twice.
                    if (!vehicleLogReportData.contains(serialNoHeader)) {
                        vehicleLogReportData.add(0, serialNoHeader)
                    }
                    // One column per header, counting the serial header. Each row below adds a row
                    // number before its values, so every inner list needs exactly size - 1 values
                    // to stay aligned with the headers.
                    val columnWidths = te.s_2.a(vehicleLogReportData.size)
                    val table = oe.k_2(columnWidths)
                    table.g1(te.s_2.c(100f))
                    for (header in vehicleLogReportData) {
                        addStringHeader(table, header)
                    }
                    // With a null data list the table holds only the header row.
                    if (data != null) {
                        var rowIndex = 1
                        for (dataRowList in data) {
                            addCell(table, rowIndex.toString())
                            rowIndex++
                            for (value in dataRowList) {
                                addCell(table, value)
                            }
                        }
                    }
                    document.a1(table.g1(te.s_2.c(100f)) as oe.f_2)
                    document.close()
                    notifyDownloadComplete(outputFile, ContentTypes.pdfFormat, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun createCoinDistributionPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<UserCoinDistributionModel>,
        dateRange: String?
    ) {
        // Prepare the PDF output file; a random ID helps differentiate notification updates
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val id = Random().nextInt()
        prepareOutputFile(fileName, id)

        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    val PdfAWriter = yd.n0_2(outputfileUri)
                    val pdf = yd.p_2(PdfAWriter)

                    // Set header when the page starts so it's reused on each new page
                    val headerTitle = context.getString(R.string.coin_distribution)
                    pdf.i(
                        "StartPdfPage", HeaderCellEvent(headerTitle, cellHeaderAndValueFont, createTextColor())
                    )

                    val document = me.a_2(pdf, wd.d_2.A)
                    // Subtitle / title (use empty string if dateRange is null)
                    addPageTitle(document, dateRange ?: "", R.string.coin_distribution)
                    val width = 150f
                    // Six widths for the six header cells added below. The first, narrower one is
                    // for the serial number.
                    val columnWidths = floatArrayOf(90f, width, width, width, width, width)
                    val periodTable = oe.k_2(te.s_2.b(columnWidths))

                    addHeaderCell(periodTable, R.string.s_no)
                    addHeaderCell(periodTable, R.string.from_user)
                    addHeaderCell(periodTable, R.string.to_user)
                    addHeaderCell(periodTable, R.string.action_performed)
                    addHeaderCell(periodTable, R.string.coins_transferred)
                    addHeaderCell(periodTable, R.string.action_performed_on)

                    var rowIndex = 1
                    // An empty list gives a table with only the header row.
                    for (model in reportDataList) {
                        addCell(periodTable, rowIndex.toString())
                        addCell(periodTable, model.fromUser)
                        addCell(periodTable, model.toUser)
                        addCell(periodTable, model.action)
                        addCell(periodTable, model.transferredCoins.toString())
                        addCell(periodTable, model.transferredDate)
                        rowIndex++
                    }

                    document.a1(periodTable.g1(te.s_2.c(100f)) as oe.f_2)

                    document.close()

                    notifyDownloadComplete(outputFile, ContentTypes.pdfFormat, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        fuelFillEjectList: ArrayList<FuelChartReportData>,
        summaryReport: FuelChartSummaryReport,
        dateRange: String,
        distanceUnit: String?
    ) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    // Initialize PDF writer
                    val pdfWriter =
                        yd.n0_2(outputfileUri)

                    // Initialize PDF document
                    val pdfDocument = yd.p_2(pdfWriter)
                    val document = me.a_2(pdfDocument, wd.d_2.A)
                    // The header event is only registered after the title is added.
                    addPageTitle(document, dateRange, R.string.fuel_chart_report, false, distanceUnit)
                    val header = context.getString(R.string.fuel_chart_report)
                    // One event instance is kept so that each section below can change the header
                    // text through setHeader.
                    val headerEvent = HeaderCellEvent(header, cellHeaderAndValueFont, createTextColor(), true)
                    pdfDocument.i("StartPdfPage", headerEvent)
                    val summaryHeader = context.getString(R.string.summary_report)
                    headerEvent.setHeader(summaryHeader)
                    val title = context.resources.getString(R.string.summary_report)
                    val pageTitle = oe.j_2(title).b1(20f).a1(10f).T0(18f)
                    val headerFont = cellHeaderAndValueFont
                    document.a1(
                        pageTitle.P0(headerFont).U0(te.p_2.LEFT)
                            .R0(createTextColor()) as oe.f_2
                    )
                    document.a1(createSummaryTable(summaryReport))
                    document.Z0(oe.b_2(te.a_2.NEXT_PAGE))
                    // The fuel fill section appears only when its list has entries.
                    if (!fuelFillEjectList.isEmpty()) {
                        val name = context.getString(R.string.fuel_fill_eject)
                        headerEvent.setHeader(name)
                        val title = context.resources.getString(R.string.fuel_fill_eject)
                        val pageTitle1 = oe.j_2(title).T0(18f).b1(20f).a1(10f)
                        val headerFont1 = cellHeaderAndValueFont
                        document.a1(
                            pageTitle1.P0(headerFont1).U0(te.p_2.LEFT)
                                .R0(createTextColor()) as oe.f_2
                        )
                        document.a1(createFuelTable2(fuelFillEjectList))
                        // The NEXT_PAGE element after fuel fill is added only when a route section
                        // follows. The header text is cleared first and set again for the fuel
                        // data section.
                        if (!routeCoordinateList.isEmpty()) {
                            headerEvent.setHeader("")
                            document.Z0(oe.b_2(te.a_2.NEXT_PAGE))
                        }
                    }
                    if (!routeCoordinateList.isEmpty()) {
                        val name1 = context.getString(R.string.fuel_data_report)
                        headerEvent.setHeader(name1)
                        val title1 = context.resources.getString(R.string.fuel_data_report)
                        val pageTitle2 = oe.j_2(title1).T0(18f).b1(20f).a1(10f)
                        val headerFont2 = cellHeaderAndValueFont
                        document.a1(
                            pageTitle2.P0(headerFont2).U0(te.p_2.LEFT)
                                .R0(createTextColor()) as oe.f_2
                        )
                        document.a1(createFuelTable(routeCoordinateList))
                    }

                    document.close()

                    // Notify complete
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun exportDayWiseKmExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            private val workbook = vk.i_2()
            private val sheet = workbook.n()
            private val headerCellStyle = createHeaderStyle(workbook)
            private val valueCellStyle = createValueStyle(workbook)

            override fun run() {
                sheet.B(0, 5120)
                sheet.B(1, 4608)
                sheet.B(2, 5120)
                // Row 0 decides whether the fuel column exists. An empty list throws
                // IndexOutOfBoundsException here, and nothing in this thread catches it.
                reportDataList[0].totalFuelConsumed?.let { sheet.B(3, 5120) }
                // Row layout: 0 is the title, 1 the device info, 2 the table header, and data
                // starts at 3.
                var rowIndex = 0
                // Report header row
                val reportTitleRow = sheet.h(rowIndex++)
                val reportTitleCell = reportTitleRow.s0(0)
                reportTitleCell.f("Day Wise KM Summary Report")
                reportTitleCell.e(headerCellStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Device Info row
                val deviceInfoRow = sheet.h(rowIndex++)
                val deviceInfoCell = deviceInfoRow.s0(0)
                // Reads vehicleNumber, which is lateinit. If it was never set before the export,
                // this throws UninitializedPropertyAccessException on the worker thread.
                deviceInfoCell.f(getPlaybackTitle() + PrefUtils.getDistanceUnit().plus(" ").plus(vehicleNumber).plus("  date range between ").plus(dateRange))
                deviceInfoCell.e(headerCellStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // Table Header row
                val tableHeaderRow = sheet.h(rowIndex++)
                val dateHeaderCell = tableHeaderRow.s0(0)
                dateHeaderCell.f("Date")
                dateHeaderCell.e(headerCellStyle)

                val totalDistanceHeaderCell = tableHeaderRow.s0(1)
                totalDistanceHeaderCell.f("Total distance (" + UnitUtils.getDistanceUnit(context) + ")")
                totalDistanceHeaderCell.e(headerCellStyle)

                val durationHeaderCell = tableHeaderRow.s0(2)
                durationHeaderCell.f("Total Duration(hrs)")
                durationHeaderCell.e(headerCellStyle)

                // Uses the same first-row test as the column setup above. A later row with fuel
                // still gets a value in column 3 even when this header is absent.
                reportDataList[0].totalFuelConsumed?.let {
                    val fuelConsumptionHeaderCell = tableHeaderRow.s0(3)
                    fuelConsumptionHeaderCell.f("Fuel Consumed " + UnitUtils.getFuelUnit(context))
                    fuelConsumptionHeaderCell.e(headerCellStyle)
                }

                // Data rows
                reportDataList.indices.forEach { index ->
                    val km = reportDataList[index]
                    val dataRow = sheet.h(rowIndex++)
                    val dateCell = dataRow.s0(0)
                    dateCell.f(km.date)
                    dateCell.e(valueCellStyle)

                    val totalDistance = dataRow.s0(1)
                    totalDistance.a(km.totalDistance.toDouble())
                    totalDistance.e(valueCellStyle)

                    val durationCell = dataRow.s0(2)
                    durationCell.f(km.hhmmss)
                    durationCell.e(valueCellStyle)

                    // A row with null fuel leaves column 3 empty.
                    km.totalFuelConsumed?.let { fuelConsumed ->
                        val fuelConsumptionCell = dataRow.s0(3)
                        fuelConsumptionCell.f(fuelConsumed)
                        fuelConsumptionCell.e(valueCellStyle)
                    }
                }
                // Passes the filled workbook on with the same notification id that
                // prepareOutputFile received.
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }

    fun createDayWiseKmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        date: String
    ) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val notificationId = Random().nextInt()
        prepareOutputFile(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputfileUri = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter =
                        yd.n0_2(outputfileUri)
                    val pdf = yd.p_2(pdfWriter)
                    val document = me.a_2(pdf, wd.d_2.A.y())

                    val titleParagraph = oe.j_2("DayWise KM Summary Report").T0(33f)
                    document.a1(
                        titleParagraph.U0(te.p_2.CENTER).a1(20f) as oe.f_2
                    )

                    val paragraph = oe.j_2("${getPlaybackTitle()}${PrefUtils.getDistanceUnit()}".plus(" ").plus(vehicleNumber).plus(" date range between ").plus(date)).T0(20f)
                    document.a1(
                        paragraph.U0(te.p_2.CENTER).a1(10f) as oe.f_2
                    )

                    // The first row alone decides three or four columns, and an empty list throws
                    // here. The same null test on each row below decides whether a fourth value is
                    // given, with no placeholder when it is null.
                    val columnWidths = if (reportDataList[0].totalFuelConsumed != null) floatArrayOf(400f, 400f, 400f, 400f) else floatArrayOf(400f, 400f, 400f)
                    val dataTable = oe.k_2(te.s_2.b(columnWidths))
                    // The header background comes from the color_accent string resource, so that
                    // string must be in a form od.n_2.f accepts.
                    val dateHeader = od.n_2.f(context.resources.getString(R.string.color_accent))
                    dataTable.j1(
                        oe.d_2().D0(dateHeader).h1(
                            oe.j_2("Date")
                                .R0(od.d_2.l) as oe.f_2
                        ))
                    dataTable.j1(
                        oe.d_2().D0(dateHeader).h1(
                            oe.j_2("Total Distance (${UnitUtils.getDistanceUnit(context)})")
                                .R0(od.d_2.l) as oe.f_2
                        ))
                    dataTable.j1(
                        oe.d_2().D0(dateHeader).h1(
                            oe.j_2("Total Duration(hrs)")
                                .R0(od.d_2.l) as oe.f_2
                        ))
                    if (reportDataList[0].totalFuelConsumed != null) dataTable.j1(
                        oe.d_2().D0(dateHeader).h1(
                            oe.j_2("Fuel Consumed (${UnitUtils.getFuelUnit(context)})")
                                .R0(od.d_2.l) as oe.f_2
                        ))
                    // Calling toString on a null field gives the text "null" in the cell.
                    reportDataList.forEach {
                        dataTable.h1(it.date.toString())
                        dataTable.h1(it.totalDistance.toString())
                        dataTable.h1(it.hhmmss.toString())
                        if (it.totalFuelConsumed != null) dataTable.h1(it.totalFuelConsumed.toString())

                    }
                    document.a1(dataTable.g1(te.s_2.c(100f)) as oe.f_2)
                    document.close()
                    notifyDownloadComplete(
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
            private val workbook = vk.i_2()
            private val sheet = workbook.n()
            private val headerCellStyle = createHeaderStyle(workbook)
            private val valueCellStyle = createValueStyle(workbook)

            override fun run() {
                // The five columns are set up to match the five headers in row 2.
                sheet.B(0, 7680)
                sheet.B(1, 5120)
                sheet.B(2, 5120)
                sheet.B(3, 25600)
                sheet.B(4, 5120)
                // A null title is passed on as is.
                val titleCell = sheet.h(0).s0(0)
                titleCell.f(title)
                titleCell.e(headerCellStyle)
                sheet.c(el.b_2(0, 0, 0, 4))
                val reportInfoCell = sheet.h(1).s0(0)
                reportInfoCell.f(buildReportInfo(dateRange, reportType))
                reportInfoCell.e(headerCellStyle)
                sheet.c(el.b_2(1, 1, 0, 4))
                val tableHeaderRow = sheet.h(2)
                val eventTypeHeaderCell = tableHeaderRow.s0(0)
                eventTypeHeaderCell.f(context.resources.getString(R.string.event_type))
                eventTypeHeaderCell.e(headerCellStyle)
                val locationHeaderCell = tableHeaderRow.s0(1)
                locationHeaderCell.f(context.resources.getString(R.string.location))
                locationHeaderCell.e(headerCellStyle)
                val speedHeaderCell = tableHeaderRow.s0(2)
                speedHeaderCell.f(context.resources.getString(R.string.speed) + "(" + UnitUtils.getSpeedUnit(context) + ")")
                speedHeaderCell.e(headerCellStyle)
                val addressHeaderCell = tableHeaderRow.s0(3)
                addressHeaderCell.f(context.resources.getString(R.string.address))
                addressHeaderCell.e(headerCellStyle)
                val createdOnHeaderCell = tableHeaderRow.s0(4)
                createdOnHeaderCell.f(context.resources.getString(R.string.created_on))
                createdOnHeaderCell.e(headerCellStyle)
                // Rows 1..size go to sheet rows 3..size+2, below the title, info and header rows.
                // An empty list gives an empty range, so no data rows are written.
                val size = reportDataList.size
                for (rowNumber in 1..size) {
                    val dto = reportDataList[rowNumber - 1]
                    val dataRow = sheet.h(rowNumber + 2)
                    val eventCell = dataRow.s0(0)
                    // The comparison is exact and case-sensitive. Any other reportType leaves the
                    // event cell without a value, though it still gets the value style.
                    if (dto.reportType == "DMS") {
                        eventCell.f(dto.dmsEvent)
                    }
                    if (dto.reportType == "ADAS") {
                        eventCell.f(dto.adasEvent)
                    }
                    eventCell.e(valueCellStyle)
                    val locationCell = dataRow.s0(1)
                    locationCell.f(dto.loc)
                    locationCell.e(valueCellStyle)
                    val speedCell = dataRow.s0(2)
                    speedCell.f(dto.speed.toString())
                    speedCell.e(valueCellStyle)
                    val addressCell = dataRow.s0(3)
                    addressCell.f(dto.address)
                    addressCell.e(valueCellStyle)
                    val createdOnCell = dataRow.s0(4)
                    // When conversion is on, a value "D T" keeps the part before the first space
                    // and appends the converted time. A value without a space keeps the whole
                    // string as the date part. A null added writes nothing to the cell, though
                    // convertTime is still called with null.
                    if (PrefUtils.isTimeConversionEnabled()) {
                        // Date part of the timestamp followed by the converted time
                        val dateParts = dto.added?.split(" ")?.toTypedArray()
                        val time = TimeUtils.convertTime(dto.added)
                        if (dateParts != null) {
                            createdOnCell.f(dateParts[0] + " " + time)
                        }
                    } else {
                        createdOnCell.f(dto.added)
                    }
                    createdOnCell.e(valueCellStyle)
                }
                writePdfDocument(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
