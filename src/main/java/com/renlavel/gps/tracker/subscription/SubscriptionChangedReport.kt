/*
 * Shows a table of subscription-change records for a chosen client and transporter, with live
 * search by vehicle number and export to Excel or PDF. onCreate wires two adapters into the
 * recycler, starts observing the view model and opens the filter dialog. The dialog answers
 * through onClientTransporterSelected, which calls fetchReport, and the observer then fills
 * reportList and the table. A menu choice stores reportExtension before createDocument runs, and
 * the activity-result callback reads it back to pick the exporter. Search narrows only
 * filteredList, while both exports write reportList.
 */
package com.renlavel.gps.tracker.subscription

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.databinding.SubscriptionChangedReportBinding
import dialogs.ReportFilterDialog
import app.report.PlaybackAdapter
import lists.ReportListAdapter
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.UiUtils
import java.util.Locale

class SubscriptionChangedReport: BaseSubscriptionChangedReport(), ReportFilterDialog.FilterSelectionListener {

	lateinit var binding: SubscriptionChangedReportBinding
	lateinit var viewModel: SubscriptionViewModel

	private var reportExtension: ReportExtension? = null
	private var reportExporter: ReportExporter? = null

	private lateinit var sAdapter: PlaybackAdapter
	private var listAdapter: ReportListAdapter? = null

	var reportList: MutableList<SubscriptionChangedDTO>? = null
	var filteredList: MutableList<SubscriptionChangedDTO>? = null
	private var reportFileName: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = SubscriptionChangedReportBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setUpActionBar(binding.tl.myToolbar, resources.getString(R.string.subscription_changed_report))
		initAdapters()

		viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
		reportExporter = ReportExporter(this, null)

		observeReport()
		// Nothing is fetched until the user picks a client and transporter here; this opening call
		// passes false, while the filter button passes true.
		showFilterDialog(false)

		// AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
		// so the launcher is registered in onCreate.
		setCreateDocumentLauncher(
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
				if (result.resultCode == Activity.RESULT_OK) {

					// reportExtension is set by onOptionsItemSelected just before createDocument;
					// if it is still null, the else branch writes nothing.
					when (reportExtension) {
						ReportExtension.excel -> {
							result.data?.data?.let {
								// A copy of the full reportList is written, so rows hidden by an
								// active search still appear in the export.
								reportExporter?.exportSubscriptionChangedToExcel(reportFileName, it, reportList?.toMutableList())
							}
						}

						ReportExtension.pdf -> {
							result.data?.data?.let {
								reportExporter?.exportSubscriptionChangedPdf(reportFileName, it, reportList?.toMutableList())
							}
						}

						else -> {}
					}
				} else {
					// Any result other than RESULT_OK, such as the user backing out of the save
					// picker, only shows this message.
					Toast.makeText(
						this,
						getString(R.string.save_file_first),
						Toast.LENGTH_SHORT
					).show()
				}
			}
		)

		binding.addButton.setOnClickListener {
			onFilterButtonClick()
		}
	}

	private fun onFilterButtonClick() {
		showFilterDialog(true)
	}

	/**
	 * Called by ReportFilterDialog through the listener set in showFilterDialog; the response
	 * arrives later in observeReport.
	 */
	override fun onClientTransporterSelected(client: String, transporter: String) {
		viewModel.fetchReport(client, transporter)
	}

	private fun initAdapters() {
		listAdapter = ReportListAdapter(this)
		sAdapter = PlaybackAdapter(this)

		// Both adapters are fed the same list in displayList and showEmptyState, so the
		// serial-number column and the data rows stay aligned.
		binding.changedRecycler.setSnoAdapter(sAdapter)
		binding.changedRecycler.setDataAdapter(listAdapter)
	}

	private fun showFilterDialog(allowDismiss: Boolean) {
		val reportFilterDialog = ReportFilterDialog(allowDismiss)
		// Back presses and outside touches cannot close the dialog; only the dialog's own controls
		// can.
		reportFilterDialog.isCancelable = false
		reportFilterDialog.setListener(this)
		reportFilterDialog.show(supportFragmentManager, null)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.subscription_expired_report_menu, menu)
		val searchView = menu.findItem(R.id.action_search).actionView as SearchView
		setupSearchView(searchView)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.download_excel -> {
				reportExtension = ReportExtension.excel
				exportExcel()
			}

			R.id.download_pdf -> {
				reportExtension = ReportExtension.pdf
				exportPdf()
			}
		}
		// Returns true even for items not handled above.
		return true
	}

	/**
	 * Hides the serial-number column and the header row as well, and empties both adapters so no
	 * rows from an earlier fetch remain.
	 */
	private fun showEmptyState() {
		binding.changedRecycler.rlSNo.visibility = View.GONE
		binding.changedRecycler.headerContainer.visibility = View.GONE
		binding.emptyRecord.root.visibility = View.VISIBLE

		listAdapter?.setData(mutableListOf())
		sAdapter.setItems(mutableListOf<SubscriptionChangedDTO>())
	}

	private fun exportExcel() {
		reportFileName = UiUtils.buildFileName(
			getString(R.string.subscription_changed_report),
			getDeviceIdentifier()
		)
		createDocument(reportFileName, AppConstants.excelMimeType, reportList)
	}

	private fun exportPdf() {
		// Unlike exportExcel, which passes the device identifier, this passes a dot plus the pdf
		// string resource as the second argument.
		reportFileName = UiUtils.buildFileName(
			getString(R.string.subscription_changed_report),
			".${getString(R.string.pdf)}"
		)

		createDocument(
			reportFileName, AppConstants.pdfFormat, reportList
		)
	}

	private fun observeReport() {
		viewModel.changedReportResponse().observe(this) {
			when (it.state) {
				State.LOADING -> {
					loadingAnimation.show()
				}

				State.SUCCESS -> {
					loadingAnimation.hide()
					// Both fields point to the same list object from the response; filterList
					// later replaces filteredList with a new list or resets it to reportList.
					reportList = it.apiResponseModel?.data as MutableList<SubscriptionChangedDTO>?
					filteredList = it.apiResponseModel?.data as MutableList<SubscriptionChangedDTO>?

					if (reportList != null && reportList!!.isNotEmpty()) {
						binding.emptyRecord.root.visibility = View.GONE
						setSortColumns()
						displayList(reportList)
					} else {
						binding.emptyRecord.root.visibility = View.VISIBLE
						showEmptyState()
					}
				}

				State.ERROR -> {
					loadingAnimation.hide()
					handleApiError(it.apiErrorModel?.exception)
				}
				else -> {}
			}
		}
	}

	private fun setSortColumns() {
		val columns = mutableListOf(
			getString(R.string.menu_sort_vehicle_no),
			getString(R.string.alias),
			getString(R.string.changed_by),
			getString(R.string.changed_on),
			getString(R.string.pre_subs_due_date),
			getString(R.string.new_subs_due_date),
			getString(R.string.pre_subs_extend_date),
			getString(R.string.new_subs_extend_date)
		)
		// Widths pair with columns by index: for example, vehicle number gets 150 and alias gets
		// 100, while both extend-date columns get 250.
		val widths = mutableListOf(
			150, 100, 100, 150, 150, 150, 250, 250
		)
		binding.changedRecycler.populateHeaders(columns, widths, true)
	}

	private fun displayList(list: MutableList<SubscriptionChangedDTO>?) {
		binding.changedRecycler.visibility = View.VISIBLE
		binding.changedRecycler.rlSNo.visibility = View.VISIBLE
		binding.emptyRecord.root.visibility = View.GONE

		listAdapter?.setData(list)
		sAdapter.setItems(list)
	}

	private fun setupSearchView(searchView: SearchView) {
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				// Returning false leaves submit to SearchView's default handling; filtering
				// already happens on every text change.
				return false
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				filterList(newText)
				return true
			}

		})
	}

	private fun filterList(query: String?) {
		// TextUtils.isEmpty is true for both null and "", so clearing the search box restores the
		// full list.
		if (TextUtils.isEmpty(query)) {
			filteredList = reportList
		} else {
			val list: MutableList<SubscriptionChangedDTO> = mutableListOf()
			reportList?.let {
				for (item in it) {
					// A null vehicleNo compares as null, not true, so that row is skipped. For
					// example, the query "ab" matches "KAB123" regardless of case.
					if (item.vehicleNo?.lowercase(Locale.getDefault())?.contains(query.toString(), ignoreCase = true) == true) {
						list.add(item)
					}
				}
			}

			filteredList = list
		}

		if (filteredList != null && filteredList!!.isNotEmpty()) {
			binding.changedRecycler.visibility = View.VISIBLE
			binding.emptyRecord.root.visibility = View.GONE
			displayList(filteredList)
		} else {
			// The adapters keep their last rows here; they are only repopulated when a later query
			// or fetch calls displayList.
			binding.changedRecycler.visibility = View.GONE
			binding.emptyRecord.root.visibility = View.VISIBLE
		}
	}

}
