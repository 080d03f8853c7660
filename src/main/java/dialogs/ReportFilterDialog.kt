package dialogs

/**
 * The subscription-changed report's name for the client/transporter picker: the same dialog, with
 * its own listener interface. allowDismiss offers cancel, as TransporterPickerDialog's showAll.
 */
class ReportFilterDialog(allowDismiss: Boolean = false) : TransporterPickerDialog(allowDismiss) {
    interface FilterSelectionListener {
        fun onClientTransporterSelected(client: String, transporter: String)
    }

    fun setListener(listener: FilterSelectionListener) {
        setListener(object : Listener {
            override fun onTransporterSelected(client: String, transporter: String) =
                listener.onClientTransporterSelected(client, transporter)
        })
    }
}
