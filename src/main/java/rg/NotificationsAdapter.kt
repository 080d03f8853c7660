/*
 * Rows are built from items, a list the caller can swap through setItems, which redraws the whole
 * list. Every row shows the same vehicle number given at construction, and the place is the
 * notification's address, else its coordinates.
 */
package rg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.NotificationResponse

/** List adapter of the notifications screen: one row per notification with its vehicle and place. */
class NotificationsAdapter(
    private val context: Context,
    private var items: ArrayList<NotificationResponse>,
    private val vehicleNo: String?
) : BaseAdapter() {

    fun setItems(newItems: ArrayList<NotificationResponse>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The id is just the position, so it does not follow a notification when setItems replaces the
     * list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row passed in by the list is reused, and only a missing one is inflated.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.tv_notification_vehicle).text = vehicleNo ?: ""
        // The address wins when present; without it, a notification with a latitude shows "lat,
        // lng", such as "12.5, 77.1", and one with neither shows a blank field.
        view.findViewById<TextView>(R.id.tv_notification_address).text =
            item.address ?: if (item.lat != null) "${item.lat}, ${item.lng}" else ""
        return view
    }
}
