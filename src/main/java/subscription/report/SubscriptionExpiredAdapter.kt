/*
 * Lists expired-subscription records in a RecyclerView and narrows them with a search on vehicle
 * number. setAllItems stores the full list and shows it as is. The Filter builds a new list from
 * allItems in performFiltering, which Android runs off the main thread. publishResults then swaps
 * that list into displayItems, reports through the view model whether anything matched, and
 * refreshes the view. Binding reads only displayItems, so allItems stays the source for every new
 * search.
 */
package subscription.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscriptionItemBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.subscription.SubscriptionViewModel
import java.util.ArrayList
import java.util.Locale

class SubscriptionExpiredAdapter(
    private val context: Context,
    private val viewModel: SubscriptionViewModel
) : RecyclerView.Adapter<SubscriptionExpiredAdapter.SubscriptionViewHolder>(), Filterable {

    /**
     * After setAllItems, allItems and displayItems point to the same list object; a filter result
     * later replaces only displayItems.
     */
    private var allItems: MutableList<SubscriptionExpiredReportData>? = ArrayList()
    private var displayItems: MutableList<SubscriptionExpiredReportData>? = ArrayList()

    class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.subscription_expired_item, parent, false)
        return SubscriptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return displayItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val displayItem = displayItems?.get(position)
        holder.binding.transporterView.text = displayItem?.transporter
        // Vehicle numbers and aliases longer than 12 characters are cut to 12 followed by "...".
        // For example, "ABCDEFGHIJKLMNOP" becomes "ABCDEFGHIJKL...", and with the alias "Truck"
        // the text becomes "ABCDEFGHIJKL... (Truck)".
        var vehicleNo = "";
        if(displayItem?.alias.isNullOrEmpty()) {
            displayItem?.vehicleNo?.let {
                vehicleNo = if(it.length > 12) it.take(12) + "..." else it
            }
        } else {
            var alias = ""
            displayItem?.vehicleNo?.let {
                vehicleNo = if(it.length > 12) it.take(12) + "..." else it
            }
            displayItem?.alias?.let {
                alias = if(it.length > 12) it.take(12) + "..." else it
            }
            vehicleNo = "$vehicleNo ($alias)"
        }
        holder.binding.vehicleView.text = vehicleNo
        holder.binding.startDateView.text = displayItem?.subscriptionStart
        holder.binding.dueDateView.text = displayItem?.subscriptionDue
    }

    fun setAllItems(items: MutableList<SubscriptionExpiredReportData>?) {
        this.allItems = items
        this.displayItems = items
        notifyDataSetChanged()
    }

    fun getDisplayItems(): MutableList<SubscriptionExpiredReportData>? {
        return displayItems
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view afterwards, as
     * publishResults does.
     */
    fun setDisplayItems(items: MutableList<SubscriptionExpiredReportData>?) {
        this.displayItems = items
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = ArrayList<SubscriptionExpiredReportData>()
                // An empty query copies every item, so clearing the search restores the full list.
                if (constraint.toString().isEmpty()) {
                    allItems?.let { filtered.addAll(it) }
                } else {
                    allItems?.forEach {
                        // The vehicle number is lowercased with the default locale and must
                        // contain the query text, lowercased the same way. For example, "mh12"
                        // and "MH12" both match "MH12AB".
                        // Items with a null vehicle number never match.
                        if (it.vehicleNo?.lowercase(Locale.getDefault())
                                ?.contains(constraint.toString().lowercase(Locale.getDefault())) == true
                        ) {
                            filtered.add(it)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                setDisplayItems(filterResults?.values as ArrayList<SubscriptionExpiredReportData>)
                // Posts true when at least one row is shown and false when the result is empty.
                viewModel.stateLiveData.value = (getDisplayItems()?.size ?: 0) > 0
                notifyDataSetChanged()
            }
        }
    }

}
