/*
 * Shows a search-filterable list of checkable items in a dialog with its own toolbar. The list,
 * the previous selection and the mode flags come from SelectionDialogFragment. onCreate prepares
 * the selection set and context, onCreateView builds the binding, and onViewCreated uses it to set
 * the title, the select-all state and the adapter. It then makes the toolbar the activity's action
 * bar, so onCreateOptionsMenu can wire the search box to the adapter's filter. Dismissing clears
 * GeofenceActivity's dialog-showing flag.
 */
package com.renlavel.gps.tracker.geofence

import app.checkable.list.CheckableListAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.util.AppLogger
import app.databinding.MultiSelectBinding
import java.util.HashSet

class VehicleSelectionDialog : SelectionDialogFragment() {

    companion object {
        fun newInstance(): VehicleSelectionDialog = VehicleSelectionDialog()
    }


    /**
     * dialogTag is set only after the base show has queued the fragment transaction.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        dialogTag = tag
    }

    /**
     * This runs only because onViewCreated calls setHasOptionsMenu and installs the toolbar. It
     * shows the search item, hides the save and cancel items, and sends every keystroke and every
     * submit to applyQuery. Returning true on submit marks the event as handled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem.isVisible = true
        menu.findItem(R.id.geofence_title_save_btn).isVisible = false
        menu.findItem(R.id.geofence_title_cancel_btn).isVisible = false
        val searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                applyQuery(newText)
                AppLogger.error("==========st=====$newText")
                return false
            }

            override fun onQueryTextSubmit(newText: String): Boolean {
                AppLogger.error("==========st=====$newText")
                applyQuery(newText)
                return true
            }

        })
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        singleSelection = HashSet<String>()
        setContext(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiSelectBinding.bind(
            inflater.inflate(R.layout.vehicle_selection_layout, container, false)
        )
        return binding!!.root
    }


    /**
     * Nothing happens when listAdapter is null, which is the case when selectedItems was null, or
     * when the adapter gives no filter. Android filters run asynchronously, so the list updates
     * after this returns.
     */
    fun applyQuery(query: String) {
        val adapter = listAdapter ?: return
        val filter = adapter.filter

        if (filter != null) {
            filter.filter(query)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If every item was already selected (for example 5 of 5), the button starts as deselect
        // all and selectAll is set to false.
        val previousList = selectedItems
        if (previousList != null && previousList.size == dataList.size) {
            binding!!.selectAllButton.text = resources.getString(R.string.deselect_all)
            selectAll = false
        }

        binding!!.selectionRecyclerView.layoutManager = LinearLayoutManager(context)
        // Only GROUP sets selectAllFlag, which is passed to the adapter, and it also hides the
        // select-all button. Any type not listed gets the vehicle title.
        when (assigneeType) {
            AssigneeTypes.CLIENT -> {
                binding!!.toolbar.title = resources.getString(R.string.client_Selection)
            }
            AssigneeTypes.TRANSPORTER -> {
                binding!!.toolbar.title = resources.getString(R.string.transporter_Selection)
            }
            AssigneeTypes.GROUP  -> {
                selectAllFlag = true
                binding!!.toolbar.title = resources.getString(R.string.group_Selection)
                binding!!.selectAllButton.visibility = View.GONE
            }
            AssigneeTypes.VEHICLE  -> {
                binding!!.toolbar.title = resources.getString(R.string.vehicle_Selection)
            }
            else -> {
                binding!!.toolbar.title = resources.getString(R.string.vehicle_Selection)
            }
        }

        // The adapter is created only when selectedItems is non-null. Otherwise the RecyclerView
        // gets no adapter and searching does nothing.
        listAdapter = selectedItems?.let {
            CheckableListAdapter(context, dataList, it, selectAllFlag)
        }
        binding!!.selectionRecyclerView.adapter = listAdapter

        binding!!.toolbar.inflateMenu(R.menu.geofencelist_menu)


        // All four buttons share this fragment as their click listener, so clicks are handled by
        // the inherited onClick.
        binding!!.selectAllButton.setOnClickListener(this)
        binding!!.saveSelectedButton.setOnClickListener(this)
        binding!!.cancelSelectedButton.setOnClickListener(this)
        binding!!.seeButton.setOnClickListener(this)

        // A "report" title switches to view-only mode: save and select-all are hidden and the see
        // button is shown.
        if (dialogTitle != null) {
            if  (dialogTitle == "report"){
                binding!!.saveSelectedButton.visibility = View.GONE
                binding!!.selectAllButton.visibility = View.GONE
                binding!!.seeButton.visibility = View.VISIBLE
            }
        }

        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding!!.toolbar)
        setHasOptionsMenu(true)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GeofenceActivity.setDialogShowing(false)
    }
}
