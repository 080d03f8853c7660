package app.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData

/**
 * Popup for a highlighted point of the temperature or humidity chart: the reading's time and its
 * temperature (isTemperature) or humidity. The entry's x is the reading's index in readings.
 */
class SensorMarkerView(
    context: Context,
    private val isTemperature: Boolean,
    private val readings: List<FuelChartReportData>
) : MarkerView(context, R.layout.sensor_marker_view) {

    private val timeText: TextView = findViewById(R.id.tv_marker_time)
    private val valueText: TextView = findViewById(R.id.tv_marker_value)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val reading = readings.getOrNull(e.x.toInt())
        timeText.text = reading?.added ?: ""
        valueText.text = if (isTemperature) {
            context.getString(R.string.temperature) + ": " + (reading?.temp ?: e.y) + " \u2103"
        } else {
            context.getString(R.string.humidity) + ": " + (reading?.humidity ?: e.y) + "%"
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(-width / 2f, -height.toFloat())
}
