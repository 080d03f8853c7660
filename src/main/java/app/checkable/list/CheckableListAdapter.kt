/*
 * Shows a set of strings as rows that each have a checkbox and a label, tracks the checked strings
 * in selectedItems, and narrows the visible rows with a case-insensitive substring filter. The
 * constructor copies the source set into filteredList. bindItem draws each row from filteredList
 * and selectedItems, and ItemCheckListener updates selectedItems when a row, its label or its box
 * is tapped. With selectAll true, checking a row leaves only that row selected; otherwise checks
 * accumulate until a limit of 25 triggers a toast. The owner reads or replaces the selection
 * through selected, setSelectedItems and setAllSelected.
 */
package app.checkable.list

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import java.util.Locale

/**
 * Filterable RecyclerView adapter for a list of checkable text items.
 */
class CheckableListAdapter(
    private val context: Context?, private val filterableList: Set<String>,
    private var selectedItems: HashSet<String>,
    private val selectAll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Kept as a separate copy so that setItems can clear and refill it, and filtering can replace
     * it, without changing filterableList.
     */
    private var filteredList: ArrayList<String>
    /**
     * Holds one earlier selected string, which the multi-select path re-adds to selectedItems
     * before each new check; an empty value means none. It is cleared when an item is unchecked or
     * the selection is cleared or replaced.
     */
    private var mSelectedItem = ""

    init {
        filteredList = ArrayList(filterableList)
    }

    /**
     * With true, the selection becomes exactly the rows visible under the current filter, and
     * earlier picks outside it are dropped; with false, everything is cleared. All rows are
     * rebound either way.
     */
    fun setAllSelected(all: Boolean) {
        if (all) {
            selectedItems.clear()
            for (v in filteredList) {
                selectedItems.add(v)
            }
        } else {
            selectedItems.clear()
            mSelectedItem = ""
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set rather than a copy, so changes the caller makes show up in
     * later binds and checks.
     */
    val selected: HashSet<String>
        get() = selectedItems


    fun bindItem(holder: CheckableViewHolder, position: Int) {
        holder.textView.text = filteredList[position]
        // The listener is detached while the recycled row's box is set, so restoring its state
        // does not run onCheckedChanged and change selectedItems for the newly bound item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selectedItems.contains(filteredList[position])
        holder.checkBox.setOnCheckedChangeListener(holder.itemCheckListener)
    }


    /**
     * Runs each time a new holder is made, so mSelectedItem is refreshed from selectedItems at
     * that point; the loop keeps whichever element HashSet iteration yields last, which need not
     * be the most recent pick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false)
        // Remember the last of the already selected items
        for (value in selectedItems) mSelectedItem = value
        return CheckableViewHolder(itemView)
    }

    inner class CheckableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.cbSelect)
        val textView: TextView = itemView.findViewById(R.id.tvContent)
        /**
         * One listener per holder serves the row, the label and the box. It reads the label text
         * when an event fires, so it always acts on whatever item is currently bound.
         */
        val itemCheckListener = ItemCheckListener(checkBox, textView)

        init {
            itemView.setOnClickListener(itemCheckListener)
            textView.setOnClickListener(itemCheckListener)
            checkBox.setOnCheckedChangeListener(itemCheckListener)
        }
    }

    inner class ItemCheckListener(
        cb: CheckBox,
        tv: TextView
    ) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private val checkBox: CheckBox = cb
        private val textView: TextView = tv

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (selectAll) {
                selectedItems.clear()
                if (checkBox.isChecked) {
                    selectedItems.add(textView.text.toString())
                }
                // Rebinding every row is needed here because clearing the set must also uncheck
                // the box of the previously selected row.
                notifyDataSetChanged()
            } else {
                val isSelected = textView.text.toString()
                // Only a box that has just become checked, for an item not yet selected, gets
                // through here.
                if (!selectedItems.contains(isSelected) && checkBox.isChecked) {
                    if (mSelectedItem.isNotEmpty()) {
                        selectedItems.add(mSelectedItem)}
                    // Example: with 24 items selected and mSelectedItem among them, a new check
                    // adds a 25th; the next check finds 25, silently unchecks its box and shows
                    // the toast.
                    if (selectedItems.size >= 25) {
                        // The listener is detached during the revert so that unchecking the box
                        // does not run this method again.
                        checkBox.setOnCheckedChangeListener(null)
                        checkBox.isChecked = false
                        checkBox.setOnCheckedChangeListener(this)
                        val content = context?.resources?.getString(R.string.select_max_25_users)
                        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
                    } else {
                        selectedItems.add(isSelected)
                    }
                } else if (selectedItems.contains(isSelected) && !checkBox.isChecked) {
                    // Clearing mSelectedItem stops a later check from re-adding an item the user
                    // has just removed.
                    selectedItems.remove(isSelected)
                    mSelectedItem = ""
                }
                Log.d("selected items", "" + selectedItems.size)
            }
        }

        /**
         * Only flips the box. The resulting check change runs onCheckedChanged, which does the
         * selection bookkeeping, so tapping the row or the label acts like tapping the box.
         */
        override fun onClick(view: View) {
            if (checkBox.isChecked) {
                checkBox.isChecked = false
                Log.d("" + textView.text, "" + checkBox.isChecked)
            } else {
                checkBox.isChecked = true
                Log.d("" + textView.text, "" + checkBox.isChecked)
            }
        }
    }

    /**
     * Swaps in a new set object, so a set obtained earlier from selected no longer reflects the
     * adapter. Rows are not rebound here, so visible boxes keep their old state until their next
     * bind.
     */
    fun setSelectedItems(filteredVehicleList: Set<String>) {
        selectedItems = filteredVehicleList.toHashSet()
        mSelectedItem = ""
    }

    /**
     * Replaces only the visible rows. filterableList is unchanged, so the next filter run starts
     * again from the constructor's set and drops these items.
     */
    fun setItems(newItems: List<String>) {
        filteredList.clear()
        filteredList.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null or empty query returns every item. Otherwise it keeps items containing the
             * query, ignoring case under Locale.ROOT; for example, "ab" matches "CAB". Order
             * follows the iteration of filterableList.
             */
            protected override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterList = ArrayList<String>()
                if (charSequence == null || charSequence.isEmpty()) {
                    filterList.addAll(filterableList)
                } else {
                    for (row in filterableList) {
                        if ((row.lowercase(Locale.ROOT)).contains(
                                charSequence.toString().lowercase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            filterList.add(row)
                        }
                    }
                }
                val results = FilterResults()
                // The result holds a new list that publishResults installs as filteredList.
                results.values = filterList
                return results
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // filteredList now refers to the result's list, so a later setItems clears and
                // refills that list.
                filteredList = results?.values as ArrayList<String>
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CheckableViewHolder.
        bindItem(holder as CheckableViewHolder, position)
    }

}
