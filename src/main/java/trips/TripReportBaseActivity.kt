/*
 * Observes the trip summary view model's result and drives a loading indicator and a RecyclerView
 * adapter from it. LOADING shows the indicator, SUCCESS hides it and hands the response data to
 * TripAdapter, and ERROR hides it and passes the exception to handleApiError. The adapter keeps
 * its own copy of the rows and binds each summary record into a trip_summary card.
 */
package trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity2
import app.databinding.TripSummaryBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel

/**
 * Base of the trip summary screen: owns its view model and the list adapter, and shows the
 * fetched trips (one row per summary record) once the view model posts them.
 */
abstract class TripReportBaseActivity : BaseActivity2() {

    /**
     * Created on first access, which is the observe call in onCreate, and scoped to this activity
     * through ViewModelProvider(this).
     */
    val viewModel: TripSummaryViewModel by lazy { ViewModelProvider(this)[TripSummaryViewModel::class.java] }

    val adapter = TripAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.summaryData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The safe cast yields null for any other model type, and setItems then
                    // empties the list; the element type is not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    adapter.setItems((response.apiResponseModel as? ApiResponseModel<List<FuelSummaryData>>)?.data)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
            }
        }
    }

    class TripAdapter : RecyclerView.Adapter<TripAdapter.Holder>() {
        private val items = ArrayList<FuelSummaryData>()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: TripSummaryBinding = TripSummaryBinding.bind(view)
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not show until setItems runs again; null clears all rows.
         */
        fun setItems(list: List<FuelSummaryData>?) {
            items.clear()
            list?.let { items.addAll(it) }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.trip_summary, parent, false))

        override fun getItemCount(): Int = items.size

        /** The trip card: its day and distance on top, its start and end times beside the source and destination marks. */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Only the text before the first space is shown as the day; a date with no space is
            // shown whole.
            holder.binding.tvDate.text = item.date?.substringBefore(' ') ?: ""
            holder.binding.tvTotalDistanceValue.text = item.distance?.toString() ?: "0"
            holder.binding.tvSourceAddress.text = item.date ?: ""
            holder.binding.tvDestinationAddress.text = item.eTime ?: ""
            holder.binding.tvAvgSpdValue.text = item.avgSpeed?.toString() ?: "0"
            holder.binding.tvMxSpeedValue.text = item.maxSpeed?.toString() ?: "0"
            holder.binding.tvTotalDurationValue.text = item.mTime ?: ""
            // a trip summary record holds no stoppage time
            holder.binding.llStoppageDuration.visibility = View.GONE
        }
    }
}
