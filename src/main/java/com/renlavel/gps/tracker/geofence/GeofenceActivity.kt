/*
 * Drives the geofence editing screen: onCreate inflates the binding, then sets up the toolbar,
 * bottom sheet, map fragment, view model, spinners and button listeners, and finally observes the
 * view model's save, delete and geofence-item results. Listeners and menu actions change state
 * held by GeofenceBaseActivity (geoJsonType, latLngList, radius, centerLatLng, assigneeType,
 * selectedItems), which the drawing and save code then reads. Spinner listeners act only after a
 * touch, so selections made while the screen is being built are ignored. The assignee button hands
 * the selectable ids and the already selected ids to VehicleSelectionDialog, with this activity as
 * its callback.
 */
package com.renlavel.gps.tracker.geofence

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import adapter.CheckableListAdapter
import databinding.ActivityGeofenceBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.GeoJsonTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.util.PrefUtils

class GeofenceActivity : GeofenceBaseActivity() {
    private var mapFragment: SupportMapFragment? = null


    /**
     * Adds a hint and a SearchQueryListener to the search action view; returning true makes the
     * menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofence_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        val searchhint = resources.getString(R.string.geofenceNameList_searchView_hint)
        searchView.queryHint = searchhint
        searchView.setOnQueryTextListener(SearchQueryListener())
        return true
    }

    // All ids that can be picked for the current assignee type
    private val selectedIds: Set<*>?
        get() {
            // For VEHICLE it is the keys of PrefUtils.getKeysAndOuids(), for GROUP a new set of
            // groupMap's values, for CLIENT and TRANSPORTER the PrefUtils sets, and for any other
            // type an empty set; the click handler passes it to the dialog's data list.
            return when (assigneeType) {
                AssigneeTypes.VEHICLE -> {
                    PrefUtils.getKeysAndOuids().keys
                }

                AssigneeTypes.GROUP -> {
                    HashSet(groupMap.values)
                }

                AssigneeTypes.CLIENT -> {
                    PrefUtils.getSelectedClientSet()
                }

                AssigneeTypes.TRANSPORTER -> {
                    PrefUtils.getSelectedTransporterKeys()
                }

                else -> {
                    HashSet<Any>()
                }
            }

        }

    // Ids of the currently selected items for the current assignee type
    private val filteredIds: HashSet<*>?
        get() {
            // VEHICLE keeps the vehicleMap entries whose value is in selectedItems and returns
            // their keys, e.g. {"k1"->"A", "k2"->"B"} with selectedItems {"B"} gives {"k2"}; GROUP
            // keeps the groupMap entries whose key is in selectedItems and returns their values;
            // other types return the selectedItems set object itself.
            return when (assigneeType) {
                AssigneeTypes.VEHICLE -> {
                    val hashMap = vehicleMap
                    val filteredMap = hashMap.filterValues {
                        val seletectedSet = selectedItems
                        seletectedSet.contains(it)
                    }
                    val filteredKeys = filteredMap.keys
                    HashSet(filteredKeys)
                }

                AssigneeTypes.GROUP -> {
                    val hashMap = groupMap
                    val filteredMap = hashMap.filterKeys {
                        val seletectedSet = selectedItems
                        seletectedSet.contains(it)
                    }
                    val filteredValues = filteredMap.values
                    HashSet(filteredValues)

                }

                else -> {
                    selectedItems
                }
            }

        }

    private fun setupSpinners() {
        binding.infoLayout.spinnerPlaceType.adapter = CheckableListAdapter(
            this,
            PlaceType.getUiValues(this@GeofenceActivity),
            true
        )
        // Labels are added in GeoJsonTypes declaration order, and only for circle, polygon and
        // rectangle; GeoTypeListener maps positions 0, 1 and 2 to CIRCLE, POLYGON and RECTANGLE,
        // so this list must keep that order.
        val geofenceNames = ArrayList<String>()
        for (geoJsonType in GeoJsonTypes.values()) {
            if (geoJsonType === GeoJsonTypes.CIRCLE) geofenceNames.add(getString(R.string.circle))
            if (geoJsonType === GeoJsonTypes.POLYGON) geofenceNames.add(getString(R.string.polygon))
            if (geoJsonType === GeoJsonTypes.RECTANGLE) geofenceNames.add(
                getString(
                    R.string.rectangle
                )
            )
        }
        binding.infoLayout.spinnerGeoType.adapter =
            CheckableListAdapter(this, geofenceNames, false)
        // Uses the same assigneeTypeNames list that AssigneeTypeListener indexes, so a spinner
        // position always matches an entry.
        binding.infoLayout.spinnerAssigneeType.adapter =
            ArrayAdapter<Any>(this, R.layout.geofence_spinner_item, assigneeTypeNames)
        binding.infoLayout.spinnerPlaceType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Nearby places are reloaded only once a centre exists; the menu's cancel action
                // sets it back to null.
                val latLng: LatLng? = centerLatLng
                if (latLng != null) showNearbyPlaces(latLng)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * One instance serves as both the touch and the selection listener on the geo-type spinner, so
     * the touch callback arms the flag that the selection callback checks.
     */
    inner class GeoTypeListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
        // Only react to selections made by the user, not the initial one
        private var touched = false
        override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (touched) {
                when (position) {
                    0 -> {
                        // Circle shows the radius seek bar and clears the drawing; the polygon and
                        // rectangle branches hide the seek bar and also empty latLngList.
                        binding.seekBarRadius.visibility = View.VISIBLE
                        drawingManager?.clear()
                        geoJsonType = GeoJsonTypes.CIRCLE
                    }

                    1 -> {
                        binding.seekBarRadius.visibility = View.GONE
                        geoJsonType = GeoJsonTypes.POLYGON
                        latLngList?.clear()
                        drawingManager?.clear()
                    }

                    2 -> {
                        binding.seekBarRadius.visibility = View.GONE
                        geoJsonType = GeoJsonTypes.RECTANGLE
                        latLngList?.clear()
                        drawingManager?.clear()
                    }
                }
            }
        }

        override fun onNothingSelected(parentView: AdapterView<*>?) {}
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            touched = true
            // Returning false leaves the touch unconsumed, so the spinner still opens normally.
            return false
        }

    }

    inner class AssigneeTypeListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (touched) {
                // The new type must be set before the reset and refresh below, since they run for
                // the current assigneeType.
                assigneeType = AssigneeTypes.getTypeByValue(this@GeofenceActivity, assigneeTypeNames[position] as String)
                resetAssigneeSelection()
                selectedItems.clear()
                refreshAssigneeView()
            }
        }

        // Only react to selections made by the user, not the initial one
        private var touched = false
        override fun onNothingSelected(parentView: AdapterView<*>?) {}
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            touched = true
            return false
        }
    }

    private fun setupBottomSheet() {
        val sheetBehavior = BottomSheetBehavior.from(binding.infoLayout.bottomSheetLayout)
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior.addBottomSheetCallback(GeofenceBottomSheetCallback())

    }

    /**
     * Order matters: binding must be assigned before setupToolbar and setupBottomSheet read it,
     * and viewModel before the observers are added.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeofenceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupToolbar()
        checkLocationPermission(this)
        setupBottomSheet()

        // Expects the intent extra to hold the geofence as JSON; with no extra, Gson returns null
        // for geoDetailData.
        geoDetailData = Gson().fromJson(
            getIntent().getStringExtra("selected geofence data"),
            GeoDetailData::class.java
        )
        binding.infoLayout.bottomSheetContent.setFocusableInTouchMode(true)
        // A fresh empty list is in place before any map callback adds points to it.
        latLngList = ArrayList<LatLng>()
        mapFragment =
            (supportFragmentManager.findFragmentById(R.id.myMap) as SupportMapFragment?)


        mapFragment?.getMapAsync(this)
        Log.d("oncreate", "oncreate")

        viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)

        // Each listener is registered for both touch and selection on its spinner, so its own
        // touched flag controls it.
        val geoTypeListener = GeoTypeListener()
        val assigneeTypeListener = AssigneeTypeListener()

        binding.infoLayout.spinnerGeoType.setOnTouchListener(geoTypeListener)
        binding.infoLayout.spinnerGeoType.onItemSelectedListener = geoTypeListener
        binding.infoLayout.spinnerAssigneeType.onItemSelectedListener = assigneeTypeListener
        binding.infoLayout.spinnerAssigneeType.setOnTouchListener(assigneeTypeListener)


        binding.infoLayout.btnSelectAssignee.setOnClickListener(View.OnClickListener {
            // Guard against opening the selection dialog more than once
            if (isBusy) return@OnClickListener
            isBusy = true
            mDialog = VehicleSelectionDialog.newInstance() // instantiate the dialog
            // A null from either getter falls back to an empty set, so the dialog never receives
            // null.
            mDialog?.setDataList(selectedIds ?: HashSet<Any>())
            mDialog?.setAssigneeType(assigneeType)
            mDialog?.setSelectedItems(filteredIds ?: HashSet<Any>())
            mDialog?.setCallback(this)
            mDialog?.show(supportFragmentManager, "vehicleDialog")
        })

        binding.seekBarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Radius in steps of 100, never below 100
                radius = progress * 100
                if (radius < 100) radius = 100
                drawCircle()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.btnSearch.setOnClickListener(View.OnClickListener {
            // An empty search field shows a toast, and no search runs.
            if (binding.etSearch.text.length == 0) {
                Toast.makeText(this, getString(R.string.enter_loc), Toast.LENGTH_LONG)
                    .show()
                return@OnClickListener
            }
            searchLocation(binding.etSearch.text.toString())
        })
        setupSpinners()

        // Load Geofence Items

        if (PrefUtils.getAuthorities()
                ?.contains(Authorities.ROLE_TRANSPORTER.toString()) == false &&
            PrefUtils.getAuthorities()
                ?.contains(Authorities.ROLE_TEMPUSER.toString()) == false
        ) {
            viewModel.loadGeofenceItems()
        }

        // Add Observers
        viewModel.saveState.observe(this, Observer { result ->
            when (result.state) {
                State.LOADING ->                     // Show loading bar
                    loader.show()
                State.SUCCESS -> {
                    // Hide loading bar
                    loader.hide()
                    Toast.makeText(this, "Save Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
                State.ERROR -> {
                    // Hide loading bar
                    loader.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        })

        // Same flow as the save observer, but it reacts to delete results and shows a different
        // message.
        viewModel.deleteState.observe(this, Observer { result ->
            when (result.state) {
                State.LOADING ->                     // Show loading bar
                    loader.show()
                State.SUCCESS -> {
                    // Hide loading bar
                    loader.hide()
                    Toast.makeText(this, "Updated Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
                State.ERROR -> {
                    // Hide loading bar
                    loader.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        })
        // Add Observers
        viewModel.geofenceItems.observe(this, Observer { result ->
            when (result.state) {
                State.SUCCESS -> {
                    geofenceItemMap = result.apiResponseModel?.data as Map<String, String>
                }
                State.ERROR -> {
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle(getString(R.string.geofence))
        // The navigation icon closes the screen in the same way as up navigation.
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { v -> onToolbarBack(v) }
    }

    private fun onToolbarBack(v: View) {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Static state, so one busy flag covers all instances of the activity.
     */
    companion object {
        private var isBusy = false
        fun setDialogShowing(isBusy: Boolean) {
            GeofenceActivity.isBusy = isBusy
        }
    }

    /**
     * Cancel clears the drawing and its points, hides the radius bar and drops the centre, so
     * place-type changes stop reloading nearby places; both actions still fall through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.geofence_title_save_btn -> {
                saveGeofence()
            }

            R.id.geofence_title_cancel_btn -> {
                drawingManager?.clear()
                latLngList?.clear()
                this.binding.seekBarRadius.setVisibility(View.GONE)
                centerLatLng = null
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
