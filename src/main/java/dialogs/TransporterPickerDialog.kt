/*
 * Builds the client/transporter filter view and fills each picker from PrefUtils' stored
 * client/transporter data through a plain AlertDialog list. Choosing a client empties the
 * transporter field, and the transporter list is looked up from the client text shown at tap time.
 * Submit checks the client first, then the transporter. Only a complete pair reaches the listener,
 * and the dialog is dismissed after that call.
 */
package dialogs

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ClientTransporterFilterBinding
import com.renlavel.gps.tracker.util.PrefUtils
import com.rytmap.gps.R

/**
 * Picks a client and one of its transporters (from the user's stored client/transporter data)
 * for the subscription reports, and hands the pair to the listener. With showAll set the dialog
 * also offers cancel, so an earlier choice can be kept; without it a choice must be made.
 */
open class TransporterPickerDialog(private val showAll: Boolean = false) : DialogFragment() {
    interface Listener {
        fun onTransporterSelected(client: String, transporter: String)
    }

    /**
     * Null until setListener is called. Because submit uses a safe call, a valid choice made
     * without a listener just closes the dialog and reports nothing.
     */
    private var listener: Listener? = null
    /**
     * Set in onCreateView. Reading it before the view exists throws, as it is lateinit.
     */
    lateinit var binding: ClientTransporterFilterBinding

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_client_transpoter_filter, container, false)
        binding.titleView.text = getString(R.string.dev_transporter_picker_title)
        binding.titleView4.text = getString(R.string.select_client)
        binding.titleView5.text = getString(R.string.select_transporter)
        binding.titleView2.hint = getString(R.string.select_client)
        binding.titleView3.hint = getString(R.string.select_transporter)
        // iconLeft is the cancel control. It is hidden unless showAll is set, so its dismiss
        // handler below can only be reached with showAll.
        binding.iconLeft.visibility = if (showAll) View.VISIBLE else View.GONE
        // A transporter belongs to one client, so picking a client blanks titleView3. For example,
        // choosing client B after A and t1 leaves the transporter empty, and submit then asks for
        // one.
        binding.titleView2.setOnClickListener { pick(clients(), binding.titleView2) { binding.titleView3.text = "" } }
        // The list comes from whatever text titleView2 shows at the moment of the tap. An empty
        // list makes pick show the no-data toast instead of opening.
        binding.titleView3.setOnClickListener { pick(transporters(binding.titleView2.text.toString()), binding.titleView3) {} }
        binding.iconRight.setOnClickListener { submit() }
        binding.iconLeft.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Null stored data gives an empty list. Entries with a null clientUsername are dropped, and
     * the rest keep their stored order.
     */
    private fun clients(): List<String> =
        PrefUtils.getClientTransporterData()?.mapNotNull { it.clientUsername } ?: emptyList()

    /**
     * Only the first entry whose clientUsername equals the given text counts. Null data, no match
     * or null transporterUsernames all give an empty list.
     */
    private fun transporters(client: String): List<String> =
        PrefUtils.getClientTransporterData()?.firstOrNull { it.clientUsername == client }?.transporterUsernames ?: emptyList()

    /**
     * Shared by both pickers. The tapped string is written into target first, then onPicked runs.
     */
    private fun pick(items: List<String>, target: TextView, onPicked: () -> Unit) {
        if (items.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which ->
                target.text = items[which]
                onPicked()
            }
            .show()
    }

    /**
     * Client is checked before transporter, so when both fields are empty only the client toast is
     * shown.
     */
    private fun submit() {
        val client = binding.titleView2.text.toString()
        val transporter = binding.titleView3.text.toString()
        when {
            client.isEmpty() -> Toast.makeText(requireContext(), getString(R.string.please_select_client), Toast.LENGTH_SHORT).show()
            transporter.isEmpty() -> Toast.makeText(requireContext(), getString(R.string.please_select_transporter), Toast.LENGTH_SHORT).show()
            else -> {
                listener?.onTransporterSelected(client, transporter)
                dismiss()
            }
        }
    }
}
