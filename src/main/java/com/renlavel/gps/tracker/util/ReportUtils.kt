/*
 * Shared UI, formatting and file-name helpers, all held in the companion of an abstract class so
 * that callers use them without an instance. The popup helpers work in two steps.
 * showSearchableList builds a filterable list and only wires the anchor's click, so the popup
 * opens on a later tap. showPopupAboveOrBelow and its aliases choose the side of the anchor with
 * room for an already built popup. The image, file-name, fuel and URL helpers read the current
 * user's name, root owner and volume unit from PrefUtils on each call. Several members are
 * alternative names that forward unchanged to one implementation.
 */
package com.renlavel.gps.tracker.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import app.databinding.ProgressAlertBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.rytmap.gps.R

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import toast.MessageType
import toast.ToastUtils
import tooltip.Tooltip.TooltipBuilder
import tooltip.TooltipCallback

/**
 * The class is abstract and has no instance members; everything is reached through the companion,
 * which Java code also sees as the companion field.
 */
abstract class ReportUtils {
    companion object {
        /** The companion under the name Java callers use. */
        @JvmField
        val companion = this

        /**
         * Inflates progress_alert through data binding, sets its text variable and wraps it in an
         * AlertDialog. The dialog is returned without being shown, so the caller must call show()
         * and later dismiss(). With cancelable false, the back key and outside touches do not
         * close it.
         */
        fun createProgressDialog(
            context: Context,
            text: String = "Please wait...",
            cancelable: Boolean = false
        ): AlertDialog {
            val inflater = LayoutInflater.from(context)
            // The root is null and attachToParent is false because the dialog becomes the parent
            // through setView below.
            val binding = DataBindingUtil.inflate<ProgressAlertBinding>(
                inflater,
                R.layout.progress_alert,
                null,
                false
            )

            binding.text = text
            val builder = AlertDialog.Builder(context)
            builder.setView(binding.root)
            builder.setCancelable(cancelable)

            val dialog = builder.create()
            // The transparent window background means only the layout's own drawing is visible,
            // without the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            return dialog
        }

        /**
         * Three-letter month abbreviations, with index 0 for January.
         */
        private val monthNames = arrayOf(
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        )
        /**
         * The pattern keeps at most two fraction digits and drops trailing zeros, so 3.10 formats
         * as "3.1" and 2.0 as "2".
         */
        private val decimalFormat = DecimalFormat("#.##")
        // The form MaintenanceAlertDialog calls: a list of names, handing the picked name on.
        fun showSearchableList(context: Context, anchorView: TextView, items: List<String>, emptyMessage: String,
            onItemSelected: (String) -> Unit, lastView: View) =
            showSearchableList(context, anchorView, items, emptyMessage, onItemSelected = { onItemSelected(it.toString()) }, layoutWidth = lastView)

        /**
         * Builds the popup once and, for a non-empty list, wires search, clear and selection, but
         * it only shows the popup from the anchor's click listener. Calling it again builds a new
         * popup and replaces the anchor's earlier listener. Each item is shown by its toString().
         */
        fun showSearchableList(
            context: Context,
            anchorView: TextView,
            listData: List<Any>,
            noItemsText: String,
            layoutResId: Int = R.layout.spinner_item,
            onItemSelected: (Any) -> Unit,
            layoutWidth:View,
        ) {
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.activity_new_vehicle_add_item, null)

            // The width is read once, at call time, so layoutWidth should already be laid out when
            // this runs.
            val popupWidth = layoutWidth.getWidth()

            // A focusable popup lets the SearchView take keyboard input, and an outside touch
            // dismisses the popup.
            val popupWindow = PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isOutsideTouchable = true

            val searchView: SearchView = popupView.findViewById(R.id.search_view)
            // Find internal views
            val magIcon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
            magIcon?.let {
                it.setImageResource(R.drawable.vehicle_search_icon)
                val lp = it.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.setMargins(0, 0, 0, 0) // left, top, right, bottom
                }
            }
            searchView.queryHint = context.getString(R.string.search)
            // Not iconified by default, so the search field is shown expanded instead of as a bare
            // icon.
            searchView.setIconifiedByDefault(false)

