package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import java.io.FileNotFoundException
import java.util.Random

/**
 * Builds report files on background threads and writes them to a content Uri. Every lateinit field
 * must be set before an export runs, since the exports read context and the fonts, and reading an
 * unset one throws UninitializedPropertyAccessException.
 */
class ReportDownloader {

    private lateinit var context: Context

    private lateinit var pdfFontProgram: ed.m

    private lateinit var pdfSettings: ne.b_2

    private lateinit var headerFont: od.h_2

    private lateinit var headerFont2: od.h_2

    private lateinit var titleFont: od.h_2

    private lateinit var accentColor: od.c_2

    private lateinit var cellHeaderAndValueFont: vd.f_2

    private lateinit var notificationBuilder: NotificationCompat.Builder

    private lateinit var notificationManager: NotificationManager

    private lateinit var vehicleNumber: String

    private lateinit var dateRange: String

    /**
     * text is a string resource id, not literal text; addHeaderText is the variant that takes a
     * literal string. hasLargeText passes 6 instead of 12 to T0.
     */
    fun addHeaderCell(table: oe.k_2, text: Int, hasLargeText: Boolean = false) {
        table.j1(
            oe.d_2().D0(accentColor).H0(pdfSettings).h1(
                oe.j_2(context.resources.getString(text)).R0(headerFont2).P0(cellHeaderAndValueFont)
                    .T0(if (hasLargeText) 6f else 12f)
                    .U0(
                        te.p_2.CENTER
                    )
            )
        )
    }


