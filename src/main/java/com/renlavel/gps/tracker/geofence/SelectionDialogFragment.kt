package com.renlavel.gps.tracker.geofence

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import app.checkable.list.CheckableListAdapter
import app.databinding.MultiSelectBinding
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.rytmap.gps.R

/**
 * Full-screen picker base of the geofence assignees: holds the names to show (dataList), the ones
 * already chosen (selectedItems) and the assignee type; its buttons select or clear all, hand the
 * chosen names to the callback (save), or close (cancel, see).
 */
abstract class SelectionDialogFragment : DialogFragment(), View.OnClickListener {

    /** Told the chosen names when the user saves. */
    interface Callback {
        fun onItemsSelected(items: HashSet<String>)
    }

    var binding: MultiSelectBinding? = null
    var listAdapter: CheckableListAdapter? = null
    @JvmField var dataList: Set<String> = HashSet()
    @JvmField var selectedItems: HashSet<String>? = null
    var singleSelection: HashSet<String>? = null
    @JvmField var assigneeType: AssigneeTypes? = null
    var dialogTag: String? = null
    var dialogTitle: String? = null
    var selectAll = true
    var selectAllFlag = false
    private var callback: Callback? = null
    private var dialogContext: Context? = null

    fun setContext(context: Context) {
        dialogContext = context
    }

    @Suppress("UNCHECKED_CAST")
    fun setDataList(items: Set<*>) {
        dataList = items as Set<String>
    }

    fun setAssigneeType(type: AssigneeTypes?) {
        assigneeType = type
    }

    @Suppress("UNCHECKED_CAST")
    fun setSelectedItems(items: HashSet<*>) {
        selectedItems = HashSet(items as Set<String>)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onClick(v: View) {
        val b = binding ?: return
        when (v) {
            b.selectAllButton -> {
                listAdapter?.setAllSelected(selectAll)
                b.selectAllButton.text = getString(if (selectAll) R.string.deselect_all else R.string.select_all)
                selectAll = !selectAll
            }
            b.saveSelectedButton -> {
                callback?.onItemsSelected(listAdapter?.selected ?: HashSet())
                dismiss()
            }
            else -> dismiss()
        }
    }
}
