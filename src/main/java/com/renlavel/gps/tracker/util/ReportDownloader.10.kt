/*
 * Builds an alarm report as a PDF and writes it to a content URI chosen by the caller.
 * exportAlarmReport creates the font and a random task id, then calls prepareOutputFile with that
 * id. Its thread opens the URI, wraps the stream in a PdfWriter and PdfDocument, and adds a
 * date-range title, a five-column header row and one row per alarm. It then closes the document
 * and calls notifyDownloadComplete with the same id.
 */
package com.renlavel.gps.tracker.util

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.HowenAlarmEvents
import com.renlavel.gps.tracker.model.AlarmItem
import com.renlavel.gps.tracker.model.GeofenceReportModel
import ed.FontProgram
import el.CellRangeAddress
import java.io.OutputStream
import java.util.Random
import java.util.concurrent.locks.ReentrantLock
import me.Document
import oe.Table
import te.UnitValue
import vd.PdfFont
import vd.PdfFontFactory
import wd.PageSize
import yd.PdfDocument
import yd.PdfWriter

/**
 * Each export method does its setup on the calling thread and then writes the file on a new
 * thread. The completion notice goes out only if the write finishes without an exception.
 * cellHeaderAndValueFont is one shared field; the alarm export sets it inside its thread while
 * holding a lock.
 */
internal class ReportDownloader(
    var context: Context,
    private val pdfSettings: ne.b_2,
    private val pdfFontProgram: FontProgram,
    private val headerFont: od.h_2,
    private val headerFont2: od.h_2,
    private val titleFont: od.h_2,
) {
    /**
     * Assigned inside the export thread before any read; reading it before then throws because it
     * is lateinit.
     */
    private lateinit var cellHeaderAndValueFont: PdfFont
    /**
     * Held from the font assignment until the finally block, so concurrent alarm exports write one
     * after another and each sees its own font.
     */
    private val alarmExportLock = ReentrantLock()
    private var playbackTitle: String? = null
    lateinit var vehicleNumber: String
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null

    fun exportAlarmReport(
        fileName: String,
        outputFile: Uri, alarms: List<AlarmItem>?,
        dateRange: String
    ) {
        // The font is made here and set on the shared field inside the thread under the lock.
        val alarmFont = PdfFontFactory.createFont(pdfFontProgram, "Cp1252")
        // The same id goes to prepareOutputFile and notifyDownloadComplete, linking the setup and
        // the completion notice of one export.
        val taskId = Random().nextInt()
        prepareOutputFile(fileName, taskId)

        object : Thread() {
            override fun run() {
                var outputStream: OutputStream? = null
                // Taken before the try, so the unlock in finally runs only after the lock is held.
                alarmExportLock.lock()
                try {
                    cellHeaderAndValueFont = alarmFont
                    outputStream = context.contentResolver.openOutputStream(outputFile, "w")

                    val writer = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(writer)
                    val title = "StartPdfPage"
                    val text = context.getString(R.string.alarm)
                    pdfDocument
                        .i(
                            title,
                            CellText(
                                text,
                                cellHeaderAndValueFont,
                                titleFont
                            )
                        )
                    val document =
                        Document(pdfDocument, PageSize.A)
                    addDateRangeTitle(
                        document,
                        dateRange,
                        R.string.alarm
                    )

                    // Define columns for the table
                    val columnWidths = floatArrayOf(90f, 150f, 150f, 150f, 150f)
                    // The five widths match the five header cells, and each alarm adds exactly
                    // five cells, so the rows stay aligned with the columns.
                    val table = Table(UnitValue.b(*columnWidths))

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

                    // Postfix increment gives the first row "1" and the second "2", with the
                    // counter moving on after each use.
                    var sNo = 1

                    // A null or empty list leaves a table with only the header row.
                    if (alarms != null) {
                        for (info in alarms) {
                            addCell(table, (sNo++).toString())
                            addCell(table, info.channel.toString())
                            addCell(table, info.start)
                            addCell(table, info.stop)
                            // Turns the numeric alarm type into the name shown in the last column.
                            val alarmName = HowenAlarmEvents.getEventNameByValue(info.alarmType)
                            addCell(table, alarmName)
                        }
                    }

                    table.g1(UnitValue.c(100f))
                    document.a1(table)
                    // Closing the document finishes the PDF, so the notice below refers to a
                    // complete file.
                    document.close()
                    notifyDownloadComplete(
                        outputFile,
                        ContentTypes.Companion.pdfType(),
                        taskId
                    )
                } catch (e: Exception) {
                    // Any failure, including a failed open, skips the notice; the error is only
                    // printed.
                    e.printStackTrace()
                } finally {
                    // The lock is released before the stream closes, so another export can start
                    // while this stream is still closing.
                    alarmExportLock.unlock()
                    outputStream?.close()
                }
            }
        }.start()
    }


}