    /**
     * Returns as soon as the worker thread starts; the file is written afterwards. A null list
     * yields a table with only the header row.
     */
    fun exportSubscriptionChangedPdf(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredReports: List<SubscriptionChangedDTO>?,
    ) {
        // Rebuilt with the Cp1252 (Windows-1252) encoding on each export; this runs on the calling
        // thread before start(), so run() sees the new value.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        // The same value goes to prepareOutputFile and notifyDownloadComplete, tying both calls to
        // this one download.
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    // Mode "w" opens the Uri for writing. A provider that cannot open it throws
                    // FileNotFoundException, the only exception caught below.
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    yd.n0_2(os).also { writer ->
                        yd.p_2(writer).also { pdfDocument ->
                            pdfDocument.i(
                                "StartPdfPage",
                                CellText(
                                    context.getString(R.string.subscription_changed_report),
                                    cellHeaderAndValueFont,
                                    createTextColor()
                                )
                            )
                            me.a_2(
                                pdfDocument,
                                wd.d_2.A.y()
                            )
                                .apply {
                                    addPageTitle(
                                        this,
                                        "",
                                        R.string.subscription_changed_report,
                                    )
                                    // Eight values, one per header cell below, and every row adds
                                    // eight cells. Keep the widths, headers and row cells in step
                                    // when adding a column.
                                    val table = oe.k_2(te.s_2.b(floatArrayOf(12f, 12f, 14f, 14f, 14f, 14f, 10f,10f))).apply {
                                        g1(te.s_2.c(100f))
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
                                            // A null or empty alias shows "--". The extended dates
                                            // below fall back to "--" only on null, so an empty
                                            // date string stays blank.
                                            addCell(this, if (report.alias.isNullOrEmpty()) "--" else report.alias)
                                            addCell(this, report.changedBy)
                                            addCell(this, report.added)
                                            addCell(this, report.previousSubscriptionDueDate)
                                            addCell(this, report.newSubscriptionDueDate)
                                            addCell(this, report.previousSubscriptionExtendedDate ?: "--")
                                            addCell(this, report.newSubscriptionExtendedDate ?: "--")
                                        }
                                    }
                                    a1(table)
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
                // Sits after the try, so it is reached even when the stream failed to open and the
                // exception was printed.
                notifyDownloadComplete(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * Keys are printed as vehicle numbers and values as due dates, in the map's own iteration
     * order. A null map yields only the header row.
     */
    fun exportSubscriptionDueDatePdf(
        fileName: String,
        outputFile: Uri,
        subscriptionDueReports: Map<String, String>?,
    ) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    yd.n0_2(os).also { writer ->
                        yd.p_2(writer).also { pdfDocument ->
                            pdfDocument.i(
                                "StartPdfPage",
                                CellText(
                                    context.getString(R.string.subscription_due_date_report),
                                    cellHeaderAndValueFont,
                                    createTextColor()
                                )
                            )
                            me.a_2(
                                pdfDocument,
                                wd.d_2.A
                            )
                                .apply {
                                    addPageTitle(
                                        this,
                                        "",
                                        R.string.subscription_due_date_report,
                                    )
                                    // Three values for the three columns: serial number, key and
                                    // value.
                                    val table = oe.k_2(te.s_2.b(floatArrayOf(200f, 200f, 200f))).apply {
                                        addHeaderCell(this, R.string.serial_no)
                                        addHeaderCell(this, R.string.menu_sort_vehicle_no)
                                        addHeaderCell(this, R.string.subscription_due_date)

                                        /**
                                         * Iterate over the map and add rows to the table
                                         */
                                        var key:String
                                        var value:String
                                        // Counts from 1 and rises once per map entry, so three
                                        // entries print 1, 2, 3.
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
                                    a1(table.g1(te.s_2.c(100f)))
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
                notifyDownloadComplete(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * Same as addHeaderCell, except resourceId holds the literal text itself and is not looked up
     * in resources.
     */
    fun addHeaderText(table: oe.k_2, resourceId: String, hasLargeText: Boolean = false) {
        table.j1(
            oe.d_2().D0(accentColor).H0(pdfSettings).h1(
                oe.j_2(resourceId).R0(headerFont2).P0(cellHeaderAndValueFont).T0(if (hasLargeText) 6f else 12f)
                    .U0(te.p_2.CENTER)
            )
        )
    }

    /**
     * Unlike the other PDF exports, no "StartPdfPage" entry is added before the page is built.
     */
    fun exportSubscriptionExpiredPdf(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredReports: List<SubscriptionExpiredReportData>?,
    ) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os = context.getContentResolver()
                        .openOutputStream(outputFile, "w")

                    yd.n0_2(os).also { writer ->
                        yd.p_2(writer).also { pdfDocument ->
                            me.a_2(
                                pdfDocument,
                                wd.d_2.A.y()
                            )
                                .apply {
                                    addPageTitle(
                                        this,
                                        "",
                                        R.string.subscription_expired_report,
                                    )
                                    // Six values for six headers, and each row below adds six
                                    // cells.
                                    val table = oe.k_2(te.s_2.b(floatArrayOf(18f, 14f, 18f, 14f, 14f,14f))).apply {
                                        g1(te.s_2.c(100f))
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
                                            addCell(this, if(report.isActive)context.getString(R.string.all1)else context.getString(R.string.dashboard_inactive))
                                            addCell(this, report.subscriptionStart)
                                            addCell(this, report.subscriptionDue)
                                        }
                                    }
                                    a1(table)
                                    close()
                                }
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
                notifyDownloadComplete(
                    outputFile,
                    this@ReportDownloader.context.getResources().getString(R.string.pdf),
                    ident
                )
            }
        }.start()
    }


    /**
     * The dateRange parameter shadows the dateRange field inside this method.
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
            // These initializers run when the thread object is constructed, on the calling thread
            // before start(); only run() executes on the new thread.
            private val workbook = vk.i_2()
            private val sheet: vk.h_2 = workbook.n()
            private val headerStyle: dl.c_2 = createHeaderStyle(workbook)
            private val valueStyle: dl.c_2 = createValueStyle(workbook)

            override fun run() {
                // Values are multiples of 256: 4608 = 18 × 256, 5120 = 20 × 256, 10240 = 40 × 256,
                // 25600 = 100 × 256.
                sheet.B(0, 4608)  // type
                sheet.B(1, 5120)  // medium
                sheet.B(2, 5120)  // createdBy
                sheet.B(3, 10240) // location
                sheet.B(4, 5120) // added
                sheet.B(5, 25600) // address

                //Handle Heading
                val headerRow1: vk.g_2 = sheet.h(0)
                val topicTitle = headerRow1.s0(0)
                topicTitle.f(context.resources.getString(R.string.sensor_report))
                topicTitle.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Handle date range
                val dateRangeRow: vk.g_2 = sheet.h(1)
                val dateRangeTitle = dateRangeRow.s0(0)
                // Text is the playback title, vehicle label and vehicle number, then the
                // date_range_between string and dateRange, with two spaces before that string.
                dateRangeTitle.f(
                    "${getPlaybackTitle()} ${PrefUtils.getVehicleLabel()} ${getVehicleNumber()}  ${context.resources.getString(
                        R.string.date_range_between
                    )} $dateRange"
                )
                dateRangeTitle.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // Handle heading Row2
                val headerRow: vk.g_2 = sheet.h(2)
                val cellTitle0 = headerRow.s0(0)
                cellTitle0.f(context.resources.getString(R.string.type))
                cellTitle0.e(headerStyle)

                val cellTitle1 = headerRow.s0(1)
                cellTitle1.f(context.resources.getString(R.string.medium))
                cellTitle1.e(headerStyle)

                val cellTitle2 = headerRow.s0(2)
                cellTitle2.f(context.resources.getString(R.string.created_by))
                cellTitle2.e(headerStyle)

                val cellTitle3 = headerRow.s0(3)
                cellTitle3.f(context.resources.getString(R.string.location))
                cellTitle3.e(headerStyle)

                val cellTitle4 = headerRow.s0(4)
                cellTitle4.f(context.resources.getString(R.string.added))
                cellTitle4.e(headerStyle)

                val cellTitle5 = headerRow.s0(5)
                cellTitle5.f(context.resources.getString(R.string.address))
                cellTitle5.e(headerStyle)
                // Rows 0 to 2 hold the title, date range and headings, so report k (counting from
                // 1) goes to row k + 2; the first report lands in row 3. An empty list runs no
                // iterations and leaves only those three rows.
                for (i in 1..reportDataList.size) {
                    val report: SensorReportData = reportDataList[i - 1]
                    val contentRow: vk.g_2 = sheet.h(i + 2)

                    val cellContent0 = contentRow.s0(0)
                    cellContent0.f(report.type)
                    cellContent0.e(valueStyle)

                    val cellContent1 = contentRow.s0(1)
                    cellContent1.f(report.medium)
                    cellContent1.e(valueStyle)

                    val cellContent2 = contentRow.s0(2)
                    cellContent2.f(report.createdBy)
                    cellContent2.e(valueStyle)

                    val cellContent3 = contentRow.s0(3)
                    // A null location or added value becomes "--"; type, medium, createdBy and
                    // address are written as they are.
                    cellContent3.f(report.loc ?: "--")
                    cellContent3.e(valueStyle)

                    val cellContent4 = contentRow.s0(4)
                    cellContent4.f(report.added ?: "--")
                    cellContent4.e(valueStyle)

                    val cellContent5 = contentRow.s0(5)
                    cellContent5.f(report.address)
                    cellContent5.e(valueStyle)
                }
                // Runs inside run(), so the output is written on the worker thread only after
                // every row is filled.
                writePdfDocument(outputFile, workbook, ident)
            }
        }.start()
    }


    fun exportSensorReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String,
    ) {
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val ident = Random().nextInt()
        prepareOutputFile(fileName, ident)
        object : Thread() {
            override fun run() {
                try {
                    val os =
                        context.getContentResolver().openOutputStream(outputFile, "w")

                    yd.n0_2(os).also { writer ->
                        yd.p_2(writer).also { pdfDocument ->
                            pdfDocument.i(
                                "StartPdfPage",
                                CellText(
                                    context.getString(R.string.sensor_report),
                                    cellHeaderAndValueFont,
                                    createTextColor()
                                )
                            )
                            me.a_2(
                                pdfDocument,
                                wd.d_2.A
                            )
                                .apply {
                                    addPageTitle(
                                        this,
                                        dateRange,
                                        R.string.sensor_report,
                                    )
                                    // Seven values, for the serial number plus six fields; the
                                    // address column gets 300, twice each of the other field
                                    // columns.
                                    val table = oe.k_2(
                                        te.s_2.b(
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

                                    a1(table.g1(te.s_2.c(100f)))
                                    close()
                                }
                        }
                    }
                    // Inside the try, unlike the other PDF exports, so any exception, not only
                    // FileNotFoundException, is printed and no notification is sent.
                    notifyDownloadComplete(
                        outputFile,
                        ContentTypes.pdfType(),
                        ident
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
}