            val searchEditText = searchView.findViewById<TextView>(R.id.search_src_text)
            searchEditText?.apply {
                setHintTextColor(ContextCompat.getColor(context, R.color.vehicle_sub_header_color))
                setTextColor(ContextCompat.getColor(context, R.color.vehicle_value_color))
                textSize = 14f
            }
            val listItem: ListView = popupView.findViewById(R.id.list_item)
            val noRedcord: TextView = popupView.findViewById(R.id.no_record_found)
            // With an empty list, only noItemsText appears, and no search, close or selection
            // listener is installed; typing in the field then changes nothing.
            if (listData.isEmpty()) {
                listItem.visibility = View.GONE
                noRedcord.visibility = View.VISIBLE
                noRedcord.text = noItemsText
            } else {
                listItem.visibility = View.VISIBLE
                noRedcord.visibility = View.GONE
                // ‚úÖ Setup Adapter
                val adapter = ArrayAdapter(context, layoutResId, listData)
                listItem.adapter = adapter
                // ‚úÖ Search filter from SearchView
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Filtering runs asynchronously, and this callback runs after the results
                        // are published, so adapter.count is already the filtered count.
                        // ArrayAdapter's filter keeps items whose text, or a word in it, starts
                        // with the query, ignoring case.
                        adapter.filter.filter(newText) {

                        // üîë Toggle empty view when filtering
                        if (newText.isNullOrEmpty() || adapter.count != 0) {
                            listItem.visibility = View.VISIBLE
                            noRedcord.visibility = View.GONE
                        } else {
                            listItem.visibility = View.GONE
                            noRedcord.visibility = View.VISIBLE
                        }
                        }

                        // Returning false leaves SearchView's default handling in place.
                        return false
                    }
                        })
                // ‚úÖ Close coustom search button
                val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
                // This replaces the default close action. It empties the query without submitting
                // it, drops focus and shows the list again.
                closeButton?.setOnClickListener {
                    searchView.setQuery("", false)
                    searchView.clearFocus()
                    listItem.visibility = View.VISIBLE
                    noRedcord.visibility = View.GONE
                }
                // ‚úÖ Handle selection
                listItem.setOnItemClickListener { _, _, position, _ ->
                    val selectedItem = adapter.getItem(position)
                    selectedItem?.let { onItemSelected(it) }
                    popupWindow.dismiss()
                }

            }
            anchorView.setOnClickListener {
                popupWindow.showAsDropDown(anchorView, 0, 0)
            }

        }

        /**
         * Whole hours and leftover minutes, with remaining seconds dropped. For example, 3725
         * gives 1 hour, then (3725 − 3600) / 60 = 2, so the result is "1H 2M". Only null yields
         * the zero-padded "00H 00M".
         */
        @JvmStatic
        fun formatHoursMinutes(seconds: Long?): String {
            if (seconds == null) return "00H 00M"
            val hours = seconds / 3600
            val minutes = (seconds - hours * 3600) / 60
            return "${hours}H ${minutes}M"
        }

        /** Duration text for the analytics cards (DurationBinding): seconds as "1H 2M". */
        fun formatHours(seconds: Long): String = formatHoursMinutes(seconds)

        fun roundTo2Decimals(value: Double): Double {
            return String.format(Locale.US, "%.2f", value).toDouble()
        }

        /**
         * A null value prints as the text "null", unlike formatFuel, which prints 0.00.
         */
        fun formatTwoDecimals(value: Double?): String {
            return String.format(Locale.US, "%.2f", value)
        }

        /**
         * activityContext must be an Activity, or the casts throw. Posting to the main looper lets
         * this be called from any thread; the toast appears on a later loop pass. A null message
         * is shown as "null".
         */
        fun showToast(
            activityContext: Context,
            title: String,
            message: Any?,
            toastStyle: MessageType = MessageType.INFO,
            length: Long = 2000L
        ) {
            // The keyboard is hidden immediately on the calling thread, before the posted toast
            // runs.
            hideKeyboard(activityContext as Activity, null)
            Handler(Looper.getMainLooper()).post {
                ToastUtils.show(
                    activityContext as Activity,
                    title,
                    message.toString(),
                    toastStyle,
                    Gravity.BOTTOM,
                    length,
                    ResourcesCompat.getFont(
                        activityContext,
                        R.font.helvetica_regular
                    )
                )
            }
        }

        /**
         * Null or empty names show no_image and hide the progress bar. Other values load from the
         * network, with no_image as the placeholder while loading.
         */
        fun loadImage(
            imageView: ImageView,
            imageName: String?,
            progressBar: ProgressBar
        ) {

            if (imageName.isNullOrEmpty()) {
                Glide.with(imageView.context).load(R.drawable.no_image)
                    .into(imageView)
                progressBar.setVisibility(View.GONE)
            } else {
                progressBar.setVisibility(View.VISIBLE)
                // A bare name such as car1.jpg is turned by buildVehicleImageUrl into the host
                // prefix, then the root owner, then /car1.jpg. Values already under that host are
                // used as they are.
                val imageUrl = if (!imageName.startsWith("https://files.example/")) {
                    buildVehicleImageUrl(imageName)
                } else{
                    imageName
                }
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.no_image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.setVisibility(View.GONE)
                            // Returning false lets Glide still put the image into the target; the
                            // listener only hides the progress bar.
                            return false
                        }
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide show its error or placeholder. The
                            // progress bar is hidden on failure too.
                            progressBar.setVisibility(View.GONE)
                            return false
                        }
                    })
                    .into(imageView)
            }
        }

        /** A fuel quantity with two decimals, as the analytics lists show it. */
        fun formatFuel(value: Double?): String = String.format(Locale.getDefault(), "%.2f", value ?: 0.0)

        /** "d1 t1 - d2 t2" with its times kept: the PDF title (addDateRangeTitle) reads them. */
        fun getDateRangeLabel(dateRange: String): String = dateRange.trim()

        // Utility: convert dp to px
        fun dpToPx(context: Context, dp: Float): Int {
            // Adding 0.5 before truncating rounds positive results to the nearest pixel. For
            // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Null or blank values are returned unchanged. Shorter values get leading zeros, so
         * "12345" becomes "000000012345". Longer values stay as they are, because padStart never
         * truncates.
         */
        fun padImeiTo12(imei: String?): String? {
            if (imei.isNullOrBlank()) return imei
            return if (imei.length != 12) {
                imei.padStart(12, '0')
            } else imei
        }

        fun setTypingText(textView: TextView, toString: String, matchMode: String?) {
            // A new highlighter in character match mode is used on each call; the text and
            // matchMode are passed straight through.
            val highlighter = TextHighlighter().setMatchMode(TextHighlighter.MatchMode.CHARACTERS)
            highlighter.setHighlightedText(textView, toString, matchMode)
        }

        // Lists with more than five entries get a fixed height, shorter ones wrap their content
        fun setListViewHeight(list: List<*>?, listView: ListView?) {
            // A null listView makes every step a no-op.
            val layoutParams = listView?.layoutParams
            if (list != null && list.size > 5) {
                // 320 is raw pixels, not dp. Six entries get this fixed height, while five or
                // fewer wrap their content.
                layoutParams?.height = 320
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning the layout params is what makes the view lay out again with the new
            // height.
            listView?.layoutParams = layoutParams
        }

        // The add-vehicle steps size their popup list, and show the popup at its field, under
        // these names.
        fun setListHeight(list: List<*>?, listView: ListView?) = setListViewHeight(list, listView)
        fun bindList(list: List<*>?, listView: ListView?) = setListViewHeight(list, listView)
        fun bindListView(list: List<*>?, listView: ListView?) = setListViewHeight(list, listView)
        fun populateListView(list: List<*>?, listView: ListView?) = setListViewHeight(list, listView)
        fun showPopupAnchored(popupWindow: PopupWindow, clickedView: TextView) = showPopupAboveOrBelow(popupWindow, clickedView)
        fun showPopupAnchor(popupWindow: PopupWindow, clickedView: TextView) = showPopupAboveOrBelow(popupWindow, clickedView)
        fun showPopupBelow(popupWindow: PopupWindow, clickedView: TextView) = showPopupAboveOrBelow(popupWindow, clickedView)
        fun attachPopup(popupWindow: PopupWindow, clickedView: TextView) = showPopupAboveOrBelow(popupWindow, clickedView)

        /**
         * Picks the side of clickedView with room for the popup and makes the popup as wide as the
         * anchor. The idle-hour, idle-minute and other branches all apply the same rule.
         */
        fun showPopupAboveOrBelow(
            popupWindow: PopupWindow,
            clickedView: TextView
        ) {
            // Resources.getSystem() gives the whole display's height, not the app window's height.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels

            // Calculate available space below anchor
            val location = IntArray(2)
            clickedView.getLocationOnScreen(location)
            val anchorY = location[1]
            val availableSpaceBelow = screenHeight - (anchorY + clickedView.height)

            // Measure popup height
            val popupView = popupWindow.contentView
            // An UNSPECIFIED measure gives the content's natural height, with no limit from the
            // screen.
            popupView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val popupHeight = popupView.measuredHeight

            // Set width to match anchor
            popupWindow.width = clickedView.width

            // Show popup above or below based on available space
            if (clickedView.id == R.id.tv_idle_time_hr) {
                // Example: on a 2000 px screen, an anchor at y 1700 with height 100 leaves 200 px
                // below. A 300 px popup then goes above, with a y offset of −400, which moves it
                // from the anchor's bottom to just above its top.
                if (popupHeight > availableSpaceBelow) {
                    // Not enough space below ‚Üí show above
                    popupWindow.showAsDropDown(clickedView, 0, -clickedView.height - popupHeight)
                } else {
                    // Enough space ‚Üí show below
                    popupWindow.showAsDropDown(clickedView)
                }
            } else {
                if (clickedView.id == R.id.tv_idle_time_mint) {
                    if (popupHeight > availableSpaceBelow) {
                        // Not enough space below ‚Üí show above
                        popupWindow.showAsDropDown(clickedView, 0, -clickedView.height - popupHeight)
                    } else {
                        // Enough space ‚Üí show below
                        popupWindow.showAsDropDown(clickedView)
                    }
                } else {
                    if (popupHeight > availableSpaceBelow) {
                        // Not enough space below ‚Üí show above
                        popupWindow.showAsDropDown(clickedView, 0, -clickedView.height - popupHeight)
                    } else {
                        // Enough space ‚Üí show below
                        popupWindow.showAsDropDown(clickedView)
                    }
                }

            }

        }

        /**
         * Joins the report name, user name, the vehicle number when it is non-empty, the date
         * range and the extension, then removes every space. A null dateRange is written as
         * "_null". Slashes and colons are kept here; toFileSafeDate is the helper that replaces
         * them.
         */
        fun buildExportFileName(reportName: String, vehicleNo: String?, dateRange: String?, extension: String): String {
            return (reportName + "_" +
                        PrefUtils.getUserName() +
                        (if (vehicleNo?.isEmpty() == false) "_$vehicleNo" else "") +
                        "_$dateRange" +
                        extension).replace(" ", "")
        }

        /**
         * Spaces are removed only from fileName, not from the user name or extension.
         */
        fun buildFileName(fileName: String, excelFileExtension: String): String {
            return fileName.replace(" ", "") + "_" +
                    PrefUtils.getUserName() +
                    excelFileExtension
        }

        /**
         * Slashes and colons become underscores, and spaces are kept. For example, "dd/MM/yyyy
         * HH:mm" becomes "dd_MM_yyyy HH_mm".
         */
        fun toFileSafeDate(searchDate: String): String {
            var safeName = searchDate.replace("/", "_")
            safeName = safeName.replace(":", "_")
            return safeName
        }

        /** Litres as the API reports them, in the volume unit the user picked (litres or gallons). */
        fun convertFuel(litres: Double): Double {
            // 3.785411784 is the number of litres in a US gallon, so 37.85411784 L gives 10.
            // Missing settings or any other unit leave the value in litres.
            val unit = PrefUtils.getUserProfileSettingData()?.volumeUnits
            return if (unit == VolumeUnit.GALLON) litres / 3.785411784 else litres
        }

        fun getThemeColor(context: Context, attr: Int): Int {
            // attr is passed to ContextCompat.getColor, so it must be a color resource id rather
            // than a theme attribute.
            return ContextCompat.getColor(context, attr)
        }
        /**
         * Either fine or coarse permission is enough. If both are missing, the method shows a
         * toast and returns without ever calling onLocationResult.
         */
        fun requestLastLocation(activity: Activity, onLocationResult: (Location?) -> Unit) {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity)

            // Check permissions
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permissions not granted
                Toast.makeText(activity, activity.getString(R.string.enable_location_access), Toast.LENGTH_SHORT).show()
                return
            }

            // The updates are removed after the first result, so onLocationResult is called once, and
            // lastLocation may be null. A null looper delivers callbacks on the calling thread's
            // looper.
            fusedLocationProviderClient.requestLocationUpdates(
                LocationRequestFactory.Companion(null).createRequest(true),
                object : LocationCallback() {
                    override fun onLocationResult(p0: LocationResult) {
                        super.onLocationResult(p0)
                        // The callback unregisters itself before delivering the result, so later
                        // updates do not reach the caller.
                        fusedLocationProviderClient.removeLocationUpdates(this)
                        onLocationResult(p0.lastLocation)
                    }
                },
                null
            )
        }
        fun getDrawableById(context: Context, drawableId: Int): Drawable? {
            return ContextCompat.getDrawable(context, drawableId)
        }
        /**
         * Expects two "dd/MM/yyyy HH:mm" values joined by " - " and returns them as "yyyy-MM-dd
         * HH:mm:ss", with the seconds always 00. Null, or a value without the separator, returns
         * two empty strings. Parts after the second are ignored. A part in another format makes
         * SimpleDateFormat.parse throw ParseException.
         */
        fun parseDateRange(dateRange: String?): Pair<String, String> {
            val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val dates = dateRange?.split(" - ")
            if (dates.isNullOrEmpty() || dates.size < 2) {
                return Pair("", "")
            }

            val parsedStartDate = inputFormat.parse(dates[0])
            val parsedEndDate = inputFormat.parse(dates[1])

            val formattedStartDate = outputFormat.format(parsedStartDate)
            val formattedEndDate = outputFormat.format(parsedEndDate)

            return Pair(formattedStartDate, formattedEndDate)
        }
        fun Context.createTextView(text: String?): View {
            val tv = TextView(this)
            tv.text = text
            tv.setBackgroundColor(Color.WHITE)
            // The padding of 10 is in pixels, so its visible size depends on screen density.
            tv.setPadding(10, 10, 10, 10)
            return tv
        }
        /** Java-style form of [createTextView] for callers that pass the context first. */
        @JvmName("createTextViewIn")
        fun createTextView(context: Context, text: String?): View = context.createTextView(text)

        /**
         * The root owner becomes a path segment, and fileName is inserted as it is, without URL
         * encoding.
         */
        fun buildVehicleImageUrl(fileName: String): String =
            "https://files.example/${PrefUtils.getRootOwner()}/${fileName}"

        fun hideKeyboard(activity: Activity?, view: View? = null) {
            activity?.let {
                // With no view, the activity's focused view is used. With a view, findFocus looks
                // only inside that view's subtree. If nothing is focused, nothing is hidden.
                val currentView = if (view == null) it.currentFocus else view.findFocus()
                currentView?.let { v ->
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        /**
         * The same flow as loadImage, but the URL is always used as given, with no host check or
         * URL building.
         */
        fun loadImageDirect(imageView: ImageView, imageUrl: String?, progressBar: ProgressBar) {
            if (imageUrl.isNullOrEmpty()) {
                Glide.with(imageView.context)
                    .load(R.drawable.no_image)
                    .into(imageView)
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.no_image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(imageView)
            }
        }

        fun showTooltip(
            button: View,
            poiMessage: SpannableString,
            context: Context,
            distanceLayoutContainer: RelativeLayout,
            listener: TooltipCallback?
        ) {
            // The tooltip library receives the builder arguments, the position value 1 and the
            // padding 0 unchanged.
            val builder = TooltipBuilder(context, button, distanceLayoutContainer, poiMessage, 0)

            builder.setBackgroundColor(
                ContextCompat.getColor(context, R.color.tooltip_bg_color)
            )

            builder.setPosition(1)
            builder.setPadding(0)

            // builder.build() runs only when listener is non-null; with a null listener, no
            // tooltip is created, and the delayed call below does nothing.
            val tooltip = listener?.createTooltip(builder.build())

            // After 3000 ms, onTimeout is called with the button whether or not the tooltip was
            // touched.
            Handler(Looper.getMainLooper()).postDelayed({
                listener?.onTimeout(button)
            }, 3000)

            // Consume only the initial touch-down on the tooltip
            tooltip?.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_DOWN
            }
        }

        /** The tooltip of the add-vehicle and transporter forms; the same as showTooltip. */
        fun showPoiTooltip(
            button: View,
            poiMessage: SpannableString,
            context: Context,
            distanceLayoutContainer: RelativeLayout,
            listener: TooltipCallback?
        ) = showTooltip(button, poiMessage, context, distanceLayoutContainer, listener)

        /** A padded text view showing a marker's snippet, for its info window. */
        fun buildInfoView(activity: android.app.Activity, snippet: String?): View {
            // 8 dp in pixels, truncated toward zero, applied on all four sides.
            val padding = (8 * activity.resources.displayMetrics.density).toInt()
            return android.widget.TextView(activity).apply {
                text = snippet
                setPadding(padding, padding, padding, padding)
            }
        }
    }
}
