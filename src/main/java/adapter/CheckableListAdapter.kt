package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.renlavel.gps.tracker.enums.PlaceType
import com.rytmap.gps.R

/**
 * Spinner adapter of the geofence editor's choice lists (place type, shape). With showIcons the
 * rows are the place types in PlaceType order, so row i shows the icon of PlaceType.values()[i]
 * beside its label; without it the rows are plain labels.
 */
class CheckableListAdapter(
    context: Context,
    items: List<String>,
    private val showIcons: Boolean
) : ArrayAdapter<String>(context, R.layout.geofence_spinner_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withIcon(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withIcon(super.getDropDownView(position, convertView, parent), position)

    private fun withIcon(view: View, position: Int): View {
        val icon = if (showIcons && position < PlaceType.values().size) PlaceType.values()[position].icon else 0
        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        return view
    }
}
