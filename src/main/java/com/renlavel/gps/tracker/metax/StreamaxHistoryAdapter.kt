/*
 * Shows Streamax history records in a RecyclerView. setData stores the given list and redraws
 * every row, and a null list counts as zero rows. Each row casts its entry to
 * StreamaxHistoryResponseDTO, binds it to the layout and numbers it from its position. Rows are
 * highlighted only when isPlaying is set. HistoryPlayListener declares no methods, and
 * playUrlListener is lateinit, so reading it before registerPlayUrlListener throws.
 */
package com.renlavel.gps.tracker.metax

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO
import app.databinding.SnoItemBaseBinding

class StreamaxHistoryAdapter : RecyclerView.Adapter<StreamaxHistoryAdapter.StreamaxViewHolder>() {
    /**
     * Stays null until setData is called. getItemCount returns 0 in that case, so no bind happens.
     */
    private var items: List<Any>? = null
    lateinit var playUrlListener: HistoryPlayListener

    interface HistoryPlayListener {}

    fun registerPlayUrlListener(playUrlListener: HistoryPlayListener) {
        this.playUrlListener = playUrlListener
    }

    fun setData(newItems: MutableList<Any>?) {
        items = newItems
        // Every row is rebound because no item-level change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamaxViewHolder {
        val binding =
            SnoItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StreamaxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StreamaxViewHolder, position: Int) {
        // The safe call only guards a null list. A non-null list shorter than position would still
        // throw.
        holder.bind(items?.get(position))
    }

    fun setBackgroundForViews(views: Array<View>, drawable: Int) {
        views.forEach { it.setBackgroundResource(drawable) }
    }

    inner class StreamaxViewHolder(private val binding: SnoItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any?) {
            // Any entry that is not a StreamaxHistoryResponseDTO, including null, makes this cast
            // throw.
            val itemN = item as StreamaxHistoryResponseDTO
            binding.setStreamaxItem(itemN)
            // The serial is layoutPosition + 1, padded to two digits: 0 gives 01 and 9 gives 10.
            binding.tvSno.text = String.format("%02d", layoutPosition + 1)

            // Both branches restyle the same four views, so a reused holder never keeps another
            // row's highlight.
            if (itemN.isPlaying) {
                val playingViews = arrayOf<View>(
                    binding.tvChannel,
                    binding.startTime,
                    binding.endTime,
                    binding.tvSno
                )
                setBackgroundForViews(playingViews, R.drawable.bg_layer_gray_)
            } else {
                val defaultViews = arrayOf<View>(
                    binding.tvChannel,
                    binding.startTime,
                    binding.endTime,
                    binding.tvSno
                )
                setBackgroundForViews(defaultViews, R.drawable.elock_view_border)
                // The container is whitened only in the default branch. A playing row leaves the
                // container's background as it was.
                binding.itemContainer.setBackgroundResource(R.color.white)
            }

        }
    }
}
