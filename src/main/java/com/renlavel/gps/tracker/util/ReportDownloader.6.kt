package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import java.util.Random

/**
 * Each export builds its file on a new background Thread and returns at once. The caller is not
 * told when the file is finished or if it fails.
 */
class ReportDownloader {

    /**
     * context, vehicleNumber and dateRange are lateinit. context and vehicleNumber must be set
     * before an export is started, or the worker throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var vehicleNumber: String
    lateinit var dateRange: String
    private lateinit var cellHeaderAndValueFont: vd.f_2
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: androidx.core.app.j_2.e_2
    private val pdfFontProgram: ed.m
    private val pdfSettings: ne.b_2
    private val headerFont: od.h_2
    private val headerFont2: od.h_2
    private val titleFont: od.h_2

    /**
     * Writes one header row, one subheader row and one column-title row (rows 0 to 2), then one
     * row per list entry starting at row 3.
     */
    fun exportELockReportToExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel?>,
        dateRange: String,
    ) {
        // The same random value goes to prepareOutputFile and to the finishing call for this
        // export. Two exports may draw the same value, and it can be negative.
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            // These initialisers run when the Thread object is constructed, on the caller's
            // thread, before start(). The rest of the work runs in run().
            private val workbook = vk.i_2();
            private val sheet = workbook.n()
            private val headerStyle = createHeaderStyle(workbook)
            private val valueStyle = createValueStyle(workbook)
            override fun run() {

                // Nine settings for sheet positions 0 to 8, one per column written below. Each
                // second argument is 256 times a figure, for example 256 * 18 = 4608. Column 6
                // (address) gets the largest, 256 * 100.
                sheet.B(0, 256 * 18)
                sheet.B(1, 256 * 20)
                sheet.B(2, 256 * 15)
                sheet.B(3, 256 * 20)
                sheet.B(4, 256 * 20)
                sheet.B(5, 256 * 20)
                sheet.B(6, 256 * 100)
                sheet.B(7, 256 * 20)
                sheet.B(8, 256 * 20)

                // Create header
                val header = sheet.h(0)
                val headerCell = header.s0(0)
                headerCell.f(context.resources.getString(R.string.eLock_report))
                headerCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Create subheader
                val subheader = sheet.h(1)
                val subheaderCell = subheader.s0(0)

                // dateRange here is the function parameter, which shadows the property of the same
                // name. The property is not read in this method.
                subheaderCell.f("${getPlaybackTitle()} ${PrefUtils.getReportLabel()} $vehicleNumber  ${context.resources.getString(R.string.date_range_between)} $dateRange")
                subheaderCell.e(headerStyle)
                sheet.c(el.b_2(1, 1, 0, 4))

                // Create column headers
                val row = sheet.h(2)
                val vehicleNumberCell = row.s0(0)
                vehicleNumberCell.f(context.resources.getString(R.string.vehicle))
                vehicleNumberCell.e(headerStyle)
                val addedCell = row.s0(1)
                addedCell.f(context.resources.getString(R.string.added))
                addedCell.e(headerStyle)
                val statusCell = row.s0(2)
                statusCell.f(context.resources.getString(R.string.status))
                statusCell.e(headerStyle)
                val viaCell = row.s0(3)
                viaCell.f(context.resources.getString(R.string.via))
                viaCell.e(headerStyle)
                val viaByCell = row.s0(4)
                viaByCell.f(context.resources.getString(R.string.viaBy))
                viaByCell.e(headerStyle)
                val latitude = row.s0(5)
                latitude.f(context.resources.getString(R.string.location))
                latitude.e(headerStyle)
                val addressCell = row.s0(6)
                addressCell.f(context.resources.getString(R.string.address))
                addressCell.e(headerStyle)
                val accessCell = row.s0(7)
                accessCell.f(context.resources.getString(R.string.access))
                accessCell.e(headerStyle)
                val tripNameCell = row.s0(8)
                tripNameCell.f(context.resources.getString(R.string.trip_name))
                tripNameCell.e(headerStyle)

                // The range is 1-based so that index + 2 gives the sheet row. The first entry goes
                // to row 3, just below the three title rows. An empty list gives the empty range
                // 1..0 and only the titles are written.
                for (index in 1..reportDataList.size) {
                    val data = reportDataList[index - 1]
                    // A null entry throws here and ends the worker thread before any file is
                    // written.
                    val latitude = data!!.lat
                    val longitude = data.lng
                    // lat and lng are concatenated unchanged. A null value appears as the text
                    // "null", whereas the PDF export puts "--" in its place.
                    val location: String = latitude.toString() + ", " + longitude

                    val row = sheet.h(index + 2)
                    val vehicleNumberCell = row.s0(0)
                    vehicleNumberCell.f(vehicleNumber)
                    vehicleNumberCell.e(valueStyle)
                    val addedOnCell = row.s0(1)
                    addedOnCell.f(data.added)
                    addedOnCell.e(valueStyle)
                    val statusCell = row.s0(2)
                    statusCell.f(data.status)
                    statusCell.e(valueStyle)
                    val viaCell = row.s0(3)
                    val viaValue = data.via ?: "--"
                    viaCell.f(viaValue)
                    viaCell.e(valueStyle)
                    val viaByCell = row.s0(4)
                    val viaByValue = data.extra ?: "--"
                    viaByCell.f(viaByValue)
                    viaByCell.e(valueStyle)
                    val locationCell = row.s0(5)
                    locationCell.f(location)
                    locationCell.e(valueStyle)
                    val addressCell = row.s0(6)
                    val addressValue = data.address ?: "--"
                    addressCell.f(addressValue)
                    addressCell.e(valueStyle)
                    val accessCell = row.s0(7)
                    val accessValue = data.unAuthorized?.toString() ?: "--"
                    accessCell.f(accessValue)
                    accessCell.e(valueStyle)
                    val tripNameCell = row.s0(8)
                    val tripNameValue = data.tripName ?: "--"
                    tripNameCell.f(tripNameValue)
                    tripNameCell.e(valueStyle)
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Produces the same data as the Excel export, with an extra serial-number column first. The
     * ten column widths, the ten header cells and the ten cells added per entry must stay in the
     * same order and count.
     */
    fun exportELockReportToPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel?>,
        dateRange: String,
    ) {

        // This is assigned on the caller's thread before the worker starts, so it is initialised
        // when the worker reads it. "Cp1252" is the Windows-1252 encoding name.
        cellHeaderAndValueFont = vd.g_2.c(pdfFontProgram, "Cp1252")
        val requestCode = Random().nextInt()
        prepareOutputFile(fileName, requestCode)

        object : Thread() {
            override fun run() {
                // On any exception the stack trace is printed and notifyDownloadComplete is never
                // reached. A failed export therefore produces no completion call.
                try {
                    val fos = context.contentResolver.openOutputStream(outputFile, "w")
                    val writer = yd.n0_2(fos)
                    val pdfDoc = yd.p_2(writer)

                    pdfDoc.i("StartPdfPage",
                        CellText(context.getString(R.string.eLock_report),
                            cellHeaderAndValueFont, createTextColor()))

                    val doc = me.a_2(pdfDoc, wd.d_2.A.y())

                    addPageTitle(doc, dateRange, R.string.eLock_report)

                    // Ten widths, one per header cell added below. The address column gets 300,
                    // twice the others.
                    val columnWidths = te.s_2.b(floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f,
                        150f, 300f, 150f, 150f)
                    )
                    val table = oe.k_2(columnWidths)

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
                    // index counts from 1 and fills the serial-number column. It does not depend
                    // on the list position of any null entries, because a null entry throws on the
                    // next line.
                    for (data in reportDataList) {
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
                        // A null unAuthorized becomes the text "null" here. The Excel export
                        // writes "--" instead.
                        addCell(table, data.unAuthorized.toString())
                        addCell(table, data.tripName)
                        index++
                    }
                    doc.a1(table.g1(te.s_2.c(100f)) as oe.f_2?)
                    doc.close()
                    notifyDownloadComplete(outputFile, ContentTypes.pdfMimeType(),
                        requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * A null map still produces a file with the title and the two column headers.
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
                val workbook = vk.i_2()
                val sheet = workbook.n()
                val headerStyle = createHeaderStyle(workbook)
                val valueStyle = createValueStyle(workbook)
                sheet.B(0, 256 * 20)
                sheet.B(1, 256 * 20)

                // Set header
                val header = sheet.h(0)
                val creditHeaderCell = header.s0(0)
                creditHeaderCell.f(context.resources.getString(R.string.subscription_due_date_report))
                creditHeaderCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Rows 0 and 1 hold the titles, so map entries start at row 2. Row order follows
                // the map's own iteration order.
                val headerRow = sheet.h(1)
                val vehicleNumberCell = headerRow.s0(0)
                vehicleNumberCell.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleNumberCell.e(headerStyle)
                val subscriptionDueDateCell = headerRow.s0(1)
                subscriptionDueDateCell.f(context.resources.getString(R.string.subscription_due_date))
                subscriptionDueDateCell.e(headerStyle)

                // Set value
                subscriptionDueDates?.entries?.forEachIndexed { index, entry ->
                    val data = sheet.h(index + 2)
                    val vehicleNumberValueCell = data.s0(0)
                    val dueDateValueCell = data.s0(1)
                    vehicleNumberValueCell.f(entry.key)
                    vehicleNumberValueCell.e(valueStyle)
                    dueDateValueCell.f(entry.value)
                    dueDateValueCell.e(valueStyle)
                }

                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * A null list gives a file with only the title and column-header rows. A null element inside
     * the list throws and stops the worker.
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
                val workbook = vk.i_2()
                val sheet = workbook.n()
                val headerStyle = createHeaderStyle(workbook)
                val valueStyle = createValueStyle(workbook)
                sheet.B(0, 256 * 20)
                sheet.B(1, 256 * 20)
                sheet.B(2, 256 * 20)
                sheet.B(3, 256 * 7)
                sheet.B(4, 256 * 20)
                sheet.B(5, 256 * 20)

                // Set header
                val header = sheet.h(0)
                val headerCell = header.s0(0)
                headerCell.f(context.resources.getString(R.string.subscription_expired_report))
                headerCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Create column headers
                val subheader = sheet.h(1)
                val vehicleNumberCell = subheader.s0(0)
                vehicleNumberCell.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                vehicleNumberCell.e(headerStyle)
                val aliasCell = subheader.s0(1)
                aliasCell.f(context.resources.getString(R.string.alias))
                aliasCell.e(headerStyle)
                val transporterCell = subheader.s0(2)
                transporterCell.f(context.resources.getString(R.string.transporter))
                transporterCell.e(headerStyle)
                val statusCell = subheader.s0(3)
                statusCell.f(context.resources.getString(R.string.status))
                statusCell.e(headerStyle)
                val subsStartCell = subheader.s0(4)
                subsStartCell.f(context.resources.getString(R.string.subs_start))
                subsStartCell.e(headerStyle)
                val subsEndCell = subheader.s0(5)
                subsEndCell.f(context.resources.getString(R.string.subs_end))
                subsEndCell.e(headerStyle)

                reportDataList?.let {
                    // Indices start at 0, and index + 2 places the first entry just under the two
                    // title rows.
                    for (index in it.indices) {
                        val data = reportDataList[index]
                        val row = sheet.h(index + 2)
                        val vehicleNumberCell = row.s0(0)
                        vehicleNumberCell.f(data!!.vehicleNo)
                        vehicleNumberCell.e(valueStyle);
                        val aliasCell = row.s0(1)
                        // Both null and empty aliases show as "--". transporter, subscriptionStart
                        // and subscriptionDue are written with no placeholder.
                        val aliasValue =
                            if (data.alias.isNullOrEmpty()) "--" else data.alias
                        aliasCell.f(aliasValue)
                        aliasCell.e(valueStyle);
                        val transporterCell = row.s0(2)
                        transporterCell.f(data.transporter)
                        transporterCell.e(valueStyle);
                        val statusCell = row.s0(3)
                        // The status text comes only from isActive, using R.string.all1 for true
                        // and R.string.dashboard_inactive for false. The narrow width given to
                        // column 3 above is meant for these short labels.
                        statusCell.f(if (data.isActive) context.resources.getString(R.string.all1) else context.resources.getString(
                            R.string.dashboard_inactive))
                        statusCell.e(valueStyle);
                        val subsStartCells = row.s0(4)
                        subsStartCells.f(data.subscriptionStart)
                        subsStartCells.e(valueStyle);
                        val subsEndCells = row.s0(5)
                        subsEndCells.f(data.subscriptionDue)
                        subsEndCells.e(valueStyle);
                    }
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }

    /**
     * Eight columns with the same row layout as the other subscription reports: titles in rows 0
     * and 1, data from row 2.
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
                val workbook = vk.i_2()
                val sheet = workbook.n()
                val headerStyle = createHeaderStyle(workbook)
                val valueStyle = createValueStyle(workbook)
                sheet.B(0, 256 * 20)
                sheet.B(1, 256 * 20)
                sheet.B(2, 256 * 20)
                sheet.B(3, 256 * 20)
                sheet.B(4, 256 * 50)
                sheet.B(5, 256 * 50)
                sheet.B(6, 256 * 50)
                sheet.B(7, 256 * 50)

                // Set header
                val header = sheet.h(0)
                val headerCell = header.s0(0)
                headerCell.f(context.resources.getString(R.string.subscription_changed_report))
                headerCell.e(headerStyle)
                sheet.c(el.b_2(0, 0, 0, 4))

                // Create column headers
                val subheader = sheet.h(1)
                val row = subheader.s0(0)
                row.f(context.resources.getString(R.string.menu_sort_vehicle_no))
                row.e(headerStyle)
                val aliasCell = subheader.s0(1)
                aliasCell.f(context.resources.getString(R.string.alias))
                aliasCell.e(headerStyle)
                val changedByCell = subheader.s0(2)
                changedByCell.f(context.resources.getString(R.string.changed_by))
                changedByCell.e(headerStyle)
                val changedOnCell = subheader.s0(3)
                changedOnCell.f(context.resources.getString(R.string.changed_on))
                changedOnCell.e(headerStyle)
                val preSubsDueDateCell = subheader.s0(4)
                preSubsDueDateCell.f(context.resources.getString(R.string.pre_subs_due_date))
                preSubsDueDateCell.e(headerStyle)
                val newSubsDueDateCell = subheader.s0(5)
                newSubsDueDateCell.f(context.resources.getString(R.string.new_subs_due_date))
                newSubsDueDateCell.e(headerStyle)
                val preSubsExtendDateCell = subheader.s0(6)
                preSubsExtendDateCell.f(context.resources.getString(R.string.pre_subs_extend_date))
                preSubsExtendDateCell.e(headerStyle)
                val newSubsExtendDateCell = subheader.s0(7)
                newSubsExtendDateCell.f(context.resources.getString(R.string.new_subs_extend_date))
                newSubsExtendDateCell.e(headerStyle)

                reportDataList?.let {
                    for (index in it.indices) {
                        val data = reportDataList[index]
                        val row = sheet.h(index + 2)
                        val vehicleCell = row.s0(0)
                        // Every text field in this report falls back to "--" when null. Only alias
                        // also treats an empty string as missing.
                        val vehicleValue = data!!.vehicleNo ?: "--"
                        vehicleCell.f(vehicleValue)
                        vehicleCell.e(valueStyle)
                        val aliasCell = row.s0(1)
                        val aliasValue =
                            if (data.alias.isNullOrEmpty()) "--" else data.alias
                        aliasCell.f(aliasValue)
                        aliasCell.e(valueStyle)
                        val changedByCell = row.s0(2)
                        val changedByValue = data.changedBy ?: "--"
                        changedByCell.f(changedByValue)
                        changedByCell.e(valueStyle)
                        val changedOnCell = row.s0(3)
                        val changedOnValue = data.added ?: "--"
                        changedOnCell.f(changedOnValue)
                        changedOnCell.e(valueStyle)
                        val preSubsDueDateCell = row.s0(4)
                        val preSubsDueDateValue = data.previousSubscriptionDueDate ?: "--"
                        preSubsDueDateCell.f(preSubsDueDateValue)
                        preSubsDueDateCell.e(valueStyle)
                        val newSubsDueDateCell = row.s0(5)
                        val newSubsDueDateValue = data.newSubscriptionDueDate ?: "--"
                        newSubsDueDateCell.f(newSubsDueDateValue)
                        newSubsDueDateCell.e(valueStyle)
                        val preSubsEndDateCell = row.s0(6)
                        val preSubsEndDateValue = data.previousSubscriptionExtendedDate ?: "--"
                        preSubsEndDateCell.f(preSubsEndDateValue)
                        preSubsEndDateCell.e(valueStyle)
                        val newSubsEndDateCell = row.s0(7)
                        val newSubsEndDateValue = data.newSubscriptionExtendedDate ?: "--"
                        newSubsEndDateCell.f(newSubsEndDateValue)
                        newSubsEndDateCell.e(valueStyle)
                    }
                }
                writePdfDocument(outputFile, workbook, requestCode)
            }
        }.start()
    }
}
