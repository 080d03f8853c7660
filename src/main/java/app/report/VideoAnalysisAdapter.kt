/*
 * Fills a RecyclerView with video analysis events, one row per item. setItems swaps in a new list
 * and redraws every row, and onBindViewHolder hands each item and its 1-based number to the
 * holder. bind sets the row data, picks an ADAS or DMS icon from the event text, and makes the
 * location underlined and clickable so it opens a map query.
 */
package app.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractVideoAnalysisBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.AdasEventType
import com.renlavel.gps.tracker.enums.DmsEventType
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO

class VideoAnalysisAdapter(val mContext: Context) :
        RecyclerView.Adapter<VideoAnalysisAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called; the list passed to setItems is
     * kept by reference.
     */
    private var items: List<VideoAnalysisDataDTO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AbstractVideoAnalysisBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    fun setItems(data: List<VideoAnalysisDataDTO>) {
        items = data
        // Redraws all rows, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adds 1 so the first row shows "1" rather than "0".
        holder.bind(items[position], position + 1)
    }

    /**
     * Inner so that openMap can use the adapter's mContext to start the map activity.
     */
    inner class ViewHolder(private val binding: AbstractVideoAnalysisBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The when covers every AdasEventType, so a new constant will not compile until it gets a
         * drawable here; two types share the app icon.
         */
        private fun adasIconRes(type: AdasEventType): Int = when (type) {
            AdasEventType.FORWARD_COLLISION     -> R.drawable.frd_collision
            AdasEventType.PEDESTRIAN_COLLISION  -> R.drawable.pedstrian_collision
            AdasEventType.LDW_LEFT              -> R.drawable.ldw_left
            AdasEventType.LDW_RIGHT             -> R.drawable.ldw_right
            AdasEventType.SAFE_DISTANCE_ALARM   -> R.drawable.appicon   // generic app icon
            AdasEventType.CAMERA_BLOCKING       -> R.drawable.adas_camera_blocking
            AdasEventType.FORWARD_PROXIMITY     -> R.drawable.frd_proximity
            AdasEventType.ERROR_CODE            -> R.drawable.appicon   // generic app icon
            AdasEventType.LOW_VISIBILITY        -> R.drawable.low_visiblity
        }

        /**
         * Also covers every constant; CAMERA_BLOCKING uses the same drawable as the ADAS constant
         * of that name.
         */
        private fun dmsIconRes(type: DmsEventType): Int = when (type) {
            DmsEventType.CAMERA_BLOCKING -> R.drawable.adas_camera_blocking
            DmsEventType.Drowsiness      -> R.drawable.drowsiness_icon
            DmsEventType.Yawning         -> R.drawable.yawning_icon
            DmsEventType.Driver_Absence  -> R.drawable.driver_absence_icon
            DmsEventType.Smoking         -> R.drawable.smoking_icon
            DmsEventType.Phone           -> R.drawable.phone_use_icon
            DmsEventType.Distraction     -> R.drawable.distracted_icon
        }

        private fun openMap(loc: String) {
            // The location text is appended as it is, without URL encoding.
            val geoUri  = "http://maps.google.com/maps?q=loc:" + loc
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            // Started from the adapter's context rather than from the clicked view's.
            mContext.startActivity(mapIntent)
        }

        fun bind(data: VideoAnalysisDataDTO, position: Int) {
            binding.position = position.toString()
            binding.data     = data

            // An icon is set only when the type is "ADAS" or "DMS" and the event text maps to an
            // enum constant. Otherwise the ImageView is left empty.
            binding.eventIcon.setImageDrawable(null)
            // The type match is exact and case-sensitive. Clearing the icon first matters because
            // holders are reused, and a row with no match would otherwise keep the previous row's
            // icon.
            if (data.reportType == "ADAS") {
                val eventType = AdasEventType.getByUiValue(data.adasEvent)
                if (eventType != null) binding.eventIcon.setImageResource(adasIconRes(eventType))

            } else if (data.reportType == "DMS") {
                val eventType = DmsEventType.getByUiValue(data.dmsEvent)
                if (eventType != null) binding.eventIcon.setImageResource(dmsIconRes(eventType))
            }

            // Underline + click the location
            val locationSpannableString = SpannableString(data.getLoc())
            // The span covers the whole text, from 0 to its length; an empty location gives a
            // zero-length span.
            locationSpannableString.setSpan(UnderlineSpan(), 0, locationSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.locationText.text = locationSpannableString
            // Set again on every bind so a reused row opens the location of its current item;
            // getLoc is called again when the row is clicked.
            binding.locationText.setOnClickListener { openMap(data.getLoc()) }
        }
    }
}
