/*
 * Collects a vehicle's details on a form and submits them through the inherited view model.
 * Client, transporter, vehicle, owner type and body type are each picked from one shared
 * searchable popup. onViewCreated builds that popup, wires the view-model observers and click
 * handlers, and fills both date fields with the current date. Choices cascade: picking a client
 * asks the view model for transporters, and picking a transporter asks for vehicles. The observers
 * store those results in transporterList and vehicleList, which the next popup opening reads.
 */
package app.devices.add

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import app.databinding.FragmentVehicleDetailBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleBody
import com.renlavel.gps.tracker.enums.VehicleOwnedBy
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleDetailModel
import app.devices.add.AbstractNewVehicleFragment
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import listeners.AccessSavedListener
import java.util.Calendar

/**
 * Expects its host activity to be a NewVehicleActivity, because every observer branch casts
 * activity to it to show or hide loadingAnimation.
 */
class VehicleDetailFragment : AbstractNewVehicleFragment() {

    /**
     * Assigned in onCreateView, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVehicleDetailBinding

    /**
     * Vehicle numbers from the last successful vehicle fetch. It is null until then, and is reset
     * to null when the transporter popup opens with no transporters, so the vehicle popup then
     * shows its empty text.
     */
    private var vehicleList: MutableList<String>? = null

    /**
     * Set by onClick before the picker opens. It decides which field showDatePicker reads and
     * which field updateDateField(false) writes when the dialog reports a date.
     */
    private var manufactureDateSelected = false

    /**
     * Keys of the transporter response map, or an empty list when that map is null.
     */
    private var transporterList: List<String>? = null
    /**
     * Target of the currently open popup, recorded by selectAndDismiss and written by the item
     * click listener.
     */
    private var selectedTextView: TextView? = null
    /**
     * The host activity when it implements AccessSavedListener; otherwise null, and a successful
     * save only shows the toast.
     */
    private var callback: AccessSavedListener? = null

