/*
 * Lists playback files of one of two DTO types in a RecyclerView. setData stores the list together
 * with the howen flag, and every bind casts each item by that flag, so a list mixing both types
 * throws a ClassCastException. Each row gets a two-digit serial, the item bound to the layout, a
 * formatted size and a background. Only Howen items with isPlaying set are highlighted.
 * playUrlListener is lateinit and must be set through registerPlayUrlListener before anything
 * reads it, or the read throws.
 */
package com.renlavel.gps.tracker.metax

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO
import app.databinding.PlaybackItemBinding2

class PlaybackListAdapter(private val context: Context) :
    RecyclerView.Adapter<PlaybackListAdapter.PlaybackViewHolder>() {

    private var items: List<Any?> = emptyList()
    private var howen = false

    interface PlayUrlListener {
        fun onPlayUrlSelected(item: Any?)
        fun onPlayUrlRequested(item: Any?, position: Int, sequence: Int)
    }

    lateinit var playUrlListener: PlayUrlListener

    fun registerPlayUrlListener(playUrlListener: PlayUrlListener) {
        this.playUrlListener = playUrlListener
    }

    /**
     * A null list becomes empty, so getItemCount returns 0. notifyDataSetChanged rebinds every row
     * because no item-level diff is computed.
     */
    fun setData(newItems: List<Any?>?, howen: Boolean) {
        this.howen = howen
        items = newItems ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackViewHolder {
        val binding = PlaybackItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PlaybackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaybackViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun setBackgroundForViews(views: Array<View>, drawable: Int) {
        views.forEach { it.setBackgroundResource(drawable) }
    }

    inner class PlaybackViewHolder(private val binding: PlaybackItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any?, position: Int) {
            // Position 0 shows "01" and 9 shows "10". Values above 99 print all their digits, so
            // 99 shows "100".
            binding.snText.text = String.format("%02d", position + 1)

            if (howen) {
                // The howen flag decides the cast, so a MetaX item in a Howen list, or a null
                // entry, throws here.
                val item = item as HowenPlaybackListResponseDTO
                binding.setHowenItem(item)
                binding.tvFileSize.text = formatSize(item.size)
            } else {
                val item = item as MetaXPlaybackListDTO
                binding.setMetaXItem(item)
                // The MetaX size is shown as its raw value with no unit and no conversion.
                binding.tvFileSize.text = item.fileSize.toString()
            }

            // This checks the original parameter, not the casted local. MetaX items therefore
            // never match and always get the default backgrounds.
            if (item is HowenPlaybackListResponseDTO && item.isPlaying) {
                val playingViews = arrayOf<View>(
                    binding.tvChannel,
                    binding.startTime,
                    binding.endTime,
                    binding.tvFileSize,
                    binding.snText
                )
                setBackgroundForViews(playingViews, R.drawable.bg_layer_gray_)
            } else {
                val defaultViews = arrayOf<View>(
                    binding.tvChannel,
                    binding.startTime,
                    binding.endTime,
                    binding.tvFileSize,
                    binding.snText
                )
                setBackgroundForViews(defaultViews, R.drawable.elock_view_border)
                binding.itemContainer.setBackgroundResource(R.color.white)
            }
        }
    }

    /**
     * Divides bytes by 1048576 and keeps two decimals. For example, 1572864 gives "1.50 MB", and
     * null gives "0.00 MB". The default locale sets the decimal separator.
     */
    fun formatSize(sizeBytes: Long?): String {
        val sizeMB = sizeBytes?.toDouble()?.div((1024 * 1024)) ?: 0.0
        return "%.2f MB".format(sizeMB)
    }
}
