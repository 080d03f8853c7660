/*
 * Collects the fields for registering a new vehicle, fills its selection popups from view-model
 * lookups and stored preferences, validates the form and passes a NewVehicleAddModel to the view
 * model. onViewCreated marks required labels, builds one shared PopupWindow, wires the date fields
 * and observers, then requests client, account, transporter or subscription data depending on the
 * user's role, authorities and coin flag. Each observer stores its result in a field that the
 * matching popup-fill function reads later, so a popup opened before its load succeeds shows the
 * no-record view. Every selector opens through showPopup, which records the tapped label as
 * selectedView so bindPopupItemClick can write the chosen item back into it. On a successful save,
 * the new vehicle's ouid and number go into PrefUtils before the host listener is told.
 */
package app.devices.add

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.base.BaseActivity2
import app.databinding.FragmentVehicleAddBinding
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.NewVehicleAddModel
import com.renlavel.gps.tracker.model.TransporterDataForRelay
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.newVehicle.VehicleFragmentBase
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import dialogs.IdleInfoDialog
import listeners.AccessSavedListener
import java.util.Calendar

class VehicleAddFragment : VehicleFragmentBase() {
    lateinit var binding: FragmentVehicleAddBinding
    /**
     * Set only when the host context implements AccessSavedListener; otherwise it stays null and
     * the success notification is skipped.
     */
    private var callback: AccessSavedListener? = null
    /**
     * Device names, taken from the values of the clientTransporterState map and listed by
     * setDeviceData.
     */
    private var vehicleList: List<String>? = null
    /**
     * Keys of the client-account map; setTransporterData lists these.
     */
    private var clientList: List<String>? = null
    private var transporterList: List<TransporterDataForRelay>? = null
    /**
     * Full map from clientState, kept so submitVehicle can turn a displayed coin value back into
     * its key.
     */
    private var clientMap: Map<String, String>? = null
    /**
     * Values of the same map, shown in the coin popup after the fixed "New Coin" entry.
     */
    private var coinList: List<String>? = null
    /**
     * The date label last tapped; onClick sets it before showDatePicker so the picker's listener
     * knows which label to write.
     */
    private var dateField: TextView? = null
    /**
     * Millis of the start date picked in the dialog; while null, the start picker opens on today.
     */
    private var selectedDateMillis: Long? = null
    /**
     * Filled from transporter relay results and, for non-technicians, replaced from stored
     * preferences in setTransporterData.
     */
    var transporterNames: MutableList<String> = ArrayList()
        private set
    /**
     * Sent as coinAttach; preset to "NewCoin" for technician coin users and otherwise computed in
     * submitVehicle.
     */
    private var selectedCoin = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AccessSavedListener) {
            callback = context
        }
    }

    /**
     * binding is lateinit, so every other member that touches it must run after this has bound the
     * inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_vehicle_add, container, false)
        binding = FragmentVehicleAddBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupDateFields creates the shared calendar that the date listeners below write into, so
        // it runs before them.
        setupRequiredFields()
        setupPopups()
        setupDateFields()
        observeViewModel()
        setDefaultDates()

        // Writes the chosen year, month and day into the shared calendar; nothing happens if
        // calendar is null.
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar?.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
        }

        // Coin attachment options depend on the user's role
        if (PrefUtils.isCoinUser() && PrefUtils.getRole() == "TECHNICIAN") {
            // Technician coin users get only the checkbox: the coin is fixed, no coin list is
            // loaded, and submitVehicle leaves selectedCoin as set here.
            binding.coinCheckBox.visibility = View.VISIBLE
            selectedCoin = "NewCoin"
        } else if (PrefUtils.isCoinUser()) {
            // Other coin users choose a coin from a list; loading client data under their own
            // username fills coinList and clientMap through clientState.
            binding.coinLayout.visibility = View.VISIBLE
            binding.coinCheckBox.visibility = View.VISIBLE
            viewModel.loadClientData(PrefUtils.getUserName().toString())
        }

        // When no authority list is stored the block is skipped. Non-technicians without the
        // create-client authority never pick a client, so accounts and transporters are loaded for
        // their own username.
        PrefUtils.getAuthorities()?.let { auths ->
            if (!auths.contains(Authorities.CREATE_CLIENT_AUTHORITY.authority) && PrefUtils.getRole() != "TECHNICIAN") {
                binding.clientLayout.visibility = View.GONE
                viewModel.loadClientAccounts(PrefUtils.getUserName().toString())
                viewModel.loadClientTransporters(PrefUtils.getUserName().toString())
            }
        }

        // Technicians work for the client stored as JSON in preferences; its username drives the
        // account, transporter and subscription loads.
        if (PrefUtils.getRole() == "TECHNICIAN") {
            val clientDetail = PrefUtils.getClientDetail()
            val gson = Gson()
            binding.clientLayout.visibility = View.GONE
            val clientDetails = gson.fromJson(clientDetail, UserClientData::class.java)
            viewModel.loadClientAccounts(clientDetails.username.toString())
            viewModel.loadClientTransporters(clientDetails.username.toString())
            viewModel.loadClientSubscriptions(clientDetails.username.toString())
        }

        binding.ivIdleInfo.setOnClickListener { onIdleInfoClick(it) }
    }

    /* ---------------- UI SETUP ---------------- */

    private fun setupRequiredFields() {
        // One span covering both characters of " *" is appended to every label, so only the star
        // is drawn red.
        val starSpan = SpannableString(" *").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_color)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        arrayOf(
            binding.vehicleNoLabel, binding.mileageLabel, binding.vehicleTypeLabel, binding.overSpeedLabel,
            binding.coinLabel, binding.deviceLabel, binding.transporterLabel, binding.subsStartDateLabel,
            binding.subsEndDateLabel, binding.clientLabel
        ).forEach { it.append(starSpan) }
    }

    /**
     * A single PopupWindow, with its search field, list and no-record view, serves all seven
     * selectors; each opening refills it.
     */
    private fun setupPopups() {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.activity_new_vehicle_add_item, null)

        // Created focusable so the search field inside it can receive keyboard input.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        // Popup width is the screen width less 80 pixels; for example, a 1080-pixel-wide display
        // gives a 1000-pixel popup.
        popupWindow.width = size.x - 80

        // These shared fields are what every popup-fill function and bindPopupItemClick read, so
        // they must be assigned before any selector is tapped.
        searchView = popupView.findViewById(R.id.search_view)
        noRecordView = popupView.findViewById(R.id.no_record_found)

        val searchIcon =
            searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)

        searchIcon?.setImageResource(R.drawable.vehicle_search_icon)

        // Drops the start margin of the magnifier icon so it sits flush with the popup edge.
        searchIcon?.layoutParams = (searchIcon?.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { marginStart = 0 }

        searchView?.queryHint = getString(R.string.search)

        val searchText =
            searchView?.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)

        searchText?.apply {
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_sub_header_color))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_value_color))
            textSize = 14f
            setPadding(0, 0, 0, 0)
        }

        listView = popupView.findViewById(R.id.list_item)

        // Each selector passes its own fill function plus the label that will receive the chosen
        // item.
        binding.tvSelectVehicleType.setOnClickListener { showPopup(popupWindow, ::setVehicleTypeData, binding.tvSelectVehicleType) }
        binding.tvSelectClient.setOnClickListener { showPopup(popupWindow, ::setClientData, binding.tvSelectClient) }
        binding.tvSelectDevice.setOnClickListener { showPopup(popupWindow, ::setDeviceData, binding.tvSelectDevice) }
        binding.tvSelectTransporter.setOnClickListener { showPopup(popupWindow, ::setTransporterData, binding.tvSelectTransporter) }
        binding.tvIdleTimeHr.setOnClickListener { showPopup(popupWindow, ::setIdleHours, binding.tvIdleTimeHr) }
        binding.tvIdleTimeMint.setOnClickListener { showPopup(popupWindow, ::setIdleMinutes, binding.tvIdleTimeMint) }
        binding.tvSelectAttachCoin.setOnClickListener { showPopup(popupWindow, ::setCoinAttach, binding.tvSelectAttachCoin) }
    }

    private fun setupDateFields() {
        calendar = Calendar.getInstance()
        // The fragment itself handles these clicks; onClick tells them apart by view id.
        arrayOf(binding.subsEndDate, binding.subsStartDate, binding.btnSave).forEach { it.setOnClickListener(this) }
    }

    private fun observeViewModel() {

        // Every observer here follows one pattern: LOADING shows the host's loading animation,
        // SUCCESS hides it and stores data, ERROR hides it and hands the exception to the host's
        // handleApiError.
        viewModel.newVehicleState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    Toast.makeText(requireContext(), getString(R.string.vehicle_added_successfully), Toast.LENGTH_SHORT).show()
                    // The new vehicle's ouid is stored before the host is notified, so the host
                    // can read it from PrefUtils; its number joins the known vehicles, where the
                    // payment and vehicle detail steps look it up.
                    val added = (state.apiResponseModel as ApiResponseModel<*>?)?.getData<NewVehicleAddModel>()
                    PrefUtils.setSaveVehicleId(added?.ouid)
                    PrefUtils.setKeyAndOuids(Gson().toJson(PrefUtils.getKeysAndOuids() + (added?.vehicleNo to added?.ouid)))
                    callback?.onVehicleAdded()
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(state.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }
        // Device names come from the map's values; a null response leaves an empty list, so the
        // device popup shows its no-record view.
        viewModel.clientTransporterState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    val response =
                        (state.apiResponseModel as ApiResponseModel<*>?)
                            ?.getData<Map<String, String>>()

                    vehicleList = response?.values?.toCollection(ArrayList()) ?: ArrayList()
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(state.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }

        // Supplies transporter relays, each with a transporter name and a lock flag.
        viewModel.clientVehiclesState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    transporterList = (state.apiResponseModel as ApiResponseModel<*>?)
                        ?.getData<List<TransporterDataForRelay>>()

                    // The lock option is shown only when the selected transporter has it enabled
                    transporterList?.let { list ->
                        for (relay in list) {
                            relay.transporter?.let { transporter -> transporterNames.add(transporter) }
                            // The loop stops at the first relay whose name equals the label
                            // currently shown and whose lockEnable is true; names of relays after
                            // it are not added on that pass.
                            if (relay.transporter == binding.tvSelectTransporter.text.toString() && relay.lockEnable) {
                                binding.lockSwitch.visibility = View.VISIBLE
                                break
                            }
                            binding.lockSwitch.visibility = View.GONE
                        }
                    }
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(state.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }

        // Values become the coin choices, while the whole map is kept so submitVehicle can find
        // the key behind a chosen value.
        viewModel.clientState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    val response =
                        (state.apiResponseModel as ApiResponseModel<*>?)
                            ?.getData<Map<String, String>>()

                    coinList = response?.values?.toCollection(ArrayList()) ?: ArrayList()
                    clientMap = response
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(state.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }

        // Only the keys of this map are kept; they are the entries listed by setTransporterData.
        viewModel.clientAccountState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    val response =
                        (state.apiResponseModel as ApiResponseModel<*>?)
                            ?.getData<Map<String, String>>()

                    clientList = response?.keys?.toCollection(ArrayList()) ?: ArrayList()
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(state.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }

    }

    /* ---------------- HELPERS ---------------- */

    private fun setDefaultDates() {
        // Start defaults to today and end to the same day a year later; Calendar.add clamps a leap
        // day to the last day of February.
        val today = Calendar.getInstance()
        binding.subsStartDate.text = DateTimeUtils.getDateFormat().format(today.time)
        today.add(Calendar.YEAR, 1)
        binding.subsEndDate.text = DateTimeUtils.getDateFormat().format(today.time)
    }

    /**
     * Clears the search query, hides its close button, refills the popup through setup, shows it
     * under the anchor and records that anchor as the target of the next pick.
     */
    private fun showPopup(
        popup: PopupWindow,
        setup: (PopupWindow) -> Unit,
        anchor: TextView
    ) {
        // Clearing the query without submitting keeps an earlier filter from carrying over into
        // the list about to be filled.
        searchView?.setQuery("", false)
        searchView?.clearFocus()
        val closeBtn =
            searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeBtn?.visibility = View.GONE

        setup(popup)
        UiUtils.showPopupAnchored(popup, anchor)
        // Set before any item can be tapped, so the click handler bound inside setup writes into
        // this anchor.
        selectedView = anchor
    }

    private fun showToast(msg: String) =
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

    /* ---------------- POPUP LOGIC ---------------- */

    private fun setVehicleTypeData(popupWindow: PopupWindow) {
        // UiUtils.setListHeight is given the items so the list can be sized for them before the
        // adapter is attached.
        val vehicles = VehicleType.getUiValues(requireContext())
        UiUtils.setListHeight(vehicles, listView)

        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (vehicles.isEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, vehicles)
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, false)
        }
    }

    private fun setClientData(popupWindow: PopupWindow) {
        // Client names come from a set stored in preferences; a null or empty set shows the
        // no-record view.
        val clients = PrefUtils.getSelectedClientSet()
        clients?.let {
            UiUtils.setListHeight(it.toMutableList(), listView)
        }
        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (clients.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, clients.toMutableList())
            listView?.adapter = adapter
            // Opening the client list puts the transporter and device labels back to their prompt
            // strings.
            binding.tvSelectTransporter.text = getString(R.string.select_transporter)
            binding.tvSelectDevice.text = getString(R.string.select_device)
            // With isClient true, picking a client reloads transporters, accounts and, for coin
            // users, coin data for that client.
            bindPopupItemClick(adapter, popupWindow, true, false)
        }
    }

    private fun setCoinAttach(popupWindow: PopupWindow) {
        val coins = ArrayList<String>()
        // The fixed first entry is the label that submitVehicle turns into the "NewCoin" value;
        // loaded coin values follow it.
        coins.add("New Coin")
        coinList?.let { coins.addAll(it) }
        UiUtils.setListHeight(coins, listView)

        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (coins.isEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, coins)
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, false)
        }
    }

    /**
     * Called on every popup fill, replacing the previous query and item-click listeners so that
     * only the current adapter is filtered and read.
     */
    private fun bindPopupItemClick(
        adapter: ArrayAdapter<*>,
        popup: PopupWindow,
        isClient: Boolean,
        isVehicle: Boolean
    ) {
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs asynchronously and reports how many items match; zero swaps the
                // list for the no-record view. Returning false leaves SearchView's default
                // handling in place.
                adapter.filter.filter(newText) { count ->
                    if (count == 0) {
                        listView?.visibility = View.GONE
                        noRecordView?.visibility = View.VISIBLE
                    } else {
                        listView?.visibility = View.VISIBLE
                        noRecordView?.visibility = View.GONE
                    }
                }
                return false
            }
        })
        // pos indexes the adapter's filtered items, so the picked value matches what the user sees
        // even while a search is active.
        listView?.setOnItemClickListener { _, _, pos, _ ->
            val item = adapter.getItem(pos)
            selectedView?.text = item.toString()

            // The three loads are keyed by the client name just written into the client label.
            if (isClient) {
                viewModel.loadClientTransporters(binding.tvSelectClient.text.toString())
                viewModel.loadClientAccounts(binding.tvSelectClient.text.toString())
                if (PrefUtils.isCoinUser()) viewModel.loadClientData(binding.tvSelectClient.text.toString())
            }

            // Only the transporter popup passes isVehicle; subscriptions load for the logged-in
            // user when the client selector is hidden, otherwise for the selected client.
            if (isVehicle) {
                val username =
                    if (binding.clientLayout.visibility == View.GONE)
                        PrefUtils.getUserName().toString()
                    else
                        binding.tvSelectClient.text.toString()
                viewModel.loadClientSubscriptions(username)
            }

            popup.dismiss()
        }
    }

    private var selectedView: TextView? = null

    /**
     * For non-technicians, transporterNames is replaced by the stored transporter usernames of the
     * entry whose clientUsername equals the client label, or an empty list when none matches; the
     * entries displayed come from clientList.
     */
    private fun setTransporterData(popupWindow: PopupWindow) {
        val clientName = binding.tvSelectClient.text.toString()

        if (PrefUtils.getRole() != "TECHNICIAN") {
            transporterNames = PrefUtils.getClientTransporterData()?.firstOrNull {
                it?.clientUsername == clientName
            }?.transporterUsernames ?: ArrayList()
        }

        UiUtils.setListHeight(clientList, listView)

        val noRecordFound =
            popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (clientList.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, clientList ?: emptyList())
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, true)
        }
    }

    private fun setDeviceData(popupWindow: PopupWindow) {
        UiUtils.setListHeight(vehicleList, listView)

        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (vehicleList.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, vehicleList ?: emptyList())
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, false)
        }
    }

    private fun setIdleHours(popupWindow: PopupWindow) {
        // Hours 0 through 24 inclusive, 25 entries; the sequence is regenerated each time it is
        // turned into a list.
        val hours = generateSequence(0) { it + 1 }.takeWhile { it <= 24 }
        UiUtils.setListHeight(hours.map { it.toString() }.toList(), listView)

        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (hours.toList().isEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            // The adapter holds Ints, and the click handler writes each one's toString into the
            // label.
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, hours.toList())
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, false)
        }

    }

    private fun setIdleMinutes(popupWindow: PopupWindow) {
        // Minutes 0 through 60 inclusive, 61 entries.
        val minutes = generateSequence(0) { it + 1 }.takeWhile { it <= 60 }
        UiUtils.setListHeight(minutes.map { it.toString() }.toList(), listView)

        val noRecordFound = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (minutes.toList().isEmpty()) {
            listView?.visibility = View.GONE
            noRecordFound?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            noRecordFound?.visibility = View.GONE

            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, minutes.toList())
            listView?.adapter = adapter

            bindPopupItemClick(adapter, popupWindow, false, false)
        }
    }

    /* ---------------- DATE PICKER ---------------- */

    private fun showDatePicker(id: Int) {
        // id 1 comes from the start-date label and id 2 from the end-date label; the chosen date
        // is written into whichever label dateField holds.
        val listener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            calendar?.set(y, m, d)
            dateField?.text = DateTimeUtils.getDateFormat().format(calendar?.time)

            // Picking a start date stores its millis and sets the end label one year later;
            // choosing day D of month M in year Y shows day D of month M in year Y+1.
            if (id == 1) {
                selectedDateMillis = calendar?.timeInMillis
                selectedDateMillis?.let {
                    calendar?.timeInMillis = it
                    calendar?.add(Calendar.YEAR, 1)
                    binding.subsEndDate.text =
                        DateTimeUtils.getDateFormat()
                            .format(calendar?.timeInMillis)
                }
            }
        }

        // Nothing opens if calendar is null. The start picker with no earlier choice opens on
        // today; otherwise the calendar is moved to the last picked start date.
        calendar?.let { cal ->
            if (id == 1 && selectedDateMillis == null)
                cal.timeInMillis = System.currentTimeMillis()
            else
                selectedDateMillis?.let { cal.timeInMillis = it }

            val picker = DatePickerDialog(
                requireContext(),
                listener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )

            // Moves the dialog to the calendar's date again when the tapped label already holds
            // text.
            val fieldText = dateField?.text?.toString()?.trim()
            if (!fieldText.isNullOrEmpty()) {
                picker.datePicker.updateDate(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
            }

            // For id 2 the dialog is moved to the date parsed from the end label, and its minimum
            // selectable date is the one parsed from the start label. This also moves the shared
            // calendar.
            if (id == 2) {
                val start = DateTimeUtils.parseDate(binding.subsEndDate.text.toString())
                cal.time = start
                picker.datePicker.updateDate(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )

                val end = DateTimeUtils.parseDate(binding.subsStartDate.text.toString())
                picker.datePicker.minDate = end.time
            }

            picker.show()
        }
    }

    /* ---------------- CLICK LISTENERS ---------------- */

    override fun onClick(v: View) {
        // Routes the three clicks registered in setupDateFields.
        when (v.id) {
            R.id.subs_start_date -> {
                dateField = v as TextView
                showDatePicker(1)
            }
            R.id.subs_end_date -> {
                dateField = v as TextView
                showDatePicker(2)
            }
            R.id.btn_save -> submitVehicle()
        }
    }

    private fun onIdleInfoClick(view: View) {
        tooltipListener = IdleInfoDialog()

        // This text is shown in a tooltip anchored to the tapped info icon inside the distance
        // layout container.
        val text = "Minutes must be greater than 1. Because default idle time is 2 minutes"
        val span = SpannableString(text)
        UiUtils.showPoiTooltip(view, span, requireContext(), binding.distanceLayoutContainer, tooltipListener)
    }

    /* ---------------- SAVE ---------------- */

    private fun submitVehicle() {
        // Each check returns on its first failure, so only one message is shown per save attempt.
        val vehicleNo = binding.etVehicleNo.text?.toString()?.trim().orEmpty()
        if (vehicleNo.isEmpty()) {
            showToast(getString(R.string.please_enter_vehicle_no))
            return
        }

        // Checks the untrimmed text against letters, digits and . _ * @ -; for example "AB-12"
        // passes while "AB 12" or a value with surrounding spaces fails.
        val pattern = Regex("^[A-Za-z0-9._*@-]+$")
        if (!pattern.matches(binding.etVehicleNo.text.toString())) {
            Toast.makeText(context, getString(R.string.vehicle_no_not_contain_special_char), Toast.LENGTH_SHORT).show()
            return
        }

        // Mileage must parse as a Double: "12.5" passes, an empty or non-numeric value shows the
        // message and stops.
        val mileage = binding.etMileage.text?.toString()?.toDoubleOrNull()
                ?: return showToast(getString(R.string.enter_valid_mileage))

        // Checked in this order; the first empty field's message is the one shown.
        listOf(
            binding.tvSelectVehicleType to getString(R.string.please_select_vehicle_type),
            binding.tvSelectDevice to getString(R.string.please_select_device),
            binding.etOverSpeed to getString(R.string.please_enter_overSpeed),
            binding.tvSelectTransporter to getString(R.string.please_select_transporter)
        ).forEach { (view, message) ->
            if (view.text.isNullOrEmpty()) {
                showToast(message)
                return
            }
        }

        // Coin and client are required only while their layouts are visible, which onViewCreated
        // decides from role, coin flag and authorities.
        if (binding.coinLayout.visibility == View.VISIBLE && binding.tvSelectAttachCoin.text.toString().isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.please_attach_coin), Toast.LENGTH_SHORT).show()
            return
        }

        if (binding.clientLayout.visibility == View.VISIBLE && binding.tvSelectClient.text.toString().isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.please_select_client), Toast.LENGTH_SHORT).show()
            return
        }

        // A blank or non-numeric value skips the range check; numbers outside 40..200, such as 35
        // or 201, are rejected, while 40 and 200 pass.
        val overSpeed = binding.etOverSpeed.text.toString().toIntOrNull()
        if (overSpeed != null && overSpeed !in 40..200) {
            Toast.makeText(context, getString(R.string.overspeed_range), Toast.LENGTH_SHORT).show()
            return
        }

        // Idle hours fall back to 0 when the field is blank or not an integer.
        val idleHours = binding.etIdleHours.text?.toString()?.toIntOrNull() ?: 0

        // The chosen coin is sent by its key in the client map
        if (PrefUtils.getRole() != "TECHNICIAN") {
            // The fixed label becomes "NewCoin"; any other label is turned back into its key, so
            // with clientMap {"k1" to "CoinA"} choosing "CoinA" sends "k1", and a label with no
            // match sends "".
            selectedCoin = if (binding.tvSelectAttachCoin.text == "New Coin") {
                "NewCoin"
            } else {
                clientMap?.filterValues { it == binding.tvSelectAttachCoin.text.toString() }?.map { it.key }?.firstOrNull() ?: ""
            }
        }

        // Built straight from the labels and fields; odometer falls back to 0 when not a whole
        // number, ignition is always true, the coin checkbox sets digitalInput and the lock switch
        // sets smsType.
        val vehicle = NewVehicleAddModel(
            vehicleType = binding.tvSelectVehicleType.text.toString(),
            mileage = mileage,
            idleHours = idleHours,
            overrun = binding.etOverSpeed.text.toString().toInt(),
            clientName = binding.tvSelectClient.text.toString(),
            vehicleNo = vehicleNo,
            subscriptionStartDate = binding.subsEndDate.text.toString(),
            subscriptionExpiryDate = binding.subsStartDate.text.toString(),
            country = binding.etCountry.text.toString(),
            odometerReading = binding.etOdometer.text.toString().toLongOrNull() ?: 0L,
            vehicleModel = binding.tvSelectTransporter.text.toString(),
            deviceName = binding.tvSelectDevice.text.toString(),
            coinAttach = selectedCoin,
            dob = binding.etDob.text.toString(),
            manufacturer = binding.etManufacturer.text.toString(),
            deviceModel = binding.etDeviceModel.text.toString(),
            ignition = true,
            engine = binding.engineSwitch.isChecked,
            digitalInput = binding.coinCheckBox.isChecked,
            smsType = binding.lockSwitch.isChecked
        )

        // The outcome arrives through the newVehicleState observer, which stores the new ouid and
        // notifies the host on success.
        viewModel.addNewVehicle(vehicle)
    }

}
