/*
 * Shows and edits the profile of one tracked vehicle. On creation it builds the type and
 * loading-status spinners, reads the saved map from vehicle number to ouid, and loads the first
 * vehicle through ProfileViewModel. The vehicle picker popup loads whichever entry the user taps.
 * Two LiveData observers drive the screen: vehicle results fill the form, and a successful update
 * rewrites the saved map and closes the activity. The update button validates the form in a fixed
 * order, builds a VehicleProfileUpdate and hands it to the view model.
 */
package com.renlavel.gps.tracker.profile

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.VehicleProfileBinding
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.LoadingStatus
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleProfileUpdate
import com.renlavel.gps.tracker.util.PrefUtils

class VehicleProfileActivity : HiltVehicleProfileBaseActivity(),
    View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Localized vehicle type labels in spinner order; populateFields looks positions up in this
     * list, so it must be the same list the spinner adapter shows.
     */
    private var vehicleTypes: MutableList<String>? = null
    private var loadingStatuses: List<String>? = null
    lateinit var binding: VehicleProfileBinding
    /**
     * Maps vehicle number to ouid. Its keys fill the picker, and its values are what loadVehicle
     * receives.
     */
    lateinit var keysAndvalues: MutableMap<String, String>
    lateinit var viewModel: ProfileViewModel
    private var adapter: ArrayAdapter<String>? = null
    private var selectedItem: String? = null
    private var searchBox: EditText? = null
    private var suggestionList: ListView? = null
    var searchAdapter: ArrayAdapter<String>? = null
        private set
    /**
     * Set from the last VehicleData that arrived and sent as vehicleId on update, so an update
     * always targets the vehicle currently shown.
     */
    private var selectedVehicleId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar(binding.toolbarLayout.myToolbar, getString(R.string.setting_vehicle_profile))
        setupSpinners()

        keysAndvalues = PrefUtils.getKeysAndOuids()
        // The picker list is a copy of the keys taken at creation, so later changes to the map do
        // not reach it.
        val vehiclesList = ArrayList<String>()
        vehiclesList.addAll(keysAndvalues.keys)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        observeViewModel()

        // With no saved vehicles nothing is requested and the form stays empty.
        if(vehiclesList.isNotEmpty()){
            binding.vehiclesSpinnerText.setText(vehiclesList[0])
            selectedItem = vehiclesList[0]
            keysAndvalues[vehiclesList[0]]?.let { viewModel.loadVehicle(it) }
        }

        binding.vehiclesSpinnerText.setOnClickListener {
            showVehicleDropdown(vehiclesList, it)
        }
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btnUpdate.setOnClickListener(this)
    }

    private fun setupSpinners() {
        vehicleTypes = VehicleType.getUiValues(this) as MutableList<String>?
        binding.vehicleTypeSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, vehicleTypes as List<Any?>)

        loadingStatuses = LoadingStatus.getUiValues()
        binding.loadingStateSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, loadingStatuses as List<Any?>)
    }

    private fun populateFields(data: VehicleData) {
        binding.etVehicleName.setText(data.vehicleNo)
        binding.aliasNameInput.setText(data.alias)
        selectedVehicleId = data.vehicleId
        // The stored type is a key, so it is converted to its localized label before its spinner
        // position is looked up.
        vehicleTypes?.indexOf(VehicleType.getKeyToLocalized(this, data.vehicleType))
            ?.let {
                binding.vehicleTypeSpinner.setSelection(it)
            }

        binding.odometerInput.setText(data.odometer.toString())
        binding.mileageInput.setText(data.mileage.toString())
        binding.driverNoInput.setText(data.driverPhoneNo)

        binding.etVehicleOverSpeed.setText(data.overspeed.toString())
        // Loading status is matched directly against the UI values, with no key conversion.
        loadingStatuses?.indexOf(data.loadingStatus)?.let {
            binding.loadingStateSpinner.setSelection(it)
        }
        binding.remark1Input.setText(data.remark)
        binding.remark2Input.setText(data.extraRemark)
    }

    private fun observeViewModel() {
        viewModel.vehicleResult.observe(this, Observer { result ->

            when (result.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val data = result.apiResponseModel?.vehicleDataList
                    if (data != null) {
                        // Only the first entry of the returned list fills the form.
                        data[0]?.let { populateFields(it) }
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        viewModel.updateResult.observe(this, Observer { result ->

            when (result.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {

                    loadingAnimation.hide()
                    val data: VehicleData? = result.apiResponseModel?.data
                    // The old entry is dropped and the returned vehicle number is stored against
                    // its ouid, so a renamed vehicle is listed under its new number. The whole map
                    // is then saved back as JSON.
                    keysAndvalues.remove(selectedItem)
                    data?.ouid?.let { keysAndvalues[data.vehicleNo.toString()] = it }
                    val json = Gson().toJson(keysAndvalues)
                    PrefUtils.setKeyAndOuids(json)

                    Toast.makeText(
                        this, resources.getString(R.string.update_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()

                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedItem = adapter?.getItem(position)
        // The animation is shown before the request, and the vehicleResult observer hides it on
        // success or error.
        loadingAnimation.show()
        keysAndvalues[selectedItem]?.let { viewModel.loadVehicle(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Checks run in this order and stop at the first failure with a toast: odometer as Int,
     * mileage as Double, non-empty vehicle number, no spaces, allowed characters, then overspeed.
     */
    override fun onClick(v: View?) {

        val vNo = binding.etVehicleName.text.toString()
        val alias = binding.aliasNameInput.text.toString()

        // Empty or non-numeric text throws here. For example, "12.5" fails as an Int even though
        // the same text would pass as a mileage below.
        val odometer: Int = try {
            binding.odometerInput.text.toString().toInt()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, getString(R.string.Fill_Odometer_field), Toast.LENGTH_SHORT).show()
            return
        }

        val mileage: Double = try {
            binding.mileageInput.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, getString(R.string.Fill_Mileage_field), Toast.LENGTH_SHORT).show()
            return
        }


        if(TextUtils.isEmpty(vNo)){
            Toast.makeText(this,getString(R.string.Fill_Name),Toast.LENGTH_SHORT).show()
            return
        }
        // Spaces get their own message before the general character check.
        if(binding.etVehicleName.text.contains(" ")){
            Toast.makeText(this,getString(R.string.vehicle_no_not_containWhitespace),Toast.LENGTH_SHORT).show()
            return
        }
        // Only letters, digits, underscore and hyphen are allowed. For example, "MH-12_AB" passes
        // and "AB#1" is rejected.
        if(!Regex("^[a-zA-Z0-9_-]*\$").matches(binding.etVehicleName.text.toString())){
            Toast.makeText(this,getString(R.string.vehicle_profile_not_contain_special_char),Toast.LENGTH_SHORT).show()
            return
        }


        val overSpeedValue = binding.etVehicleOverSpeed.text.toString().toIntOrNull()
        // The accepted range is 40 to 200 inclusive: 40 and 200 pass, while 39 and 201 are
        // rejected.
        if (overSpeedValue != null && (overSpeedValue < 40 || overSpeedValue > 200 )) {
            Toast.makeText(this, getString(R.string.overspeed_range), Toast.LENGTH_SHORT).show()
            return
        }
        if (overSpeedValue == null) {
            Toast.makeText(this, getString(R.string.please_enter_overSpeed), Toast.LENGTH_SHORT).show()
            return
        }

        val request = VehicleProfileUpdate()
        request.vehicleId = selectedVehicleId
        request.newVehicleNo = vNo
        request.newAliasName = alias
        // The spinner shows localized labels, so the chosen label is mapped back to its key before
        // sending.
        request.vehicleType = (VehicleType.getLocalizedTypeToKey(this,binding.vehicleTypeSpinner.selectedItem.toString()))
        request.overspeed = binding.etVehicleOverSpeed.text.toString().toInt()
        // loadingStatus is set only when its spinner is visible; otherwise the request keeps its
        // default value.
        if(binding.loadingStateSpinner.visibility == View.VISIBLE)
        request.loadingStatus = binding.loadingStateSpinner.selectedItem.toString()
        request.driverPhoneNo = binding.driverNoInput.text.toString()
        request.mileage = mileage
        request.remark1 = binding.remark1Input.text.toString()
        request.remark2 = binding.remark2Input.text.toString()

        request.odometer = odometer

        // The updateResult observer hides this animation on success or error.
        loadingAnimation.show()
        viewModel.updateVehicleProfile(request)
    }

    // ---------------- DROPDOWN ----------------

    private fun showVehicleDropdown(
        vehiclesList: ArrayList<String>,
        anchor: View
    ) {
        // A new adapter over the full list is built each time the popup opens, so an earlier
        // search filter does not carry over. VehicleSearchWatcher filters this adapter as the user
        // types.
        searchAdapter = ArrayAdapter(this,
            android.R.layout.simple_list_item_1, vehiclesList)

        val popupView = LayoutInflater.from(this)
            .inflate(R.layout.custom_spinner_layout, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // The popup width is the screen width minus 250 pixels. For example, a screen 1080 pixels
        // wide gives a popup 830 pixels wide.
        popupWindow.width = size.x - 250
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.animationStyle = android.R.style.Animation_Dialog
        popupWindow.showAsDropDown(binding.vehiclesSpinnerText)

        searchBox = popupView.findViewById(R.id.edit_text)
        suggestionList = popupView.findViewById(R.id.list_item)

        suggestionList?.adapter = searchAdapter

        searchBox?.addTextChangedListener(VehicleSearchWatcher(this))

        // The tapped position is resolved through the adapter, which holds the filtered entries.
        // The chosen number is shown in the field, its ouid is loaded, and the popup closes.
        suggestionList?.setOnItemClickListener { _, _, position, _ ->
            binding.vehiclesSpinnerText.setText(searchAdapter?.getItem(position))

            searchAdapter?.getItem(position)?.let {
                selectedItem = it
                keysAndvalues[it]?.let { ouid ->
                    viewModel.loadVehicle(ouid)
                }
            }
            popupWindow.dismiss()
        }
    }


}
