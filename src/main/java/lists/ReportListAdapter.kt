/*
 * Inflates each row with the given context and binds one DTO per row through data binding. setData
 * replaces the whole list and redraws every row.
 */
package lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscriptionChangedItemBinding
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.rytmap.gps.R

/**
 * Rows of the subscription-changed report (the data column beside the serial numbers of
 * SnoDataRecyclerView): one subscription_changed_item per SubscriptionChangedDTO.
 */
class ReportListAdapter(private val context: Context) : RecyclerView.Adapter<ReportListAdapter.RowHolder>() {
    private var items: List<SubscriptionChangedDTO> = emptyList()

    /**
     * Null clears the report, giving zero rows.
     */
    fun setData(list: List<SubscriptionChangedDTO>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val binding: SubscriptionChangedItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.subscription_changed_item, parent, false)
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.binding.setSubscription(items[position])
        // Applies the binding at once, so a recycled row does not briefly show the previous DTO.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the binding so each bind can reach it without looking up views.
     */
    class RowHolder(val binding: SubscriptionChangedItemBinding) : RecyclerView.ViewHolder(binding.root)
}
