/*
 * Builds the filter list screen in code as a vertical column: a radio row of type labels when
 * types is not empty, a select-all box, and a list that fills the rest. The host sets
 * filterAdapter, types, selectedType and typeListener before the view is created, because
 * onCreateView reads them only once. The select-all box and the adapter keep each other in step
 * through the adapter's selection listener. selectAllBox lets the host re-check the box after it
 * reloads the adapter, and mapToTransporterKeys turns client names into the union of their
 * transporters.
 */
package com.renlavel.gps.tracker.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.util.PrefUtils

/**
 * The list part of the filter screen: an optional row of type choices, a select-all box and the
 * checkable entries of filterAdapter. It also maps chosen clients to their transporters.
 */
open class BaseFilterFragment : Fragment() {

    var filterAdapter: FilterAdapter? = null
    /** Type labels offered above the list; empty shows no choice. */
    var types: List<String> = emptyList()
    var selectedType: String? = null
    var typeListener: FilterSelectionContract.OnFilterTypeSelectedListener? = null
    var selectAllBox: CheckBox? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (types.isNotEmpty()) {
            val group = RadioGroup(context)
            group.orientation = RadioGroup.HORIZONTAL
            for (type in types) {
                val button = RadioButton(context)
                button.id = View.generateViewId()
                button.text = type
                group.addView(button)
                // The saved type is checked before the change listener is set, so showing it does
                // not call typeListener.
                if (type == selectedType) group.check(button.id)
            }
            group.setOnCheckedChangeListener { radioGroup, checkedId ->
                val label = radioGroup.findViewById<RadioButton>(checkedId)?.text?.toString()
                if (label != null) typeListener?.onFilterTypeSelected(label)
            }
            root.addView(group)
        }
        val selectAll = CheckBox(context)
        selectAll.text = getString(R.string.filter_select_all)
        selectAll.isChecked = filterAdapter?.isAllItemsSelected() == true
        // The box has already toggled when the click listener runs, so isChecked is the new state
        // to apply to every entry.
        selectAll.setOnClickListener {
            filterAdapter?.selectAll(selectAll.isChecked)
            filterAdapter?.notifyDataSetChanged()
        }
        filterAdapter?.setListener(object : FilterAdapter.OnSelectionChangedListener {
            override fun onSelectionChanged(selection: Boolean) {
                selectAll.isChecked = selection
            }
        })
        selectAllBox = selectAll
        root.addView(selectAll)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = filterAdapter
        // Height 0 with weight 1 gives the list all the height left under the radio row and the
        // box.
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /** The transporters of the given clients, from the client/transporter list saved at login. */
    open fun mapToTransporterKeys(items: Set<String>): Set<String>? {
        // Example: items {A} with saved data A→[t1, t2] and B→[t3] gives {t1, t2}. With no saved
        // data the result is an empty set, not null.
        val keys = HashSet<String>()
        PrefUtils.getClientTransporterData()?.forEach { data ->
            if (data.clientUsername != null && items.contains(data.clientUsername)) {
                data.transporterUsernames?.let { keys.addAll(it) }
            }
        }
        return keys
    }
}
