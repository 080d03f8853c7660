/*
 * Provides the form for entering a new tracking device and sending it to the shared viewModel for
 * saving. onViewCreated marks required headers, builds one search popup that all five selector
 * fields share, wires the toggle and touch listeners, and starts observing the save response.
 * Submitting runs the checks in submitDevice in a fixed order, stops at the first failure with a
 * toast, then builds a Device and calls viewModel.saveDevice. The observer drives the host's
 * loading animation, and it reports success to the attached AccessSavedListener. The host activity
 * is cast to NewVehicleActivity, so it must be one.
 */
package app.devices.add

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.AttendanceType
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.SimOperatorTypes
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VideoDeviceTypes
import com.renlavel.gps.tracker.model.Device
import com.renlavel.gps.tracker.model.VideoDevice
import app.devices.add.AbstractNewVehicleFragment
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.newVehicle.ScannedBarcodeActivity
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import listeners.AccessSavedListener
import app.databinding.FragmentDeviceAddBinding

class AddDeviceFragment : AbstractNewVehicleFragment() {
	/**
	 * Assigned in onCreateView; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: FragmentDeviceAddBinding
	/**
	 * Registered in onViewCreated and launched by onBarcodeTouch, so results come back through
	 * onBarcodeResult.
	 */
	private lateinit var startForResult: ActivityResultLauncher<Intent>
	/**
	 * Stays null unless the attaching context implements AccessSavedListener, in which case a
	 * successful save reports nothing.
	 */
	private var callback: AccessSavedListener? = null

	@SuppressLint("InflateParams", "RestrictedApi")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflated with attachToRoot false: the container only supplies layout params, and the
		// fragment framework adds the root view itself.
		binding = FragmentDeviceAddBinding.bind(
			inflater.inflate(R.layout.fragment_device_add, container, false)
		)

