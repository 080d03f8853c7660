/*
 * Shows rows of string values in a RecyclerView, building each row's cells in code as fixed-width
 * bordered TextViews. The list is empty until setItems is called.
 */
package app.report

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.util.ReportUtils as UiUtils

class VehicleLogAdapter(private val context: Context, private val subtitle: String?) :
    RecyclerView.Adapter<VehicleLogAdapter.LogViewHolder>() {

    /**
     * Each inner list is one row. A null row shows as an empty row.
     */
    private var items: List<List<String?>?>? = null

    fun setItems(data: List<List<String?>?>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): LogViewHolder {
        val v = LayoutInflater.from(p.context).inflate(R.layout.vehicle_log_report_layout, p, false)
        return LogViewHolder(v)
    }

    /**
     * The holder gets the adapter's context and uses it to convert the padding to pixels.
     */
    override fun onBindViewHolder(h: LogViewHolder, pos: Int) = h.bindRow(items?.get(pos),context)

    /**
     * Reports zero rows until setItems has been called.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindRow(row: List<String?>?, mContext: Context) {
            val rowLayout = itemView as ViewGroup
            // Recycled holders still carry the cells of the row they showed before, so these are
            // removed before new ones are added.
            rowLayout.removeAllViews()

            row?.forEach { value ->
                val tv = TextView(itemView.context)
                // Every cell is 170 dp wide whatever its text, so cells in the same position line
                // up across rows.
                val width = UiUtils.dpToPx(tv.context,170f)
                tv.layoutParams = (LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT))
                tv.text = value
                tv.setPadding(UiUtils.dpToPx(mContext,8f),UiUtils.dpToPx(mContext,8f),UiUtils.dpToPx(mContext,8f),UiUtils.dpToPx(mContext,8f))
                tv.gravity = Gravity.CENTER
                tv.setBackgroundResource(R.drawable.elock_view_border)
                rowLayout.addView(tv)
            }
        }
    }
}
