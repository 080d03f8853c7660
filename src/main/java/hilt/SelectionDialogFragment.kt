/*
 * Shows items in a RecyclerView filtered by the search field and keeps checked items in a set that
 * outlives each filter. filter rebuilds shown, the list the adapter reads, and redraws it. The
 * select-all box and each row's check box edit selected. submit and pick hand results to the
 * SelectionListener and then dismiss, while primaryButton dismisses without calling the listener.
 * Any dismissal also tells AnalyticsFilterFragment that its pick list has closed.
 */
package hilt

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.filter.AnalyticsFilterFragment
import app.databinding.BaseSelectionBinding
import app.databinding.FilterPanelBinding
import app.databinding.SelectionItemBinding
import callbacks.SelectionListener
import com.renlavel.gps.tracker.model.SelectionData
import com.rytmap.gps.R
import selection.SelectionMode

/**
 * A searchable pick list (fragment_selection). SINGLE: a tap on a row hands it to the listener
 * (onItemSelected, getItemData) and closes. MULTIPLE: rows are check boxes with "select all";
 * submit hands the checked items over (onListChanged, getListData) and closes, unless
 * [requireSelection] is set and nothing is checked, when [emptySelectionMessage] is shown.
 */
class SelectionDialogFragment(
    private val items: List<SelectionData>,
    private val listener: SelectionListener,
    private val mode: SelectionMode = SelectionMode.SINGLE,
    private val searchHint: String? = null,
    private val requireSelection: Boolean = false,
    private val emptySelectionMessage: String? = null
) : DialogFragment() {

    /**
     * Set in onCreateView, so it can only be used from onViewCreated onwards.
     */
    private lateinit var binding: FilterPanelBinding
    /**
     * Checked items across all searches. Membership follows SelectionData's equals, so checking an
     * item twice keeps one copy.
     */
    private val selected = LinkedHashSet<SelectionData>()
    /**
     * The rows listed right now. It starts as all items and is replaced on every filter call.
     */
    private var shown: List<SelectionData> = items

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selection, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchField.hint = searchHint
        val multiple = mode == SelectionMode.MULTIPLE
        binding.selectCheckBox.visibility = if (multiple) View.VISIBLE else View.GONE
        binding.secondaryButton.visibility = if (multiple) View.VISIBLE else View.GONE
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = RowAdapter()
        // Select all acts only on the rows shown. With a search showing 2 of 10 items, checking
        // adds those 2 and unchecking removes only those 2, so items checked outside the search
        // stay selected.
        binding.selectCheckBox.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.addAll(shown) else selected.removeAll(shown.toSet())
            binding.listView.adapter?.notifyDataSetChanged()
        }
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = filter(s?.toString().orEmpty())
        })
        binding.secondaryButton.setOnClickListener { submit() }
        binding.primaryButton.setOnClickListener { dismiss() }
        // Fills the list and the empty-text state once at start, before any typing.
        filter("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The analytics filter ignores its taps while one of its pick lists is open.
        AnalyticsFilterFragment.setDialogOpen(false)
    }

    private fun filter(query: String) {
        // Case-insensitive substring match on value against the trimmed query, and a blank query
        // keeps every item. For example, " del " matches "Delhi" and "NEW DELHI". A null value
        // counts as empty, so such rows appear only while the query is blank.
        shown = items.filter { query.isBlank() || (it.value ?: "").contains(query.trim(), ignoreCase = true) }
        binding.emptyText.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyText.text = getString(R.string.no_record_found_text)
        binding.listView.adapter?.notifyDataSetChanged()
    }

    private fun submit() {
        // Filtering items keeps the original list order, not the order of checking. Checking C and
        // then A submits [A, C].
        val picked = items.filter { it in selected }
        if (requireSelection && picked.isEmpty()) {
            Toast.makeText(requireContext(), emptySelectionMessage, Toast.LENGTH_SHORT).show()
            return
        }
        // Both callbacks receive the same list.
        listener.onListChanged(picked)
        listener.getListData(picked)
        dismiss()
    }

    private fun pick(item: SelectionData) {
        listener.onItemSelected(item)
        listener.getItemData(item)
        dismiss()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The mode is fixed per dialog, so every row has the same view type.
         */
        override fun getItemViewType(position: Int) = mode.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (mode == SelectionMode.MULTIPLE) BaseSelectionBinding.inflate(inflater, parent, false).root
            else SelectionItemBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            if (mode == SelectionMode.MULTIPLE) {
                // Works because onCreateViewHolder inflated the row through a generated binding,
                // which getBinding returns.
                val row = DataBindingUtil.getBinding<BaseSelectionBinding>(holder.itemView)!!
                row.setSelection(item)
                row.executePendingBindings()
                // The old listener is removed before isChecked is set. Otherwise a recycled row's
                // previous listener would fire for the new item and change selected.
                row.checkBox.setOnCheckedChangeListener(null)
                row.checkBox.isChecked = item in selected
                row.checkBox.setOnCheckedChangeListener { _, checked ->
                    if (checked) selected.add(item) else selected.remove(item)
                    // The first argument is true when the item was just unchecked. The list is the
                    // whole current selection in items order.
                    listener.onSelectionChanged(!checked, items.filter { it in selected }, item)
                }
            } else {
                val row = DataBindingUtil.getBinding<SelectionItemBinding>(holder.itemView)!!
                row.setSelection(item)
                // Routes a row tap to pick, which reports the item and closes the dialog.
                row.setHandler(object : SelectionListener {
                    override fun onItemSelected(selectedItem: SelectionData) = pick(selectedItem)
                })
                row.executePendingBindings()
            }
        }

        override fun getItemCount() = shown.size
    }
}