    /**
     * Marks the same five labels whose selections saveVehicle requires, although the client check
     * applies only while clientLayout is visible.
     */
    private fun applyRequiredMarkers() {
        val redStar = SpannableString(" *")
        redStar.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_color)),
            0,
            redStar.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvClient.append(redStar)
        binding.tvTransporter.append(redStar)
        binding.tvVehicle.append(redStar)
        binding.tvOwnedBy.append(redStar)
        binding.tvVehicleBody.append(redStar)
    }

    /**
     * One PopupWindow instance serves all five selectors. It is created focusable so the embedded
     * search field can take keyboard input.
     */
    private fun createSearchPopup() {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.activity_new_vehicle_add_item, null)

        val vehiclePopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val point = Point()
        // Width is the display width in pixels minus 80; a 1080-pixel-wide display gives a
        // 1000-pixel popup.
        requireActivity().windowManager.defaultDisplay.getSize(point)

        vehiclePopup.apply {
            width = point.x - 80
        }

        // searchView, emptyText and listView are inherited fields assigned here; the populate
        // methods and setupPopupListeners read them later.
        searchView = popupView.findViewById<SearchView>(R.id.search_view).apply {
            emptyText = popupView.findViewById(R.id.no_record_found)

            val searchIcon =
                findViewById<ImageView>(R.id.search_mag_icon)
            searchIcon?.setImageResource(R.drawable.vehicle_search_icon)

            // Zeroes the magnifier icon's start margin so it sits flush with the popup's start
            // edge.
            val params = searchIcon?.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            searchIcon.layoutParams = params

            queryHint = getString(R.string.search)

            // search_src_text is the SearchView's inner text field, restyled here for hint colour,
            // text colour, size and padding.
            val searchText = this.findViewById<TextView>(R.id.search_src_text)
            searchText?.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_sub_header_color))
            searchText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_value_color))
            searchText?.textSize = 14f
            searchText?.setPadding(0, 0, 0, 0)
        }

        listView = popupView.findViewById(R.id.list_item)

        // Each selector passes its own populate function, which chooses the list shown and whether
        // a pick triggers a follow-up fetch.
        binding.tvSelectClient.setOnClickListener {
            selectAndDismiss(vehiclePopup, ::setClientData, binding.tvSelectClient)
        }

        binding.tvSelectTransporter.setOnClickListener {
            selectAndDismiss(vehiclePopup, ::setTransporterData, binding.tvSelectTransporter)
        }

        binding.tvSelectVehicle.setOnClickListener {
            selectAndDismiss(vehiclePopup, ::setVehicleData, binding.tvSelectVehicle)
        }

        binding.tvSelectOwnedBy.setOnClickListener {
            selectAndDismiss(vehiclePopup, ::setVehicleOwner, binding.tvSelectOwnedBy)
        }

        binding.tvSelectVehicleBody.setOnClickListener {
            selectAndDismiss(vehiclePopup, ::setVehicleBody, binding.tvSelectVehicleBody)
        }
    }

    private fun setClickListeners() {
        binding.manufactureDate.setOnClickListener(this)
        binding.purchaseDate.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.vehicleListLiveData().observe(viewLifecycleOwner) { result ->
            when (result.state) {
                State.LOADING -> {
                    (activity as NewVehicleActivity).loadingAnimation.show()
                }
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    val data = result.apiResponseModel?.data
                    // Rebuilt on every success so vehicles of a previously chosen transporter do
                    // not linger; a null data map leaves it empty rather than null.
                    vehicleList = mutableListOf()
                    data?.let { map ->
                        for ((_, value) in map) {
                            // Only the map values are used; each must be a VehicleData or the cast
                            // throws ClassCastException.
                            vehicleList?.add("${(value as VehicleData).vehicleNo}")
                        }
                    }
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                }
            }
        }

        viewModel.saveResultLiveData().observe(viewLifecycleOwner) { result ->
            when (result.state) {
                State.LOADING -> {
                    (activity as NewVehicleActivity).loadingAnimation.show()
                }
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    Toast.makeText(
                        context,
                        getString(R.string.vehicle_detail_save),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Runs only after the save call reports SUCCESS, letting the host move on.
                    callback?.onAccessSaved()
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(result.apiErrorModel?.exception)
                }
            }
        }

        viewModel.transporterListLiveData().observe(viewLifecycleOwner) { result ->
            when (result.state) {
                State.LOADING -> {
                    (activity as NewVehicleActivity).loadingAnimation.show()
                }
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    // Transporter names are the map keys, in the map's iteration order.
                    transporterList =
                        result.apiResponseModel?.data?.keys?.toCollection(ArrayList()) ?: ArrayList()
                }
                // Transporter and save failures are passed to handleApiError. Vehicle-list
                // failures just hide the loading animation.
                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity2?)?.handleApiError(result.apiErrorModel?.exception)
                }
            }
        }
    }

    /**
     * Checks the required selections in order, shows a toast for the first missing one and stops.
     * Free-text fields are sent as typed, possibly empty.
     */
    private fun saveVehicle() {
        if (binding.clientLayout.visibility == View.VISIBLE && binding.tvSelectClient.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.please_select_client), Toast.LENGTH_LONG)
                .show()
            return
        }

        if (binding.tvSelectTransporter.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.please_select_transporter), Toast.LENGTH_LONG)
                .show()
            return
        }

        if (binding.tvSelectVehicle.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.Please_select_vehicle), Toast.LENGTH_LONG)
                .show()
            return
        }

        if (binding.tvSelectOwnedBy.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.please_select_owned_by), Toast.LENGTH_LONG)
                .show()
            return
        }

        if (binding.tvSelectVehicleBody.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.please_select_vehicle_body), Toast.LENGTH_LONG)
                .show()
            return
        }

        val vehicleDetail = VehicleDetailModel().apply {
            // Resolves the vehicle number to an ouid through the stored key map; a number absent
            // from that map is sent with an empty ouid.
            ouid = PrefUtils.getKeysAndOuids()[binding.tvSelectVehicle.text.toString()] ?: ""
            clientUsername = binding.tvSelectClient.text.toString()
            transUsername = binding.tvSelectTransporter.text.toString()
            ownerName = binding.etOwnerName.text.toString()
            ownedBy = binding.tvSelectOwnedBy.text.toString()
            vehicleBrand = binding.etVehicleBrand.text.toString()
            vehicleModel = binding.etVehicleModel.text.toString()
            vehicleBody = binding.tvSelectVehicleBody.text.toString()
            // Capacity is set only when the text parses as an Int: "12" gives 12, while "12.5" or
            // an empty field leaves the model's default.
            binding.etCapacity.text.toString().toIntOrNull()?.let { capacity = it }
            manufactureDate = binding.manufactureDate.text.toString()
            purchaseDate = binding.purchaseDate.text.toString()
        }

        viewModel.saveVehicle(vehicleDetail)
    }

    /**
     * Clients come from stored preferences rather than a fetch. Picking one requests transporters
     * for that client.
     */
    private fun setClientData(window: PopupWindow) {
        val clientSet = PrefUtils.getSelectedClientSet()
        UiUtils.bindListView(clientSet?.toList(), listView)

        val emptyText = window.contentView.findViewById<TextView>(R.id.no_record_found)

        if (clientSet.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            return
        }

        listView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        val adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item,
            clientSet.toList()
        )

        listView?.adapter = adapter

        setupPopupListeners(adapter, window, fetchVehicles = false, fetchTransporter = true)
    }

    /**
     * Clearing vehicleList on an empty transporter list stops a stale vehicle list from a previous
     * transporter being offered.
     */
    private fun setTransporterData(window: PopupWindow) {
        val popupList = transporterList

        UiUtils.bindListView(popupList, listView)

        val emptyText = window.contentView.findViewById<TextView>(R.id.no_record_found)

        if (popupList.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            vehicleList = null
            return
        }

        listView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        val adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item,
            transporterList ?: emptyList()
        )

        listView?.adapter = adapter

        setupPopupListeners(adapter, window, fetchVehicles = true, fetchTransporter = false)
    }

    /**
     * Offers the vehicles of the last fetch; picking one starts no further fetch.
     */
    private fun setVehicleData(window: PopupWindow) {
        UiUtils.bindListView(vehicleList, listView)

        val emptyText = window.contentView.findViewById<TextView>(R.id.no_record_found)

        if (vehicleList.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            return
        }

        listView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        val adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item,
            vehicleList ?: emptyList()
        )

        listView?.adapter = adapter

        setupPopupListeners(adapter, window, fetchVehicles = false, fetchTransporter = false)
    }

    /**
     * Owner types are a fixed enum-backed list, so no fetch is involved.
     */
    private fun setVehicleOwner(window: PopupWindow) {
        val list = VehicleOwnedBy.getAllUiValues()
        UiUtils.bindListView(list, listView)

        val emptyText = window.contentView.findViewById<TextView>(R.id.no_record_found)

        if (list.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            return
        }

        listView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            list
        )

        listView?.adapter = adapter

        setupPopupListeners(adapter, window, fetchVehicles = false, fetchTransporter = false)
    }

    /**
     * Body types are a fixed enum-backed list, handled like owner types.
     */
    private fun setVehicleBody(window: PopupWindow) {
        val list = VehicleBody.getAllUiValues()
        UiUtils.bindListView(list, listView)

        val emptyText = window.contentView.findViewById<TextView>(R.id.no_record_found)

        if (list.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            return
        }

        listView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            list
        )

        listView?.adapter = adapter

        setupPopupListeners(adapter, window, fetchVehicles = false, fetchTransporter = false)
    }

    /**
     * Called on every popup opening, so both listeners are replaced and always act on the current
     * adapter and flags.
     */
    private fun setupPopupListeners(
        adapter: ArrayAdapter<*>,
        vehiclePopup: PopupWindow,
        fetchVehicles: Boolean = false,
        fetchTransporter: Boolean = false
    ) {
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters asynchronously; the callback's count is the number of matches, and zero
                // swaps the list for the empty text.
                adapter.filter.filter(newText) { count ->
                    if (count == 0) {
                        listView?.visibility = View.GONE
                        emptyText?.visibility = View.VISIBLE
                    } else {
                        listView?.visibility = View.VISIBLE
                        emptyText?.visibility = View.GONE
                    }
                }

                return false
            }
        })

        // After filtering, position indexes the filtered rows, so adapter.getItem returns the row
        // that was actually tapped.
        listView?.setOnItemClickListener { _, _, position, _ ->
            selectedTextView?.text = adapter.getItem(position) as CharSequence?

            // A new client resets transporter and vehicle; a new transporter resets the vehicle
            if (fetchTransporter) {
                binding.tvSelectTransporter.text = null
                binding.tvSelectTransporter.hint = getString(R.string.select_transporter)
                binding.tvSelectVehicle.text = null
                binding.tvSelectVehicle.hint = getString(R.string.select_vehicle)
                // The tapped client text was assigned above before this line, so the new client
                // name is what gets sent.
                viewModel.fetchTransporters(binding.tvSelectClient.text.toString())
            }

            if (fetchVehicles) {
                binding.tvSelectVehicle.text = null
                binding.tvSelectVehicle.hint = getString(R.string.select_vehicle)
                // Reads the transporter text just assigned from the tapped row.
                viewModel.fetchVehicles(binding.tvSelectTransporter.text.toString())
            }

            vehiclePopup.dismiss()
        }
    }

    /**
     * Clears the query before populating so the new adapter starts unfiltered. The list is filled
     * before attachPopup so the popup shows complete content, and the target view is recorded for
     * the item click listener.
     */
    private fun selectAndDismiss(
        vehiclePopup: PopupWindow,
        populate: (PopupWindow) -> Unit,
        targetTextView: TextView
    ) {
        searchView?.setQuery("", false)
        searchView?.clearFocus()
        searchView?.findViewById<ImageView>(R.id.search_close_btn)
            ?.visibility = View.GONE
        populate(vehiclePopup)
        UiUtils.attachPopup(vehiclePopup, targetTextView)
        selectedTextView = targetTextView
    }

    /**
     * Formats the calendar's time. true writes both fields, which onViewCreated uses once to seed
     * them. false writes only the field named by manufactureDateSelected; for example, after
     * tapping purchase date the picked date lands in purchaseDate alone.
     */
    private fun updateDateField(isPurchaseSelected: Boolean) {
        val sdf = DateTimeUtils.getDateFormat()

        val selected = sdf.format(calendar?.time)

        when {
            isPurchaseSelected -> {
                binding.manufactureDate.text = selected
                binding.purchaseDate.text = selected
            }

            manufactureDateSelected -> {
                binding.manufactureDate.text = selected
            }

            else -> {
                binding.purchaseDate.text = selected
            }
        }
    }

    /**
     * Builds the dialog from the calendar's current values, then resets the calendar to the date
     * parsed from the field being edited and moves the picker there. The dialog therefore opens on
     * that field's date rather than the last date picked.
     */
    private fun showDatePicker(showPurchaseDate: Boolean) {
        System.currentTimeMillis()

        val datePickerDialog = calendar?.let {
            DatePickerDialog(
                requireContext(),
                datePickerListener,
                it[Calendar.YEAR],
                it[Calendar.MONTH],
                it[Calendar.DAY_OF_MONTH]
            )
        }

        val datePicker = datePickerDialog?.datePicker

        val dateString = if (manufactureDateSelected) {
            binding.manufactureDate.text
        } else {
            binding.purchaseDate.text
        }

        val date = DateTimeUtils.parseDate(dateString.toString())

        calendar?.time = date

        calendar?.let {
            datePicker?.updateDate(
                it[Calendar.YEAR],
                it[Calendar.MONTH],
                it[Calendar.DAY_OF_MONTH]
            )
        }

        datePickerDialog?.show()
    }

    /**
     * Captures the host as the save callback only when it implements AccessSavedListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AccessSavedListener) {
            callback = context
        }
    }

    /**
     * Inflates the layout unattached and binds it, making binding available to onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleDetailBinding.bind(
            inflater.inflate(R.layout.fragment_vehicle_detail, container, false)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The popup and its shared views must exist before any click can reach selectAndDismiss.
        applyRequiredMarkers()

        createSearchPopup()

        observeViewModel()

        setClickListeners()

        // Must be assigned before updateDateField(true) below, which formats this calendar's time.
        calendar = Calendar.getInstance()

        // Copies the picked year, month and day into the shared calendar, then writes only the
        // field being edited.
        datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar?.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            updateDateField(false)
        }

        updateDateField(true)

        val authorities = PrefUtils.getAuthorities()

        // Users lacking the create-client authority get the client row hidden, so saveVehicle
        // skips the client check, and transporters are fetched at once for their own username.
        // When authorities are null, the row stays visible.
        if (authorities != null &&
            !authorities.contains(Authorities.CREATE_CLIENT_AUTHORITY.authority)
        ) {
            binding.clientLayout.visibility = View.GONE
            viewModel.fetchTransporters(PrefUtils.getUserName().toString())
        }
    }

    /**
     * The flag is set before showDatePicker because that method reads it to choose which field's
     * date to open on.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.manufacture_date -> {
                manufactureDateSelected = true
                showDatePicker(false)
            }

            R.id.purchase_date -> {
                manufactureDateSelected = false
                showDatePicker(true)
            }

            R.id.btn_save -> saveVehicle()
        }
    }
}
