package com.renlavel.gps.tracker.geofence

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkable.list.GeofenceListCallback
import app.checkable.list.GeofenceNamesAdapter
import app.databinding.GeofenceNameListBinding
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.GeoDetailData
import com.rytmap.gps.R

/**
 * The drawer's geofence list: loads the user's geofences and POIs, shows them searchable (the
 * search is in BaseGeofenceListActivity), opens the editor on a tap and an empty editor from the
 * add button. The list is reloaded on each resume, so a saved or deleted geofence shows at once.
 */
class GeofenceNameListActivity : GeofenceNameListBaseActivity(), GeofenceListCallback {
    private lateinit var viewModel: GeofenceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofenceNameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(binding.toolbar.toolbar, getString(R.string.geofence))
        callback = this
        binding.geofenceNameListView.layoutManager = LinearLayoutManager(this)
        binding.btnAddGeofence.setOnClickListener {
            startActivity(Intent(this, GeofenceActivity::class.java))
        }
        viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        viewModel.getGeofences().observe(this) { result ->
            when (result.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val list = result.apiResponseModel?.data ?: emptyList()
                    items = list
                    adapter = GeofenceNamesAdapter(this, list, selectedGeofence?.id ?: "")
                    binding.geofenceNameListView.adapter = adapter
                    updateItems(list)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadGeofences()
    }

    override fun updateItems(items: List<GeoDetailData>) {
        binding.noRecordFound.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
