/*
 * Shows a vehicle's document vault as a grid of images, with Amazon S3 as a fallback source for
 * images that fail to load. onCreate sets up S3 credentials and a TransferUtility, reads the
 * vehicle number and vault name from the intent, restores the saved client details and starts
 * observing the view model. A later call to loadVault fetches the vault, and on success the grid
 * list is rebuilt from the vault's fields and handed to the adapter. The adapter reports clicks
 * and failed image loads back through GridItemListener.
 */
package com.renlavel.gps.tracker.vault

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.base.BaseActivity2

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GridViewItem
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.Vault
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.PrefUtils

import java.io.File

abstract class VaultBaseActivity : BaseActivity2(), GridItemAdapter.GridItemListener {

    lateinit var viewModel: VaultViewModel
    private var userData: UserClientData? = null
    /**
     * Shared between populateGrid and the adapter; it is cleared before each rebuild so that a
     * repeated fetch does not append items twice.
     */
    var gridItems: MutableList<GridViewItem>? = null
    var imageAdapter: GridItemAdapter? = null

    private var s3Client: AmazonS3? = null
    private var transferUtility: TransferUtility? = null
    var vault: Vault? = null

    /**
     * Holds only the most recent download target, because each failed image load overwrites it.
     */
    private var downloadFile: File? = null
    private var bucketName: String = "tb-image"

    private var vehicleNo: String? = null
    private var vaultName: String? = null

    private fun observeViewModel() {
        // loadingAnimation and handleApiError are inherited; every state except LOADING, SUCCESS
        // and ERROR is ignored.
        viewModel.fetchResult.observe(this) { response: ViewModelsResponse<*> ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // If the response or its data is null, vault becomes null and populateGrid
                    // adds only the add tile.
                    vault = (response.apiResponseModel as ApiResponseModel<*>?)?.data as Vault?
                    gridItems?.clear()
                    populateGrid()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    override fun onItemClicked(model: GridViewItem?) {
        // The item travels as a JSON string, so the detail screen must parse it back with Gson.
        startActivity(Intent(this, VaultItemDetailActivity::class.java).putExtra(AppConstants.transferableModelKey, Gson().toJson(model)))
    }

    override fun onPlusClicked() {
        val intent = Intent(this, VaultImageUploadActivity::class.java)
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNo)
        // The vault name is sent under the vehicle-id key, the same key onCreate reads it from.
        intent.putExtra(AppConstants.vehicleIdKey, vaultName)
        intent.putExtra(AppConstants.transferableModelKey, vault)
        startActivity(intent)
    }

    override fun onImageLoadFailed(thisModel: String?) {
        // With username "u1" and thisModel "a.jpg", the S3 key is "u1/a.jpg" and the file lands at
        // cacheDir/u1/a.jpg, mirroring the keys populateGrid builds.
        val key = "${userData?.username}/$thisModel"
        val file = File(cacheDir, key)
        downloadFile = file
        val transferObserver =
            transferUtility?.download(bucketName, key, file)
        transferObserver?.setTransferListener(object : TransferListener {
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                AppLogger.error("Downloading progress changed--------------")
            }

            override fun onStateChanged(id: Int, state: TransferState) {
                AppLogger.error("Downloading----------------")

                // Only a completed download refreshes the adapter; progress and errors are just
                // logged.
                if (TransferState.COMPLETED == state) {
                    imageAdapter?.notifyDataSetChanged()
                }
            }

            override fun onError(id: Int, ex: Exception) {
                AppLogger.error("Error in Downloading--------")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Credentials must come first, because initTransferUtility builds on s3Client and would
        // otherwise receive null.
        initCredentials()
        initTransferUtility()
        viewModel = ViewModelProvider(this).get(VaultViewModel::class.java)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vaultName = intent.getStringExtra(AppConstants.vehicleIdKey)
        userData = Gson().fromJson(PrefUtils.getClientDetail(), UserClientData::class.java)
        gridItems = ArrayList()
        imageAdapter = GridItemAdapter(this)
        observeViewModel()
    }

    fun setS3Client(credentialsProvider: CognitoCachingCredentialsProvider) {
        // Create an S3 client
        s3Client = AmazonS3Client(credentialsProvider)

        // Set the region of your S3 bucket
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
    }

    /**
     * Requires onCreate to have run, since vaultName is read from the intent there.
     */
    fun loadVault() {
        viewModel.fetchVault(vaultName)
    }

    fun initCredentials() {
        setS3Client(
            CognitoCachingCredentialsProvider(
                applicationContext,
                "ap-south-1:00000000-0000-0000-0000-000000000000",  // Identity pool ID
                Regions.AP_SOUTH_1
            )
        )
    }

    /**
     * Each non-null document field becomes a tile keyed "username/value", followed by one tile per
     * entry in other, so the keys line up with the S3 keys used in onImageLoadFailed.
     */
    fun populateGrid() {
        if (vault?.pollution != null) {
            gridItems?.add(GridViewItem(userData?.username + "/" + vault?.pollution, "Pollution", 1))
        }
        if (vault?.insurance != null) {
            gridItems?.add(GridViewItem(userData?.username + "/" + (vault?.insurance ?: 0), "Insurance", 1))
        }
        if (vault?.roadTax != null) {
            gridItems?.add(GridViewItem(userData?.username + "/" + (vault?.roadTax ?: 0), "RoadTax", 1))
        }
        if (vault?.fitness != null) {
            gridItems?.add(GridViewItem(userData?.username + "/" + (vault?.fitness ?: 0), "Fitness", 1))
        }
        val other = vault?.other
        if (other != null) {
            for (key in other) {
                gridItems?.add(GridViewItem(userData?.username + "/" + key, key, 1))
            }
        }
        // The add tile is appended only while there are fewer than 10 items: 4 documents and 3
        // others give 7 tiles plus the add tile, while 10 or more get no add tile.
        if ((gridItems?.size ?: 0) < 10) {
            val addItem = GridViewItem(2)
            gridItems?.add(addItem)
        }

        if ((gridItems?.size ?: 0) > 0) {
            imageAdapter?.setItems(gridItems)
        } else {
            Toast.makeText(this, "not available images", Toast.LENGTH_SHORT).show()
        }
    }

    fun initTransferUtility() {
        transferUtility = TransferUtility(s3Client, applicationContext)
    }
}
