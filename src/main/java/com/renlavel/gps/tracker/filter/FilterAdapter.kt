/*
 * Checkbox list for a RecyclerView that keeps a set of chosen entries and narrows its rows by a
 * search query. Rows show display strings. After setMapData, each display key maps to a value and
 * the selection holds those values; otherwise it holds the row texts. keyList keeps the full
 * sorted key list while items holds the rows currently shown, so every query starts from the whole
 * list. Checkbox changes update selectedSet and tell OnSelectionChangedListener whether every
 * shown row is chosen.
 */
package com.renlavel.gps.tracker.filter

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
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.TextHighlighter
import java.util.Locale

class FilterAdapter(private val context: Context, private var items: ArrayList<String>) :
    RecyclerView.Adapter<FilterAdapter.CheckableViewHolder>(), Filterable {

    /**
     * Full unfiltered key list; performFiltering searches this, not items.
     */
    private var keyList: MutableList<String>? = null
    /**
     * Last query, lowercased; passed to the highlighter on every bind so matching characters in
     * visible rows are marked.
     */
    private var filterText: String? = null
    /**
     * Maps display text to stored value; when non-null, the selection holds values instead of
     * texts.
     */
    private var valueMap: Map<String, String>? = null
    /**
     * After setData this is the caller's own set, so adding or removing here changes that set too.
     */
    private var selectedSet: MutableSet<String>? = null
    private var allSelected = false
    private var listener: OnSelectionChangedListener? = null

    private val highlighter = TextHighlighter().setMatchMode(TextHighlighter.MatchMode.CHARACTERS)
    private var filteredItems: ArrayList<String>? = null

    private fun highlightText(textView: TextView, text: String) {
        highlighter.setHighlightedText(textView, text, filterText ?: "")
    }

    /**
     * Replaces the rows with a sorted copy of dataSet. keyList points at the same list object
     * until a filter swaps items for a new list.
     */
    fun setData(dataSet: Set<String>, selected: MutableSet<String>?, selectAllItems: Boolean) {
        selectedSet = null
        items.clear()
        items = ArrayList(dataSet)
        items.sort()
        this.keyList = items;
        this.selectedSet = selected

        // When everything is to be selected, the given selection is refilled with all items
        if (selectAllItems && !(selected != null && keyList!!.size == selected.size)) {
            selected?.clear()
            selected?.addAll(items)
        }

        allSelected = selectAllItems
        notifyDataSetChanged()
    }

    fun selectAll(selectAll: Boolean) {
        if (selectedSet == null) {
            selectedSet = HashSet()
        }
        if (!selectAll) {
            selectedSet?.clear()
            allSelected = true
        } else if (selectAll && items.isNotEmpty()) {
            // With a value map, rows whose key has no mapped value are skipped, so the set can end
            // up smaller than items.
            if (valueMap != null) {
                for (key in items) {
                    val value: String? = valueMap?.get(key)
                    if (value != null) selectedSet?.add(value)
                }
                allSelected = true
            } else {
                selectedSet?.addAll(items)
                allSelected = true
            }
        }
    }

    /**
     * An empty selection is reported as null, the same as no selection at all.
     */
    fun getSelection(): Set<String>? {
        return if (selectedSet?.size == 0) null else selectedSet
    }
    /**
     * Only sizes are compared against the full key list: 5 keys and 5 chosen entries give true,
     * whichever entries they are.
     */
    fun isAllItemsSelected(): Boolean {
        if (selectedSet != null) {
            val keyListSize = keyList?.size
            val selectedSetSize = selectedSet?.size

            if (keyListSize == selectedSetSize) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.textView.text = items[position]
        highlightText(holder.textView, items[position])

        // With a value map the selection holds the mapped values, otherwise the item texts
        if ((valueMap != null && selectedSet != null && selectedSet!!.contains(valueMap?.get(items[position]))) || (valueMap == null && selectedSet != null && selectedSet!!.contains(items[position]))) {
            holder.checkBox.isChecked = true
        } else {
            holder.checkBox.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false)
        return CheckableViewHolder(itemView)
    }

    /**
     * Keys are appended to the current rows and sorted, while keyList becomes a fresh copy of just
     * the keys.
     */
    fun setMapData(mapData: Map<String, String>) {
        valueMap = mapData
        items.addAll(mapData.keys)
        items.sort()
        this.keyList = ArrayList(mapData.keys);

         // Restores the saved report selection as a new mutable copy. Without a saved selection,
         // every mapped value starts selected.
         selectedSet = PrefUtils.getSelectedOuidsForFilterReport()?.let { it.toMutableSet() } ?: valueMap?.values?.let { HashSet(it) }
    }

    fun setListener(listener: OnSelectionChangedListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. Matching is a case-insensitive substring test
             * over keyList, e.g. "ab" keeps "Cab" and "ABC" but not "Bat".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                filteredItems = ArrayList()
                filterText = charSequence.toString().lowercase(Locale.ROOT)
                if (filterText!!.length == 0) {
                    keyList?.let { filteredItems!!.addAll(it) }
                } else {
                    val filtered = ArrayList<String>()
                    keyList?.forEach { item ->
                        if (item.lowercase(Locale.ROOT).contains(filterText.toString())) {
                            filtered.add(item)
                        }
                    }
                    filteredItems = filtered
                }
                val filterResults = FilterResults()
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps in the matches as the shown rows; an empty query restores all keys in
                // keyList order.
                items = filterResults.values as ArrayList<String>
                 if (items.isEmpty()) items = ArrayList()
                // Every query drops the whole selection and tells the listener the selection is no
                // longer complete, here on the main thread that reads them.
                selectedSet?.clear()
                listener?.onSelectionChanged(false)

                notifyDataSetChanged()
            }
        }
    }

    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.cbSelect)
        val textView: TextView = itemView.findViewById(R.id.tvContent)

        /**
         * One listener handles both views, so tapping the text toggles the box and the resulting
         * checked change updates the selection.
         */
        init {
            val listener = CheckableClickListener(checkBox, textView)
            textView.setOnClickListener(listener)
            checkBox.setOnCheckedChangeListener(listener)
        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selection: Boolean)
    }

    inner class CheckableClickListener(private val checkBox: CheckBox, private val textView: TextView) :
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * Setting isChecked here fires onCheckedChanged below, which does the set bookkeeping.
         */
        override fun onClick(view: View) {
            if (checkBox.isChecked) {
                checkBox.isChecked = false;
                Log.d("" + textView.text, "" + checkBox.isChecked)
            } else {
                checkBox.isChecked = true;
                Log.d("" + textView.text, "" + checkBox.isChecked)
            }
        }

        /**
         * Also called when onBindViewHolder sets isChecked. There the checked state already
         * matches set membership, so neither branch below changes the set.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (selectedSet == null) {
                selectedSet = HashSet()
            }
            val key = textView.text.toString()
            if (valueMap == null) {
                if (selectedSet != null && !selectedSet!!.contains(key) && checkBox.isChecked) {
                    selectedSet!!.add(key)
                } else if (selectedSet != null && selectedSet!!.contains(key) && !checkBox.isChecked) {
                    selectedSet!!.remove(key)
                    listener?.onSelectionChanged(false)
                    allSelected = false
                }

            } else {
                // Lookups use the row text as key; a text with no mapped value is never added.
                if (((selectedSet != null) && !selectedSet!!.contains(valueMap?.get(key))) && checkBox.isChecked) {
                    val value = valueMap?.get(key)
                    if (value != null) {
                        selectedSet?.add(value)
                    }
                } else if (((selectedSet != null) && selectedSet!!.contains(valueMap?.get(key))) && !checkBox.isChecked) {
                    if (selectedSet != null) {
                        selectedSet!!.remove(valueMap?.get(key))
                    }
                    listener?.onSelectionChanged(false)
                    allSelected = false
                }
            }
            // Compared against the visible rows: with 3 rows shown and 3 entries chosen, the
            // listener hears true.
            if(selectedSet!=null && items.size == selectedSet!!.size){
                listener?.onSelectionChanged(true)
                allSelected = true
            }
        }
    }
}
