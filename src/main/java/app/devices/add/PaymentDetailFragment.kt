/*
 * Collects a payment detail for a single vehicle or a transporter and hands it to viewModel for
 * saving. Four selector fields share one PopupWindow with a search box. showSelectionPopup fills
 * its list through one of four function objects, and a pick is written into whichever field opened
 * the popup; picking a payment type resets the rest of the form. Transporters are fetched when the
 * view is created, and vehicle numbers are fetched once a single-vehicle type and a transporter
 * are chosen; three LiveData observers store these lists and drive the loader. Install and rental
 * due dates share one calendar, and isInstallDateSelected tells the date callback which field to
 * update, so it must be set before the picker opens.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.PaymentDetailType
import com.renlavel.gps.tracker.enums.PaymentTerm
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.PaymentDetailModel
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.newVehicle.HiltFragmentBaseThree
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import app.base.BaseActivity2
import listeners.AccessSavedListener
import app.databinding.VehicleFormBinding
import java.util.ArrayList
import java.util.Calendar

/**
 * The host activity must be a NewVehicleActivity, since every observer casts activity to it to
 * reach the loader. The host may also implement AccessSavedListener to hear about successful
 * saves.
 */
class PaymentDetailFragment :
    HiltFragmentBaseThree() {
    /**
     * Set only when the attaching context implements AccessSavedListener; otherwise it stays null
     * and a successful save notifies no one.
     */
    private var callback: AccessSavedListener? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VehicleFormBinding
    /**
     * The selector field the shared popup was last opened from; onPopupItemClicked writes the
     * picked item into it.
     */
    private var selectedTextView: TextView? = null
    /**
     * Transporter names taken from the keys of the transporters response. It stays null until that
     * fetch succeeds, and until then the transporter popup shows its empty text.
     */
    private var transporterVehicles: List<String>? = null
    /**
     * Vehicle numbers for the chosen transporter, rebuilt on each successful vehicle fetch; null
     * before the first one.
     */
    private var vehicleNumbers: MutableList<String>? = null
    /**
     * True while the install date is being picked and false for the rental due date; setDateText
     * reads it after onDateSet to choose which field gets the new date.
     */
    private var isInstallDateSelected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AccessSavedListener) {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = VehicleFormBinding.bind(inflater.inflate(R.layout.fragment_payment_detail, container, false))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the transporter load. The result reaches transporterVehicles through the
        // getTransportersResult observer registered below, because LiveData also delivers its
        // latest value to observers added later.
        viewModel.fetchTransporters(PrefUtils.getUserId().toString())
        markRequiredFields()
        setClickListeners()
        setupSearchPopup()
        observeViewModel()

        // Seeds the shared calendar with the current time, so setDateText(true) below fills both
        // date fields with today's date.
        setCalendar(Calendar.getInstance())
        // Every date the dialog returns goes through onDateSet.
        setDatePickerListener(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) })
        setDateText(true)
    }

    private fun markRequiredFields() {
        val red = ContextCompat.getColor(requireContext(), R.color.red_color)
        // The span covers both characters of " *", so the space and the star are both red; the
        // same SpannableString is appended to each label.
        val star = SpannableString(" *").apply {
            setSpan(
                ForegroundColorSpan(red),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // The vehicle label is starred too, but savePaymentDetail only demands a vehicle while
        // vehicleContainer is visible.
        val fields = listOf(
            binding.tvType,
            binding.tvTransporter,
            binding.tvPaymentTerm,
            binding.tvVehicle,
        )
        for (field in fields) {
            field.append(star)
        }
    }

    private fun setupSearchPopup() {
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.activity_new_vehicle_add_item, null)

        // The last argument makes the popup focusable, which lets the search field inside it take
        // keyboard input.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Replaces the MATCH_PARENT width with the screen width less 80 pixels; on a
        // 1080-pixel-wide display the popup is 1000 pixels wide.
        popupWindow.width = (size.x - 80)

        // searchView, emptyText and listView are stored once here. Every fill method and
        // SearchQueryListener reuse them, so all four selectors share these views.
        searchView = popupView.findViewById(R.id.search_view)
        emptyText = popupView.findViewById(R.id.no_record_found)
        val searchIcon = searchView?.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon?.setImageResource(R.drawable.vehicle_search_icon)
        // The start margin is zeroed on the params object, which is then assigned back so the icon
        // picks up the change.
        val layoutParams = searchIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0
        searchIcon?.layoutParams = layoutParams

        searchView?.queryHint = getString(R.string.search)

        val searchEditText = searchView?.findViewById<TextView>(R.id.search_src_text)
        searchEditText?.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.vehicle_sub_header_color,
            ),
        )
        searchEditText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_value_color))
        // The textSize setter takes scaled pixels, so this is 14sp.
        searchEditText?.textSize = 14f
        searchEditText?.setPadding(0, 0, 0, 0)

        listView = popupView.findViewById(R.id.list_item)

        // Each selector passes the shared popup and its own field to showSelectionPopup, along
        // with a function object that fills the list for that field.
        binding.apply {
            tvSelectType.setOnClickListener {
                onSelectTypeClicked(popupWindow, it)
            }
            tvSelectTransporter.setOnClickListener {
                onSelectTransporterClicked(popupWindow, it)
            }
            tvSelectPaymentTerm.setOnClickListener {
                onSelectPaymentTermClicked(popupWindow, it)
            }
            tvSelectVehicle.setOnClickListener {
                onSelectVehicleClicked(popupWindow, it)
            }
        }
    }

    private fun onSelectTypeClicked(
        popupWindow: PopupWindow,
        view: View,
    ) {
        showSelectionPopup(popupWindow, PaymentTypeFunction(), binding.tvSelectType)
    }

    private fun onSelectTransporterClicked(
        popupWindow: PopupWindow,
        view: View,
    ) {
        showSelectionPopup(popupWindow, TransporterFunction(), binding.tvSelectTransporter)
    }

    private fun onSelectPaymentTermClicked(
        popupWindow: PopupWindow,
        view: View,
    ) {
        showSelectionPopup(popupWindow, PaymentTermFunction(), binding.tvSelectPaymentTerm)
    }

    private fun onSelectVehicleClicked(
        popupWindow: PopupWindow,
        view: View,
    ) {
        showSelectionPopup(popupWindow, VehicleNoFunction(), binding.tvSelectVehicle)
    }

    /**
     * The date fields and the save button all route to onClick, which tells them apart by view id.
     */
    private fun setClickListeners() {
        val clickableViews = listOf(
            binding.installDate,
            binding.rentalDueDate,
            binding.btnSave,
        )
        for (view in clickableViews) {
            view.setOnClickListener(this)
        }
    }

    private fun observeViewModel() {
        // On success the returned data is only logged, and callback moves the flow on. On error
        // the exception goes to the host's handleApiError.
        viewModel.getSavePaymentDetailResult().observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> (activity as NewVehicleActivity).getLoader().show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).getLoader().hide()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.payment_detail_save_successfully),
                        Toast.LENGTH_SHORT,
                    ).show()
                    val data =
                        (response.apiResponseModel as ApiResponseModel<*>?)?.data as PaymentDetailModel?
                    AppLogger.error("response======================$data")
                    callback?.onPaymentDetailSaved()
                }
                State.ERROR -> {
                    (activity as NewVehicleActivity).getLoader().hide()
                    (activity as BaseActivity2?)?.handleApiError(response.apiErrorModel?.exception)
                }
            }
        }

        // Fills vehicleNumbers from the vehicleNo of each map value and ignores the keys. A null
        // map gives an empty list, so the vehicle popup shows its empty text.
        viewModel.getTransporterVehiclesResult().observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> (activity as NewVehicleActivity).getLoader().show()

                State.SUCCESS -> {
                    (activity as NewVehicleActivity).getLoader().hide()
                    val transporters =
                        (response.apiResponseModel as ApiResponseModel<*>?)?.data as Map<String, VehicleData>?
                    vehicleNumbers = ArrayList()
                    val numbers =
                        transporters?.asIterable()?.map { it.value.vehicleNo.toString() }
                            ?: emptyList()
                    vehicleNumbers?.addAll(numbers)
                }
                State.ERROR -> (activity as NewVehicleActivity).getLoader().hide()
            }
        }

        viewModel.getTransportersResult().observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> (activity as NewVehicleActivity).getLoader().show()

                State.SUCCESS -> {
                    (activity as NewVehicleActivity).getLoader().hide()
                    // Only the map's keys are kept, as the transporter list; its values aren't
                    // used here.
                    val transporters =
                        (response.apiResponseModel as ApiResponseModel<*>?)?.data as Map<String, String>?
                    transporterVehicles =
                        ArrayList(transporters?.keys ?: emptyList())
                }
                // The transporter fetch and the save report their errors through handleApiError.
                // The vehicle fetch just hides the loader.
                State.ERROR -> {
                    (activity as NewVehicleActivity).getLoader().hide()
                    (activity as BaseActivity2?)?.handleApiError(response.apiErrorModel?.exception)
                }
            }
        }
    }

    /**
     * Each date click sets isInstallDateSelected before calling showDatePicker, which reads it to
     * choose which field's text to parse; reversing the order would open the picker on the other
     * field's date.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.install_date -> {
                isInstallDateSelected = true
                showDatePicker(false)
            }
            R.id.rental_due_date -> {
                isInstallDateSelected = false
                showDatePicker(true)
            }
            R.id.btn_save -> savePaymentDetail()
        }
    }

    private fun onDateSet(
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // Each set goes to the object getCalendar() returns, so the picked date lands in the
        // shared calendar. The month is zero-based as DatePickerDialog reports it; for example,
        // March arrives as 2.
        var c = getCalendar()
        c?.set(Calendar.YEAR, year)
        c = getCalendar()
        c?.set(Calendar.MONTH, month)
        c = getCalendar()
        c?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // false sends the formatted date only to the field that isInstallDateSelected names.
        setDateText(false)
    }

    private fun savePaymentDetail() {
        // The checks run in this order, so only the first empty selector is reported, in a long
        // toast.
        val validations = listOf(
            binding.tvSelectType.text to getString(R.string.please_select_type),
            binding.tvSelectTransporter.text to getString(R.string.please_select_transporter),
            binding.tvSelectPaymentTerm.text to getString(R.string.please_select_payment_term),
        )
        for ((value, message) in validations) {
            if (value.isNullOrEmpty()) {
                showErrorToast(message)
                return
            }
        }

        val selectedVehicle = binding.tvSelectVehicle.text
        // A vehicle is required only while vehicleContainer is visible, that is, for a
        // single-vehicle type. The placeholder text that fillTransporterVehicles writes counts as
        // no selection.
        if ((selectedVehicle.isEmpty() || selectedVehicle.toString() == getString(R.string.select_vehicle)) &&
            binding.vehicleContainer.visibility == View.VISIBLE
        ) {
            Toast.makeText(
                requireContext(),
                getString(R.string.Please_select_vehicle),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        val paymentDetail = PaymentDetailModel()
        val transporterMap = PrefUtils.getTransporterMap()

        // Transporter payments use the transporter name; otherwise look up the owner of the selected vehicle
        val transporterValue =
            if (binding.tvSelectType.text == PaymentDetailType.TRANSPORTER.uiValue) {
                binding.tvSelectTransporter.text.toString()
            } else {
                // A vehicle missing from the map gives an empty ouid instead of stopping the save.
                transporterMap[binding.tvSelectVehicle.text.toString()] ?: ""
            }

        paymentDetail.ouid = transporterValue
        paymentDetail.paymentDetailType = binding.tvSelectType.text.toString()
        paymentDetail.transporterUsername = binding.tvSelectTransporter.text.toString()
        // Blank or unparseable input saves as 0.0; for example, "12.5" gives 12.5 and "abc" gives
        // 0.0.
        paymentDetail.sellingPrice = binding.etSellingPrice.text.toString().toDoubleOrNull() ?: 0.0
        paymentDetail.paymentTerm = binding.tvSelectPaymentTerm.text.toString()
        // Both dates are sent as the displayed text in the DateTimeUtils format, not as
        // timestamps.
        paymentDetail.installationDate = binding.installDate.text.toString()
        paymentDetail.rentalDueDate = binding.rentalDueDate.text.toString()
        paymentDetail.technicianName = binding.etTechnitionName.text.toString()
        paymentDetail.rental = binding.etRental.text.toString()
        paymentDetail.remark = binding.etRemark.text.toString()

        // The outcome comes back through the getSavePaymentDetailResult observer, not from this
        // call.
        viewModel.savePaymentDetail(paymentDetail)
    }

    private fun showDatePicker(isRentalDueDate: Boolean) {
        val now = System.currentTimeMillis()
        // Parses the current text of the field that isInstallDateSelected names, so the dialog
        // opens on the date already shown.
        val date =
            DateTimeUtils.parseDate(
                if (isInstallDateSelected) binding.installDate.text.toString() else binding.rentalDueDate.text.toString(),
            )
        val calendar = getCalendar()
        if (calendar != null) {
            // Loads the parsed date into the shared calendar. onDateSet later changes only the
            // year, month and day, and keeps the rest of this time.
            calendar.time = date
            val datePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    getDatePickerListener(),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                )
            datePickerDialog.show()
        }
    }

    /**
     * Wraps fillPaymentTypeList as a (PopupWindow) -> Unit so showSelectionPopup can fill the
     * popup without knowing which list it holds; the next three classes do the same for their
     * lists. Each is inner so it can call the fragment's methods.
     */
    private inner class PaymentTypeFunction : (PopupWindow) -> Unit {
        override fun invoke(popupWindow: PopupWindow) {
            fillPaymentTypeList(popupWindow)
        }
    }

    private inner class TransporterFunction : (PopupWindow) -> Unit {
        override fun invoke(popupWindow: PopupWindow) {
            fillTransporterVehicles(popupWindow)
        }
    }

    private inner class PaymentTermFunction : (PopupWindow) -> Unit {
        override fun invoke(popupWindow: PopupWindow) {
            fillPaymentTermList(popupWindow)
        }
    }

    private inner class VehicleNoFunction : (PopupWindow) -> Unit {
        override fun invoke(popupWindow: PopupWindow) {
            fillVehicleNumbers(popupWindow)
        }
    }

    /**
     * Not inner, so it reaches the fragment's listView and emptyText through the owner it is
     * given.
     */
    private class SearchQueryListener(
        private val adapter: ArrayAdapter<*>,
        private val owner: PaymentDetailFragment,
    ) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?) = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // Filtering is asynchronous. The lambda runs when it finishes and receives the number
            // of matches; a query matching nothing gives 0, which hides the list and shows the
            // empty text.
            adapter.filter.filter(newText) { count ->
                if (count == 0) {
                    owner.listView?.visibility = View.GONE
                    owner.emptyText?.visibility = View.VISIBLE
                } else {
                    owner.listView?.visibility = View.VISIBLE
                    owner.emptyText?.visibility = View.GONE
                }
            }
            // Returning false here, as in onQueryTextSubmit, leaves the SearchView's default
            // handling in place.
            return false
        }
    }

    /**
     * All four fill methods follow one path. They bind the list and show the empty text when there
     * are no items; otherwise they install a new adapter and rebind the search and click listeners
     * to it.
     */
    private fun fillPaymentTermList(popupWindow: PopupWindow) {
        val paymentTerms = PaymentTerm.getAllUiValues()
        UiUtils.bindList(paymentTerms, listView)

        // Looked up again from the popup's content view, which is the layout setupSearchPopup took
        // the emptyText field from.
        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        if (paymentTerms.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter =
                ArrayAdapter(requireContext(), R.layout.spinner_item, paymentTerms.toList())
            listView?.adapter = adapter
            bindPopupAdapter(adapter, popupWindow)
        }
    }

    private fun fillPaymentTypeList(popupWindow: PopupWindow) {
        val paymentTypes = PaymentDetailType.getAllUiValues()
        UiUtils.bindList(paymentTypes, listView)

        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        if (paymentTypes.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, paymentTypes)
            listView?.adapter = adapter
            bindPopupAdapter(adapter, popupWindow)
        }
    }

    private fun fillTransporterVehicles(popupWindow: PopupWindow) {
        // Opening the transporter popup resets the vehicle field to its placeholder, which
        // savePaymentDetail treats as unselected, so a vehicle picked earlier must be picked
        // again.
        binding.tvSelectVehicle.text = getString(R.string.select_vehicle)
        UiUtils.bindList(transporterVehicles, listView)

        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        // Null means the transporter fetch hasn't succeeded yet; null and empty both show the
        // empty text.
        if (transporterVehicles == null || transporterVehicles!!.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.spinner_item,
                    transporterVehicles ?: emptyList(),
                )
            listView?.adapter = adapter
            bindPopupAdapter(adapter, popupWindow)
        }
    }

    private fun fillVehicleNumbers(popupWindow: PopupWindow) {
        // bindList is skipped while vehicleNumbers is null, that is, before any vehicle fetch
        // succeeds.
        vehicleNumbers?.let { UiUtils.bindList(it, listView) }
        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        if (vehicleNumbers.isNullOrEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter =
                ArrayAdapter(requireContext(), R.layout.spinner_item, vehicleNumbers ?: emptyList())
            listView?.adapter = adapter
            bindPopupAdapter(adapter, popupWindow)
        }
    }

    private fun bindPopupAdapter(
        adapter: ArrayAdapter<*>,
        popupWindow: PopupWindow,
    ) {
        // Both listeners are replaced on every fill, so search and clicks act on the adapter shown
        // now and not on one from an earlier opening.
        searchView?.setOnQueryTextListener(SearchQueryListener(adapter, this))
        listView?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onPopupItemClicked(adapter, popupWindow, parent, view, position, id)
            }
    }

    private fun onPopupItemClicked(
        adapter: ArrayAdapter<*>,
        popupWindow: PopupWindow,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // ArrayAdapter.getItem reads from the filtered list, so after a search the position
        // matches the row shown.
        val selectedItem = adapter.getItem(position) as String?
        if (selectedItem == PaymentDetailType.SINGLE_VEHICLE.uiValue || selectedItem == PaymentDetailType.TRANSPORTER.uiValue) {
            val invalid =
                listOf(
                    binding.etTechnitionName,
                    binding.etRental,
                    binding.etRemark,
                )
            for (editText in invalid) {
                editText.setText("")
            }
            binding.tvSelectTransporter.text = ""
            binding.tvSelectPaymentTerm.text = ""
            binding.tvSelectVehicle.text = ""
            binding.etSellingPrice.setText("0")
        }

        // Written before the type check below, so a type picked just now already decides
        // vehicleContainer's visibility.
        selectedTextView?.text = selectedItem

        // Runs on every pick. With a single-vehicle type, picking a transporter fetches that
        // transporter's vehicles into vehicleNumbers.
        if (binding.tvSelectType.text.toString() == PaymentDetailType.SINGLE_VEHICLE.uiValue) {
            binding.vehicleContainer.visibility = View.VISIBLE
            viewModel.fetchTransporterVehicles(binding.tvSelectTransporter.text.toString())
        } else {
            binding.vehicleContainer.visibility = View.GONE
        }

        popupWindow.dismiss()
    }

    private fun showSelectionPopup(
        popupWindow: PopupWindow,
        function: (PopupWindow) -> Unit,
        anchorView: TextView,
    ) {
        // Clears the previous query without submitting it and drops focus, so each opening starts
        // unfiltered; the close button is hidden as well.
        searchView?.setQuery("", false)
        searchView?.clearFocus()
        val closeButton = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.visibility = View.GONE
        // The list is filled before the popup is shown, and selectedTextView is set last, to the
        // field that opened the popup.
        function(popupWindow)
        UiUtils.showPopupAnchor(popupWindow, anchorView)
        selectedTextView = anchorView
    }

    private fun showErrorToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Formats the shared calendar's time with DateTimeUtils.getDateFormat(). A true argument
     * writes both fields, as at start-up; false writes only the field that isInstallDateSelected
     * names.
     */
    private fun setDateText(flayInstalldate: Boolean) {
        val dateFormat = DateTimeUtils.getDateFormat()
        val c = getCalendar()
        val dateString = dateFormat.format(c?.time)
        when {
            flayInstalldate -> {
                binding.installDate.text = dateString
                binding.rentalDueDate.text = dateString
            }
            isInstallDateSelected -> binding.installDate.text = dateString
            else -> binding.rentalDueDate.text = dateString
        }
    }
}
