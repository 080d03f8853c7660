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

}