		return binding.root
	}

	@SuppressLint("RestrictedApi")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// observeViewModel uses viewLifecycleOwner, which exists only once the view is created, so
		// these calls belong here and not in onCreateView.
		addRequiredMarks()
		setupSearchPopup()
		setupToggleListeners()
		observeViewModel()

		// Checking video device authority and showing video button
		val authorities = PrefUtils.getAuthorities()
		// A null authority list makes the comparison false, so the video checkbox keeps its layout
		// visibility.
		if (authorities?.contains(Authorities.ENABLE_VIDEO_DEVICE.authority) == true) {
			binding.videoDeviceCheckBox.visibility = View.VISIBLE
		}

		// Hiding the client section when the create client authority is missing
		val authorities1 = PrefUtils.getAuthorities()
		// The client section is hidden only when an authority list exists and lacks the
		// create-client entry; with a null list it stays visible, and submitDevice then requires a
		// client.
		if (authorities1 != null && !authorities1.contains(Authorities.CREATE_CLIENT_AUTHORITY.authority)) {
			binding.clientSelectLayout.visibility = View.GONE
		}

		// The scanner result is handed to onBarcodeResult, which fills the IMEI field only on
		// RESULT_OK.
		startForResult = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result -> onBarcodeResult(result) }

		binding.etImei.setOnTouchListener { v, event -> onBarcodeTouch(v, event) }

		setupPasswordToggle()
	}

	private fun addRequiredMarks() {
		val redAsterisk = SpannableString(" *")
		// The same red " *" span is appended to each of the seven headers below.
		redAsterisk.setSpan(
			ForegroundColorSpan(resources.getColor(R.color.red_color)),
			0,
			redAsterisk.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		val views = listOf(
			binding.header1, binding.clientSelectHeader, binding.simOperatorHeader,
			binding.secondSimOperatorHeader, binding.deviceTypeHeader,
			binding.videoDeviceTypeSelectHeader, binding.videoDeviceImeiHeader
		)
		for (tv in views) {
			tv.append(redAsterisk)
		}
	}

	override fun onClick(v: View) {
	}

	@SuppressLint("RestrictedApi", "InflateParams")
	private fun setupSearchPopup() {
		val popupLayout = LayoutInflater.from(requireContext())
			.inflate(R.layout.activity_new_vehicle_add_item, null)


		// One focusable popup serves all five selectors; each click refills its list before
		// showing it, so the selectors never hold separate popups.
		val popupWindow = PopupWindow(
			popupLayout,
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT, true
		)
		popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val windowManager = requireActivity().windowManager
		val displayWidth = windowManager.getDefaultDisplay()
		val screenSize = Point()
		displayWidth.getSize(screenSize)
		// Width is the display width minus 80 px, e.g. a 1080 px wide display gives a 1000 px
		// popup.
		popupWindow.setWidth(screenSize.x - 80)

		val contentView = popupWindow.contentView
		// These inherited fields are what setupSearchPopupList later fills and filters; it looks
		// up the empty-state text again from the popup instead of using emptyText.
		listView = contentView.findViewById(R.id.list_item)
		searchView = contentView.findViewById(R.id.search_view)
		emptyText = contentView.findViewById(R.id.no_record_found)

		// Targets the SearchView's own magnifier icon inside its internal layout, which is why the
		// restricted-API lint is suppressed.
		val searchButton = searchView?.findViewById<ImageView>(R.id.search_mag_icon)
		searchButton?.setImageResource(R.drawable.vehicle_search_icon)

// Align immediately after icon
		val params = searchButton?.layoutParams as ViewGroup.MarginLayoutParams
		params.marginStart = 0 // remove gap
		searchButton.layoutParams = params

		searchView?.queryHint = getString(R.string.search)

		// The SearchView's internal query field, restyled so hint and typed text match the form's
		// colours.
		val searchEditText = searchView?.findViewById<TextView>(R.id.search_src_text)
		val hintColor = ContextCompat.getColor(requireContext(), R.color.vehicle_sub_header_color)
		val textColor = ContextCompat.getColor(requireContext(), R.color.vehicle_value_color)


		searchEditText?.setHintTextColor(hintColor)
		searchEditText?.setTextColor(textColor)
		searchEditText?.textSize = 14f
		searchEditText?.setPadding(0, 0, 0, 0)

		// The three selectors start on the first entry of their lists; client and video device
		// type get no default here, which is why submitDevice checks those for empty text.
		binding.tvSelectSimOperatorType.setText(SimOperatorTypes.getOperatorTypes().first())
		binding.tvSecondSelectSimOperatorType.setText(SimOperatorTypes.getOperatorTypes().first())
		binding.tvSelectDeviceType.setText(DeviceTypes.getDeviceTypes().first())
		// Each selector click goes through selectAndDismiss with its own list filler, anchoring
		// the shared popup below the tapped field.
		binding.tvSelectSimOperatorType.setOnClickListener { onSimOperatorClick(popupWindow, binding, it) }

		binding.tvSecondSelectSimOperatorType.setOnClickListener {
			onSecondSimOperatorClick(popupWindow, binding, it)
		}
		binding.tvSelectClient.setOnClickListener {
			onClientClick(popupWindow, binding, it)
		}

		binding.tvSelectDeviceType.setOnClickListener {
			onDeviceTypeClick(popupWindow, binding, it)
		}

		binding.tvSelectVideoDeviceType.setOnClickListener {
			onVideoDeviceTypeClick(popupWindow, binding, it)
		}
	}

	/**
	 * Fills the shared popup with SIM operator types and shows it under the first operator field;
	 * the four handlers below follow the same pattern for their own fields.
	 */
	private fun onSimOperatorClick(
		popupWindow: PopupWindow,
		thisApply: FragmentDeviceAddBinding,
		it: View
	) {
		val anchor = thisApply.tvSelectSimOperatorType
		selectAndDismiss(popupWindow, ::setSimOperatorData, anchor)
	}

	private fun onSecondSimOperatorClick(
		popupWindow: PopupWindow,
		thisApply: FragmentDeviceAddBinding,
		it: View
	) {
		val anchor = thisApply.tvSecondSelectSimOperatorType
		selectAndDismiss(popupWindow, ::setSecondarySimOperatorData, anchor)
	}

	private fun onClientClick(
		popupWindow: PopupWindow,
		thisApply: FragmentDeviceAddBinding,
		it: View
	) {
		val anchor = thisApply.tvSelectClient
		selectAndDismiss(popupWindow, ::setClientData, anchor)
	}

	private fun onDeviceTypeClick(
		popupWindow: PopupWindow,
		thisApply: FragmentDeviceAddBinding,
		it: View
	) {
		val anchor = thisApply.tvSelectDeviceType
		selectAndDismiss(popupWindow, ::setDeviceTypeData, anchor)
	}

	private fun onVideoDeviceTypeClick(
		popupWindow: PopupWindow,
		thisApply: FragmentDeviceAddBinding,
		it: View
	) {
		val anchor = thisApply.tvSelectVideoDeviceType
		selectAndDismiss(popupWindow, ::setVideoDeviceTypeData, anchor)
	}

	private fun setupToggleListeners() {
		binding.submitButton.setOnClickListener { this.onSubmitClick(binding) }

		// One listener instance serves all five buttons and is registered for both touches and
		// check changes, because its touch flag is what separates user changes from changes made
		// in code.
		val switchChangeListener = SwitchChangeListener()
		val checkBoxes = listOf<CompoundButton>(
			binding.cbIgnitionWireConnected, binding.cbIgnitionWireNot,
			binding.switchVideoBtn, binding.switchAttendanceBtn, binding.switchTimezoneBtn
		)

		for (cb in checkBoxes) {
			cb.setOnCheckedChangeListener(switchChangeListener)
			cb.setOnTouchListener(switchChangeListener)
		}
	}

	private fun onSubmitClick(thisApply: FragmentDeviceAddBinding) {
		submitDevice()
	}

	private fun observeViewModel() {
		// Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
		viewModel.deviceResponse.observe(viewLifecycleOwner) { response ->
			when (response.state) {
				State.LOADING -> {
					(activity as NewVehicleActivity).loadingAnimation.show()
				}

				State.SUCCESS -> {
					(activity as NewVehicleActivity).loadingAnimation.dismiss()

					val messageApi = response.apiResponseModel

					// For code 900 the toast shows the first error's text, or an empty string when
					// there is none; any other code shows the response message.
					Toast.makeText(
						if (messageApi?.code == 900) requireContext() else context,
						if (messageApi?.code == 900) messageApi.errors?.get(0)?.error
							?: "" else messageApi?.message,
						Toast.LENGTH_SHORT
					).show()

					// Only code 0 counts as saved; any other code just leaves the toast on screen
					// and the form open.
					if (response.apiResponseModel?.code == 0) {
						callback?.onSaved()
					}

					Log.d(
						"1234567",
						"initObserver: " + response.apiResponseModel?.data
					)
					Log.d(
						"1234567",
						"initObserver: opera" + response.apiResponseModel?.data?.secondarySimOperator
					)
				}

				// Errors only dismiss the loading animation; no message is shown from this branch,
				// and other states are ignored.
				State.ERROR -> {
					(activity as NewVehicleActivity).loadingAnimation.dismiss()
				}

				else -> {}
			}
		}
	}

	private fun submitDevice() {
		// Checked in list order, stopping at the first empty value: with both IMEI and SIM empty,
		// only the IMEI message appears.
		val requiredFields = listOf(
			Pair(binding.etImei.text.toString().trim().toString(), R.string.please_enter_device_imei),
			Pair(
				binding.etSimNumber.text.toString().trim().toString(),
				R.string.please_enter_sim_no
			)
		)

		for ((value, messageResId) in requiredFields) {
			if (TextUtils.isEmpty(value)) {
				showToastResource(messageResId)
				return
			}
		}

		// Tests the raw, untrimmed text, so "123 " passes the trimmed emptiness check but is
		// rejected here.
		if (binding.etImei.text.contains(" ")) {
			Toast.makeText(
				context,
				getString(R.string.imei_not_contain_space),
				Toast.LENGTH_SHORT
			).show()
			return
		}

		// Only ASCII letters and digits pass, e.g. "AB-12" fails; the pattern also accepts an
		// empty string, but the first check has already ruled that out.
		val pattern = Regex("^[a-zA-Z0-9]*\$")

		if (!pattern.matches(binding.etImei.text.toString())) {
			Toast.makeText(
				context,
				getString(R.string.imei_not_contain_special_char),
				Toast.LENGTH_SHORT
			).show()
			return
		}

		// Check if user has client create authority
		if (binding.clientSelectLayout.visibility == View.VISIBLE &&
			TextUtils.isEmpty(binding.tvSelectClient.text.toString())
		) {
			showToastResource(R.string.select_client)
			return
		}
		// IMEI and SIM numbers are trimmed, and the selector texts are mapped back through the
		// enum lookups, so the displayed texts must match those enums' UI values; the client is
		// sent as its displayed text.
		val device = Device()
		device.imei = binding.etImei.text.toString().trim()
		device.simno = binding.etSimNumber.text.toString().trim()
		device.secondarySimno = binding.etSimNumberSecond.text.toString().trim()
		device.type = DeviceTypes.getByUiValueWithoutPort(binding.tvSelectDeviceType.text.toString())
		device.client = binding.tvSelectClient.text.toString()
		device.operator = SimOperatorTypes.getByUiValue(binding.tvSelectSimOperatorType.text.toString())
		device.secondaryOperator =
			SimOperatorTypes.getByUiValue(binding.tvSecondSelectSimOperatorType.text.toString())
		device.acPositive = binding.cbAcConnected.isChecked
		device.active = binding.cbActive.isChecked
		device.ignitionWirePositive = binding.cbIgnitionWireConnected.isChecked
		device.ignitionNotConnected = binding.cbIgnitionWireNot.isChecked
		// Video details are validated and attached only while the video switch is on; username and
		// password may be empty, and these fields are not trimmed.
		if (binding.switchVideoBtn.isChecked) {
			// Validate video device fields
			if (TextUtils.isEmpty(binding.etVideoDeviceImei.text)) {
				val message = getString(R.string.please_enter_video_device_imei)
				showToast(message)
				return
			}

			if (TextUtils.isEmpty(binding.tvSelectVideoDeviceType.text)) {
				val message = getString(R.string.please_select_video_device_type)
				showToast(message)
				return
			}

			val videoDevice = VideoDevice()
			videoDevice.videoImei = binding.etVideoDeviceImei.text.toString()
			videoDevice.videoType = binding.tvSelectVideoDeviceType.text.toString()
			videoDevice.userName = binding.etVideoDeviceUsername.text.toString()
			videoDevice.password = binding.etVideoDevicePassword.text.toString()
			device.isVideoDeviceCheck = true
			device.videoDevice = videoDevice
		}

		if (binding.switchAttendanceBtn.isChecked) {
			// A RadioGroup reports -1 when no button is checked, which blocks the submit.
			val selectedId = binding.attendanceRadioGroup.checkedRadioButtonId
			if (selectedId == -1) {
				showToastResource(R.string.attendance_type)
				return
			}
			val selectedRadioButton = binding.attendanceRadioGroup.findViewById<RadioButton>(
				selectedId
			)
			device.isAttendance = true
			// The checked button's label is mapped back through AttendanceType, so the radio
			// labels must match its UI values.
			device.attendanceType =
				AttendanceType.getValueByUiValue(selectedRadioButton.text.toString())
		}
		if (binding.switchTimezoneBtn.isChecked) {
			// Only a selected item equal to "-" gives NEGATIVE; any other item, including no
			// selection, counts as POSITIVE.
			val signSetting =
				if (binding.spinnerPlusorMinus.selectedItem == "-") "NEGATIVE" else "POSITIVE"
			val timezoneMinutes =
				parseTimezoneOffset(binding.etHours, binding.etMinutes, signSetting)
			// A null result means parseTimezoneOffset has already shown the reason, so the submit
			// just stops.
			if (timezoneMinutes == null) {
				return
			}
			device.timezoneSetting = timezoneMinutes
		}

		// Reached only after every enabled check passes; the outcome arrives through the
		// deviceResponse observer.
		viewModel.saveDevice(device)
	}

	private fun showConfirmDialog(
		viewToCheck: CheckBox?,
		viewToUncheck: CheckBox?,
		message: String
	) {
		val inflater = LayoutInflater.from(context)
		val view = inflater.inflate(R.layout.custom_alert_layout, null)

		// The dialog cannot be cancelled, so only its two buttons close it and decide the checkbox
		// state.
		val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
		builder.setView(view)
		builder.setCancelable(false)

		val dialog = builder.create()

		val title = view.findViewById<TextView>(R.id.dialogTitle)
		val desc = view.findViewById<TextView>(R.id.dialogMessage)
		val yesBtn = view.findViewById<Button>(R.id.positiveButton)
		val noBtn = view.findViewById<Button>(R.id.negativeButton)

		title.setText(context?.getString(R.string.confirm))
		desc.setText(message)

		yesBtn.setOnClickListener {
			onConfirmClicked(viewToCheck, viewToUncheck, dialog, it)
		}

		noBtn.setOnClickListener { onCancelClicked(viewToCheck, dialog, it) }

		dialog.show()
	}

	private fun onConfirmClicked(
		viewToCheck: CheckBox?,
		viewToUncheck: CheckBox?,
		dialog: AlertDialog,
		it: View
	) {
		// These assignments happen after the listener has cleared its touch flag, so they fire no
		// further confirmation dialogs.
		viewToCheck?.isChecked = true
		viewToUncheck?.isChecked = false
		dialog.dismiss()
	}

	private fun onCancelClicked(viewToCheck: CheckBox?, dialog: AlertDialog, it: View) {
		viewToCheck?.isChecked = false
		dialog.dismiss()
	}

	/**
	 * Returns a signed total in minutes, or null after showing a toast. Example: hours "5",
	 * minutes "30", sign NEGATIVE gives -(5*60+30) = -330. The upper limits checked are 23 hours
	 * and 59 minutes, and non-numeric text fails too.
	 */
	private fun parseTimezoneOffset(
		intervalHours: EditText?,
		intervalMinutes: EditText?,
		signSetting: String?
	): Int? {
		val hoursText = intervalHours?.text.toString()
		val minutesText = intervalMinutes?.text.toString()

		if (isEmptyText(hoursText)) {
			val message = getString(R.string.enter_valid_timezone_hours)
			showToast(message)
			return null
		}
		if (isEmptyText(minutesText)) {
			val message = getString(R.string.enter_valid_timezone_minutes)
			showToast(message)
			return null
		}

		val hours = hoursText.toIntOrNull()
		val minutes = minutesText.toIntOrNull()

		if (hours == null || hours > 23) {
			val message = getString(R.string.enter_valid_hours)
			showToast(message)
			return null
		}

		if (minutes == null || minutes > 59) {
			val message = getString(R.string.enter_valid_mints)
			showToast(message)
			return null
		}

		val total = hours * 60 + minutes
		return if (signSetting?.equals("NEGATIVE", ignoreCase = true) == true) -total else total
	}

	private fun isEmptyText(value: String?): Boolean {
		// No trimming is done, so "  " counts as filled and is then rejected by the numeric check.
		return value == null || value.length == 0
	}

	private fun showToastResource(resourceId: Int) {
		Toast.makeText(context, getString(resourceId), Toast.LENGTH_SHORT).show()
	}

	private fun showToast(message: String) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
	}

	private fun setClientData(popupWindow: PopupWindow) {
		val clientSet = PrefUtils.getSelectedClientSet()
		// A missing client set gives an empty list, which makes the popup show its no-record text
		// instead of the list.
		val clients = clientSet?.toList() ?: emptyList()

		setupSearchPopupList(popupWindow, clients) { selectedItem ->
			binding.tvSelectClient.text = selectedItem
		}
	}

	private fun setDeviceTypeData(popupWindow: PopupWindow) {
		val deviceTypes = DeviceTypes.getDeviceTypes()

		setupSearchPopupList(popupWindow, deviceTypes) { selectedItem ->
			binding.tvSelectDeviceType.text = selectedItem
		}
	}

	/**
	 * Each call replaces the adapter, the query listener and the item-click listener, so the
	 * shared popup acts only on the list from the most recent selector.
	 */
	private fun setupSearchPopupList(
		popupWindow: PopupWindow,
		items: List<String>,
		onItemClick: (String) -> Unit
	) {
		// Initialize components
		UiUtils.populateListView(items, this.listView)

		val emptyView = popupWindow.contentView.findViewById<TextView?>(R.id.no_record_found)

		if (items.isEmpty()) {
			listView?.visibility = View.GONE
			emptyView?.visibility = View.VISIBLE
		} else {
			listView?.visibility = View.VISIBLE
			emptyView?.visibility = View.GONE

			val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, items)


			// Clears focus and hides the close button every time the list is refilled.
			searchView?.clearFocus()
			val searchCloseBtn =
				searchView?.findViewById<ImageView>(R.id.search_close_btn)
			searchCloseBtn?.visibility = View.GONE

			listView?.adapter = adapter

			searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String?): Boolean {
					return false
				}

				override fun onQueryTextChange(newText: String?): Boolean {
					// Filtering runs asynchronously, and its completion count switches between the
					// list and the empty text. Returning false lets SearchView keep its default
					// handling.
					adapter.filter.filter(newText) { count ->
						if (count == 0) {
							listView?.visibility = View.GONE
							emptyView?.visibility = View.VISIBLE
						} else {
							listView?.visibility = View.VISIBLE
							emptyView?.visibility = View.GONE
						}
					}
					return false
				}
			})

			// Handle item click
			listView?.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
				handleItemClick(
					onItemClick,
					adapter,
					popupWindow,
					parent,
					view,
					position,
					id
				)
			}
		}
	}

	@SuppressLint("RestrictedApi")
	@Suppress("UNCHECKED_CAST")
	private fun handleItemClick(
		onItemClick: (String) -> Unit,
		adapter: ArrayAdapter<String>,
		popupWindow: PopupWindow,
		parent: AdapterView<*>?,
		view: View?,
		position: Int,
		id: Long
	) {
		// Reads from the adapter, which holds the filtered items, so the position maps to what is
		// visible: filtering ["A","B"] by "B" makes position 0 give "B".
		val clickedItem = adapter.getItem(position).toString()

		onItemClick(clickedItem)

		popupWindow.dismiss()
	}

	private fun setSimOperatorData(popupWindow: PopupWindow) {
		val simTypes = SimOperatorTypes.getOperatorTypes()
		setupSearchPopupList(popupWindow, simTypes) { selectedItem ->
			binding.tvSelectSimOperatorType.text = selectedItem
		}
	}

	private fun setSecondarySimOperatorData(popupWindow: PopupWindow) {
		val simTypes = SimOperatorTypes.getOperatorTypes()
		setupSearchPopupList(popupWindow, simTypes) { selectedItem ->
			binding.tvSecondSelectSimOperatorType.text = selectedItem
		}
	}

	private fun setVideoDeviceTypeData(popupWindow: PopupWindow) {
		val videoDeviceTypes = VideoDeviceTypes.getDeviceTypes()
		setupSearchPopupList(popupWindow, videoDeviceTypes) { selectedItem ->
			binding.tvSelectVideoDeviceType.text = selectedItem
		}
	}

	private fun selectAndDismiss(
		popupWindow: PopupWindow,
		listPopulator: (PopupWindow) -> Unit,
		anchorView: TextView
	) {
		// The list is filled before the popup is shown, so it opens with the current items.
		listPopulator(popupWindow)
		UiUtils.showPopupBelow(popupWindow, anchorView)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Only a context that implements AccessSavedListener becomes the save callback.
		if (context is AccessSavedListener) {
			this.callback = context
		}
	}

	private fun onBarcodeResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data
			// A missing extra yields null, and setText treats null as empty text, so the field is
			// cleared.
			val barcodeValue = data?.getStringExtra("barcode")
			binding.etImei.setText(barcodeValue)
		}
	}

	/**
	 * A tap-up whose X falls within the width of the right compound drawable (index 2) opens
	 * the barcode scanner. Returning true consumes that tap; other taps go to the field.
	 */
	private fun onBarcodeTouch(view: View?, event: MotionEvent): Boolean {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if ((event.getX() >= ((binding.etImei.getWidth() - binding.etImei.getCompoundDrawables()
					.get(2).getBounds().width())))
			) {
				// Launched through startForResult, so the scanned value comes back in
				// onBarcodeResult.
				val intent: Intent = Intent(getContext(), ScannedBarcodeActivity::class.java)
				startForResult.launch(intent)
				return true
			}
		}
		return false
	}

	/**
	 * isUserTouching is raised by any touch on the five buttons and cleared after the next check
	 * change is handled, so changes made in code, such as those from the dialog, are not acted on.
	 */
	private inner class SwitchChangeListener : CompoundButton.OnCheckedChangeListener,
		View.OnTouchListener {
		private var isUserTouching: Boolean = false

		override fun onCheckedChanged(
			compoundButton: CompoundButton,
			isChecked: Boolean
		) {
			if (isUserTouching) {
				when (compoundButton.id) {
					// A user tick is undone at once; the dialog's Yes ticks it again and unticks
					// the other ignition box, so the two boxes change together only through
					// confirmation.
					R.id.cb_ignition_wire_connected -> if (binding.cbIgnitionWireConnected.isChecked) {
						binding.cbIgnitionWireConnected.isChecked = false
						showConfirmDialog(
							binding.cbIgnitionWireConnected, binding.cbIgnitionWireNot,
							getString(R.string.ignotion_wire_connected)
						)
					}

					R.id.cb_ignition_wire_not -> if (binding.cbIgnitionWireNot.isChecked) {
						binding.cbIgnitionWireNot.isChecked = false
						showConfirmDialog(
							binding.cbIgnitionWireNot, binding.cbIgnitionWireConnected,
							getString(R.string.ignition_wire_not_connected)
						)
					}

					R.id.switch_attendance_btn -> if (binding.switchAttendanceBtn.isChecked) {
						binding.attendanceRadioGroup.visibility = View.VISIBLE
					} else {
						// Clearing the selection means re-enabling attendance requires a new
						// choice, or submitDevice sees -1.
						binding.attendanceRadioGroup.clearCheck()
						binding.attendanceRadioGroup.visibility = View.GONE
					}

					R.id.switch_timezone_btn -> {
						binding.timezoneLayout.visibility =
							if (binding.switchTimezoneBtn.isChecked) View.VISIBLE else View.GONE
					}

					R.id.switch_video_btn -> {
						if (binding.switchVideoBtn.isChecked) {
							binding.videoDevicImeiLayout.visibility = View.VISIBLE
						} else {
							binding.videoDevicImeiLayout.visibility = View.GONE
						}
					}
				}
				// Reset after each handled change. The nested change from setting isChecked =
				// false above runs while the flag is still set, but it matches no ticked branch
				// and does nothing.
				isUserTouching = false
			}
		}

		override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
			isUserTouching = true
			// Returning false leaves the touch to the button, so it still toggles normally.
			return false
		}
	}


	private fun setupPasswordToggle() {
		binding.etPassword.setOnTouchListener { _, event ->
			onPasswordTouch(binding.etPassword, event)
		}
	}

	private fun onPasswordTouch(view: View?, event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_UP) {
			// Index 2 of compoundDrawables is the right-hand drawable; the tap must land within
			// its width from the right edge.
			val drawableEnd = 2 // right drawable
			if (event.x >= (binding.etPassword.width -
						binding.etPassword.compoundDrawables[drawableEnd].bounds.width())
			) {

				// When the text is currently masked, the mask is removed and the eye-on icon is
				// shown; otherwise the mask is restored with the eye-off icon.
				val isVisible = binding.etPassword.transformationMethod is
						PasswordTransformationMethod

				val newDrawableRes = if (isVisible) {
					binding.etPassword.transformationMethod = null
					R.drawable.ic_eye_on    // eye icon (show)
				} else {
					binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
					R.drawable.ic_eye_off   // eye-slash icon (hide)
				}

				val drawable = ContextCompat.getDrawable(requireContext(), newDrawableRes)
				drawable?.let {
					// The new icon is tinted and set as the end drawable, replacing the previous
					// one.
					DrawableCompat.setTint(
						it,
						ContextCompat.getColor(requireContext(), R.color.eye_icon_color)
					)
					binding.etPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
				}

				// Moves the cursor to the end of the text after the toggle.
				binding.etPassword.text?.let { password ->
					binding.etPassword.setSelection(password.length)
				}
			}
		}
		// Returns false even after a toggle, so the field still handles the tap itself.
		return false
	}
}
