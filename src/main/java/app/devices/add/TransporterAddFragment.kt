/*
 * Builds and submits a form that creates a transporter account. The view is inflated and bound
 * first. onViewCreated then marks the required labels, wires the click and touch listeners,
 * prepares one popup shared by the client, timezone, language and inactive-time pickers, observes
 * the save response and fills default subscription dates. Dropdown taps go through
 * finishSelection, which loads a list into the popup, anchors it to the tapped TextView and
 * records that view in dropdownView so onItemPicked knows where to write the choice. The date
 * fields share calendar, dateView and selectedDateMillis. Saving runs submit and then
 * fillAndValidate, and the model reaches viewModel only when every check passes.
 */
package app.devices.add

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.adapter.TooltipAdapter
import app.base.BaseActivity
import app.databinding.FragmentTransporterAddBinding
import listeners.AccessSavedListener
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.InactiveTime
import com.renlavel.gps.tracker.enums.Language
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.TBTimeZone
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TransporterModel
import app.devices.add.AbstractNewVehicleFragment
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import java.util.Calendar

/**
 * The fragment itself is registered as the click listener for the save button and the date fields,
 * and onClick sorts those clicks by view id.
 */
class TransporterAddFragment : AbstractNewVehicleFragment() {
    /**
     * Display names offered by the language picker. The first entry is the default shown at start,
     * and the chosen text is passed as is to Language.getByUiValue when the model is filled.
     */
    private val languages =
        listOf("English", "हिंदी", "Arabic", "Français", "Española", "தமிழ்", "ગુજરાતી");
    /**
     * The date TextView last tapped. onClick sets it before calling showDatePicker, and onDateSet
     * writes the picked date into it.
     */
    private var dateView: TextView? = null
    /**
     * Holds the host only when the host implements AccessSavedListener. It is told about a save
     * response with code 0.
     */
    private var listener // Reference to the interface implementation
            : AccessSavedListener? = null
    /**
     * The TextView whose popup is open. It is set at the end of finishSelection and written by
     * onItemPicked.
     */
    private var dropdownView: TextView? = null
    /**
     * Bound in onCreateView, and every other method reads views through it, so none of them may
     * run before that point.
     */
    private lateinit var binding: FragmentTransporterAddBinding
    /**
     * Millis of the last start date picked in the dialog. While it is null, the start picker opens
     * on today.
     */
    private var selectedDateMillis: Long? = null

    /**
     * Appends a red " *" to each listed label. The color span covers only the star string, so the
     * label text keeps its own color.
     */
    private fun addRequiredStars() {
        val star = SpannableString(" *")
        val red = ContextCompat.getColor(requireContext(), R.color.red_color)
        star.setSpan(
            ForegroundColorSpan(red),
            0,
            star.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val labels = arrayOf(
            binding.labelUsername,
            binding.labelPassword,
            binding.labelConfirmPassword,
            binding.labelCompany,
            binding.labelSubsStart,
            binding.labelSubsDue,
            binding.labelName,
            binding.labelEmail,
            binding.labelPhone,
            binding.labelTimezone
        )
        for (label in labels) {
            label.append(star)
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a toast and
     * returning null. Only when all checks pass does it copy every form field into model and
     * return it. A null model still goes through the checks and comes back as null.
     */
    private fun fillAndValidate(model: TransporterModel?): TransporterModel? {
        // Maps each required input to its error message. mapOf keeps insertion order, so an empty
        // password is reported before the confirm, company and date fields.
        val rules = mapOf(
            binding.etPassword to getString(R.string.enter_password),
            binding.etConfirmPassword to getString(R.string.fill_confirm_field),
            binding.etCompanyName to getString(R.string.enter_company_name),
            binding.etSubsStartDate to getString(R.string.complete_subs_field),
            binding.etSubsDueDate to getString(R.string.enter_subs_due_date)
        )

        for (rule in rules) {
            // TextUtils.isEmpty treats null and zero-length text as empty, but a field holding
            // only spaces passes this check.
            if (TextUtils.isEmpty(rule.key.text)) {
                Toast.makeText(context, rule.value, Toast.LENGTH_SHORT).show()
                return null
            }
        }


        // The regex below would also reject a space. This earlier check exists to give the more
        // specific message.
        if (binding.etUsername.text.contains(" ")) {
            Toast.makeText(context, getString(R.string.username_not_contain_space), Toast.LENGTH_SHORT)
                .show()
            return null
        }

        // The client is required only while the client row is shown. onViewCreated hides that row
        // when the stored preferences lack the create-client authority.
        if (binding.clientLayout.visibility == View.VISIBLE) {
            if (binding.tvSelectClient.text.toString().isEmpty()) {
                Toast.makeText(context, getString(R.string.select_client), Toast.LENGTH_SHORT)
                    .show()
                return null
            }
        }

        // Allows letters, digits and _ * @ -, and the + also rejects an empty string. For example,
        // "john_doe" passes and "john.doe" fails.
        val regex = Regex("^[A-Za-z0-9_*@-]+$")
        if (!regex.matches(binding.etUsername.text.toString())) {
            Toast.makeText(
                context,
                getString(R.string.username_not_contain_special_char),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }

        val password = binding.etPassword.text.toString()
        val confirm = binding.etConfirmPassword.text.toString()
        // The comparison is exact and case-sensitive, and neither side is trimmed.
        if (password != confirm) {
            Toast.makeText(context, getString(R.string.pwd_and_confirm), Toast.LENGTH_SHORT).show()
            return null
        }

        val dataRestrictionText = binding.etDataRestriction.text.toString().trim()
        // Blank input means no restriction (null). Non-blank text that is not an integer is
        // treated as 0, so the range check below rejects it.
        val dataRestriction = dataRestrictionText.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: 0 }

        // Worked cases: "30" gives 30 and passes, while "400" fails and so does "abc", which is
        // read as 0. A blank field skips the check entirely.
        if (dataRestriction != null) {
            if (!(dataRestriction > 0 && dataRestriction <= 365)) {
                Toast.makeText(
                    context,
                    getString(R.string.data_restriction_s_value_must_be_between_1_to_365),
                    Toast.LENGTH_SHORT
                ).show()
                return null
            }
        }

        // Fields are copied only after every check has passed. A null model stays untouched and
        // null is returned.
        model?.apply {
            this.password = password
            this.confirm = binding.etConfirmPassword.text.toString()
            this.organisation = binding.etCompanyName.text.toString()
            this.subscriptionStartDate = binding.etSubsStartDate.text.toString()
            this.subscriptionDueDate = binding.etSubsDueDate.text.toString()
            this.ownerUsername = binding.tvSelectClient.text.toString()
            // Keeps only the second space-separated token of the timezone label. For a label "A B
            // C", the stored value is "B".
            this.timeZone = binding.tvSelectTimezone.text?.split(" ")?.get(1).toString()
            this.language = Language.getByUiValue(binding.tvSelectLanguage.text.toString())
            // The picked inactive-time label is parsed directly as a Double.
            this.inactiveTime =
                binding.tvSelectInactiveTime.text.toString().toDouble()
            this.name = binding.etName.text.toString()
            this.email = binding.etEmail.text.toString()
            this.phoneNo = binding.etPhone.text.toString()
            this.address = binding.etAddress.text.toString()
            this.subscriptionExtendedDate = binding.etSubsExtendDate.text.toString()
            // Blank or non-numeric radius text becomes null instead of failing the form, and the
            // address radius below works the same way.
            this.poiRadius = binding.etPoiRadius.editableText?.toString()?.toDoubleOrNull()
            this.addressRadius = binding.etAddressRadius.text.toString().toDoubleOrNull()
            // Falls back to 10 days when the field is blank or is not an integer.
            this.expiryMessageDayCount = binding.etExpiryDays.text.toString().toIntOrNull() ?: 10
            this.enabled = binding.cbEnabled.isChecked
            this.inactiveVehicle = binding.cbInactiveAfterSubsExpire.isChecked
            this.subscriptionOverwriteAllVehicles = binding.cbSubscriptionAll.isChecked
            this.dataRestriction = dataRestriction
        }

        return model
    }

    /**
     * Attaches the eye-icon toggle to the confirm field. The handler returns false, so the field
     * still gets its normal focus and cursor handling from the same touch.
     */
    private fun setupPasswordToggle() {
        binding.etConfirmPassword.setOnTouchListener { v: View, event: MotionEvent? ->
            this.togglePasswordVisibility(
                v,
                event!!
            )
        }
    }

    /**
     * Flips the confirm field between masked and plain text when a touch is released over its end
     * drawable. The icon's hit area starts at the view width minus the drawable width; for
     * example, a 600 px field with a 48 px icon reacts to x >= 552.
     */
    private fun togglePasswordVisibility(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableEnd = binding.etConfirmPassword.width - binding.etConfirmPassword
                .compoundDrawables[2].bounds.width()
            if (event.x >= drawableEnd) {
                // A null transformation shows plain text, so that branch sets the eye-on icon. The
                // other branch restores masking and sets the eye-off icon.
                if (binding.etConfirmPassword.transformationMethod is PasswordTransformationMethod) {
                    binding.etConfirmPassword.transformationMethod = null
                    val eyeOnDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_on)
                    eyeOnDrawable?.let {
                        DrawableCompat.setTint(
                            it, ContextCompat.getColor(
                                requireContext(), R.color.eye_icon_color
                            )
                        )
                        binding.etConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            it,
                            null
                        )
                    }
                } else {
                    binding.etConfirmPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    val eyeOffDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_off)
                    eyeOffDrawable?.let {
                        DrawableCompat.setTint(
                            it, ContextCompat.getColor(
                                requireContext(), R.color.eye_icon_color
                            )
                        )
                        binding.etConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            it,
                            null
                        )
                    }
                }
                // Moves the cursor to the end of the text after the transformation is swapped.
                binding.etConfirmPassword.text?.let {
                    binding.etConfirmPassword.setSelection(it.length)
                }
            }
        }
        // Returning false lets the EditText handle the touch as usual.
        return false
    }

    /**
     * Builds the single popup that all four pickers share. It binds the popup's search box, empty
     * text and list to searchView, emptyText and listView, sets the default picker texts and
     * attaches each picker's click handler.
     */
    private fun setupDropdowns() {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.activity_new_vehicle_add_item, null)

        // The last argument makes the popup focusable, so its search box can take keyboard input.
        // The transparent background lets the inflated layout draw its own.
        val popup =
            PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setBackgroundDrawable(ColorDrawable(0))
                val display = requireActivity().windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)

                // Replaces MATCH_PARENT with the display width minus 80 pixels; for example, a
                // 1080 px wide display gives 1000.
                val width = size.x - 80
                this.width = width
            }
        // SOFT_INPUT_ADJUST_NOTHING keeps the popup in place when the keyboard opens.
        popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        searchView = view.findViewById<SearchView>(R.id.search_view)
        emptyText = view.findViewById<TextView?>(R.id.no_record_found)
        // search_mag_icon and search_src_text are SearchView's own child ids. Here the icon is
        // swapped, its start margin is removed and the query text is restyled.
        val searchIcon = searchView?.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon?.setImageResource(R.drawable.vehicle_search_icon)
        val layoutParams = searchIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0
        searchIcon!!.layoutParams = layoutParams
        searchView?.queryHint = getString(R.string.search)
        val searchText = searchView?.findViewById<TextView>(R.id.search_src_text)
        searchText?.apply {
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_sub_header_color))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.vehicle_value_color))
            textSize = 14f
            setPadding(0, 0, 0, 0)
        }
        listView = view.findViewById<ListView>(R.id.list_item)

        // By default Timezone, Time, Language Set

        binding.tvSelectTimezone.text = TBTimeZone.getTimeZones().first()
        binding.tvSelectInactiveTime.text = InactiveTime.getUivalues().first()
        binding.tvSelectLanguage.text = languages.first()
        // Each tap goes through a show*Picker method, which fills the shared popup for that field.
        binding.tvSelectClient.setOnClickListener { v ->
            showClientPicker(
                popup,
                binding,
                v
            )
        }
        binding.tvSelectTimezone.setOnClickListener { v ->
            showTimeZonePicker(
                popup,
                binding,
                v
            )
        }
        binding.tvSelectLanguage.setOnClickListener { v ->
            showLanguagePicker(
                popup,
                binding,
                v
            )
        }
        binding.tvSelectInactiveTime.setOnClickListener { v ->
            showInactiveTimePicker(
                popup,
                binding,
                v
            )
        }
    }

    /**
     * Loads the client names into the popup and anchors it to the client field.
     */
    private fun showClientPicker(window: PopupWindow, b: FragmentTransporterAddBinding, v: View) {
        finishSelection(window, { win: PopupWindow ->
            this.setClientData(
                win
            )
        }, b.tvSelectClient)
    }

    /**
     * Loads the timezone labels into the popup and anchors it to the timezone field.
     */
    private fun showTimeZonePicker(window: PopupWindow, b: FragmentTransporterAddBinding, v: View) {
        finishSelection(window, { win: PopupWindow ->
            this.setTimeZoneData(
                win
            )
        }, b.tvSelectTimezone)
    }

    /**
     * Loads the languages list into the popup and anchors it to the language field.
     */
    private fun showLanguagePicker(window: PopupWindow, b: FragmentTransporterAddBinding, v: View) {
        finishSelection(
            window,
            { win: PopupWindow -> this.setLanguageData(win) },
            b.tvSelectLanguage
        )
    }

    /**
     * Loads the inactive-time labels into the popup and anchors it to the inactive-time field.
     */
    private fun showInactiveTimePicker(window: PopupWindow, b: FragmentTransporterAddBinding, v: View) {
        finishSelection(
            window,
            { win: PopupWindow -> this.setInactiveTimeData(win) },
            b.tvSelectInactiveTime
        )
    }

    /**
     * Creates the calendar that the date picker uses and sets the fragment as click listener for
     * save and the three date fields. It also puts the confirmation listener on both subscription
     * checkboxes and attaches both eye toggles.
     */
    private fun setupListeners() {
        calendar = Calendar.getInstance()
        binding.btnSave.setOnClickListener(this)
        // One PasswordFieldListener instance serves both checkboxes. It needs both the touch and
        // the check callbacks to tell user taps apart from changes made in code.
        val listener = PasswordFieldListener()
        val switches = listOf(
            binding.cbSubscriptionAll,
            binding.cbInactiveAfterSubsExpire
        )
        switches.forEach { checkbox ->
            checkbox.setOnCheckedChangeListener(listener)
            checkbox.setOnTouchListener(listener)
        }

        // The anonymous ArrayList subclass only preloads the three date fields.
        val touches: MutableList<View?> = object : java.util.ArrayList<View?>() {
            init {
                add(binding.etSubsStartDate)
                add(binding.etSubsDueDate)
                add(binding.etSubsExtendDate)
            }
        }

        for (touch in touches) {
            // onClick sorts these views by id, and the start-date field falls to its final else
            // branch.
            touch!!.setOnClickListener(this)
        }

        setupConfirmPasswordToggle()
        setupPasswordToggle()
    }

    /**
     * Reacts to each save state: the host's loading animation shows while loading and hides on
     * success or error. The host must be a NewVehicleActivity, and on error also a BaseActivity2,
     * for these casts to succeed.
     */
    private fun observeViewModel() {
        val liveData = viewModel.transporterResponse()
        liveData.observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> {
                    (activity as NewVehicleActivity?)!!.loadingAnimation.show()
                }

                State.SUCCESS -> {
                    (activity as NewVehicleActivity?)!!.loadingAnimation.hide()
                    val model = response.apiResponseModel as ApiResponseModel<*>?
                    val message = requireContext()

                    // Code 900 shows the first error text, or an empty string when there is none.
                    // Any other code shows the response message.
                    val text: kotlin.String? = if (model?.code == 900) {
                        model.errors?.get(0)?.error ?: ""
                    } else {
                        model?.message
                    }
                    Toast.makeText(message, text, Toast.LENGTH_SHORT)
                        .show()
                    val transporterResponseModel =
                        model?.transporterResponseModel
                    // Stores the returned transporter id and raises the activity's refresh flag
                    // for every success response, whatever its code.
                    PrefUtils.setIsTVDSet(transporterResponseModel?.id)
                    (activity as NewVehicleActivity).viewModel.refreshRequired().value = true
                    // Only code 0 notifies the saved-access listener.
                    if (model?.code == 0) {
                        listener?.onAccessSaved()
                    }
                }

                State.ERROR -> {
                    (activity as NewVehicleActivity?)!!.loadingAnimation.hide()
                    (activity as app.base.BaseActivity2?)!!.handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }


    /**
     * Builds a two-part tooltip, with the heading in semibold and the example in regular, both at
     * 12 dp. It shows the tooltip through UiUtils.showPoiTooltip anchored to the tapped button.
     */
    private fun showPoiInfo(view: View) {
        val typeFaceSemiBold = Typeface.createFromAsset(
            context?.assets,
            "fonts/" + "inter_semibold.ttf"
        )

        val typeFaceRegular = Typeface.createFromAsset(
            context?.assets,
            "fonts/" + "inter_regular.ttf"
        )

        val info =
            "Nearest Point of Interest (POI) will be visible till the provided radius.\n\n" +
                    "Eg: If you enter 10 then we will show nearest POI in between 10 km radius."

        val spannable = SpannableString(info)

        // The split index is where the blank line starts. The first spans cover [0, index) and the
        // second cover [index, length), so the line breaks belong to the second part.
        val percentStart = info.indexOf("\n\n")

        spannable.setSpan(
            CustomTypefaceSpan(typeFaceSemiBold),
            0,
            percentStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            percentStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            CustomTypefaceSpan(typeFaceRegular),
            percentStart,
            info.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            percentStart,
            info.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each call creates a new TooltipAdapter and stores it in listAdapter before the tooltip
        // is shown.
        listAdapter = TooltipAdapter()

        UiUtils.showPoiTooltip(
            view,
            spannable,
            requireContext(),
            binding.distanceLayoutContainer,
            listAdapter
        )
    }

    /**
     * Works the same way as showPoiInfo, with the address-accuracy text, and uses the same
     * distanceLayoutContainer as the tooltip container.
     */
    private fun showDistanceInfo(view: View) {
        val typeFaceSemiBold = Typeface.createFromAsset(
            context?.assets,
            "fonts/" + "inter_semibold.ttf"
        )

        val typeFaceRegular = Typeface.createFromAsset(
            context?.assets,
            "fonts/" + "inter_regular.ttf"
        )

        val info =
            "This is maximum distance provided for address accuracy.\n\n" +
                    "Eg : If you enter 0.5 and vehicle is 250m away from the address then we will show only."

        val spannable = SpannableString(info)

        val percentStart = info.indexOf("\n\n")

        spannable.setSpan(
            CustomTypefaceSpan(typeFaceSemiBold),
            0,
            percentStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            percentStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            CustomTypefaceSpan(typeFaceRegular),
            percentStart,
            info.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            percentStart,
            info.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        listAdapter = TooltipAdapter()

        UiUtils.showPoiTooltip(
            view,
            spannable,
            requireContext(),
            binding.distanceLayoutContainer,
            listAdapter
        )
    }

    /**
     * Attaches the eye toggle to the main password field.
     */
    private fun setupConfirmPasswordToggle() {
        binding.etPassword.setOnTouchListener { v, event ->
            toggleConfirmPasswordVisibility(
                v, event
            )
        }
    }

    /**
     * Applies the same hit test and icon swap as togglePasswordVisibility, but to etPassword, and
     * returns false so normal touch handling continues.
     */
    private fun toggleConfirmPasswordVisibility(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableEnd = binding.etPassword.width - binding.etPassword.compoundDrawables[2].bounds.width()
            if (event.x >= drawableEnd) { // Toggle only when eye icon is clicked
                if (binding.etPassword.transformationMethod is PasswordTransformationMethod) {
                    binding.etPassword.transformationMethod = null
                    val eyeOnDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_on)
                    eyeOnDrawable?.let {
                        DrawableCompat.setTint(
                            it,
                            ContextCompat.getColor(requireContext(), R.color.eye_icon_color)
                        )
                        binding.etPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    }
                } else {
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    val eyeOffDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_off)
                    eyeOffDrawable?.let {
                        DrawableCompat.setTint(
                            it,
                            ContextCompat.getColor(requireContext(), R.color.eye_icon_color)
                        )
                        binding.etPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    }
                }
                binding.etPassword.text?.let {
                    binding.etPassword.setSelection(it.length) // Maintain cursor position
                }
            }
        }
        return false
    }

    /**
     * Entry point for the save button. It rejects an empty trimmed username, then passes a model
     * built from that name to fillAndValidate.
     */
    private fun submit() {
        val name = binding.etUsername.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(context, getString(R.string.enter_user_name), Toast.LENGTH_SHORT).show()
            return
        }
        val model: TransporterModel? =
            fillAndValidate(TransporterModel(username = name))
        // A failed check has shown its toast; nothing is sent.
        viewModel.saveTransporter(model ?: return)
    }

    /**
     * Fills the shared list with client names from PrefUtils. A null source is treated as an empty
     * list, which shows the no-record text instead of the list.
     */
    private fun setClientData(popupWindow: PopupWindow) {
        val clientList = PrefUtils.privilegeClients()?.toList() ?: emptyList()
        UiUtils.setListHeight(clientList, listView)
        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (clientList.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, clientList)
            listView?.setAdapter(adapter)

            // Search and item clicks are wired only when there is at least one item.
            setupSearch(adapter, popupWindow)
        }
    }

    /**
     * Fills the shared list with the inactive-time labels, in the same pattern as setClientData.
     */
    private fun setInactiveTimeData(popupWindow: PopupWindow) {
        val timeList = InactiveTime.getUivalues()
        UiUtils.setListHeight(timeList, listView)
        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        if (timeList.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, timeList)
            listView?.setAdapter(adapter)

            setupSearch(adapter, popupWindow)
        }
    }

    /**
     * Fills the shared list from languages, in the same pattern as setClientData.
     */
    private fun setLanguageData(popupWindow: PopupWindow) {
        UiUtils.setListHeight(languages, listView)
        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)
        if (languages.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, languages)
            listView?.setAdapter(adapter)

            setupSearch(adapter, popupWindow)
        }
    }

    /**
     * Fills the shared list with the timezone labels, in the same pattern as setClientData.
     */
    private fun setTimeZoneData(popupWindow: PopupWindow) {
        val timeZones = TBTimeZone.getTimeZones()
        UiUtils.setListHeight(timeZones, listView)

        val emptyText = popupWindow.contentView.findViewById<TextView>(R.id.no_record_found)

        if (timeZones.isEmpty()) {
            listView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
        } else {
            listView?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            val adapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, timeZones)
            listView?.setAdapter(adapter)

            setupSearch(adapter, popupWindow)
        }
    }

    /**
     * Replaces the search and item-click listeners each time a popup opens, so they act on the
     * adapter just built for that field.
     */
    private fun setupSearch(adapter: ArrayAdapter<String?>, popupWindow: PopupWindow) {
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // ArrayAdapter's filter calls back with the match count once filtering finishes.
                // Zero matches swaps the list for the no-record text.
                adapter.filter?.filter(newText) { count ->
                    if (count == 0) {
                        listView?.visibility = View.GONE
                        emptyText?.visibility = View.VISIBLE
                    } else {
                        listView?.visibility = View.VISIBLE
                        emptyText?.visibility = View.GONE
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }
        })

        // position indexes the filtered adapter, so getItem returns the row the user actually saw.
        listView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onItemPicked(
                adapter,
                popupWindow,
                position
            )
        }
    }

    /**
     * Writes the chosen text into the field that opened the popup, then closes the popup.
     */
    private fun onItemPicked(adapter: ArrayAdapter<String?>, popupWindow: PopupWindow, position: Int) {
        dropdownView?.text = adapter.getItem(position)
        popupWindow.dismiss()
    }


    /**
     * view is a field code that onClick passes: 0 for the start date, 1 for the due date, 2 for
     * the extend date. The method seeds calendar, opens the dialog on that field's date and, for
     * the due and extend dates, sets the earliest allowed date.
     */
    private fun showDatePicker(view: Int) {
        val listener =
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                this.onDateSet(
                    view,
                    datePicker,
                    year,
                    month,
                    day
                )
            }
        val cal: Calendar? = calendar
        // Without a calendar, which setupListeners creates, no dialog opens.
        if (cal == null) {
            return
        }
        // The start picker opens on today until a start date has been chosen. In every other case
        // it uses selectedDateMillis if set, or else whatever calendar already holds.
        if (view == 0 && selectedDateMillis == null) {
            cal.setTimeInMillis(System.currentTimeMillis())
        } else {
            selectedDateMillis?.let { cal.setTimeInMillis(it) }
        }
        val thisDay = cal.get(Calendar.DAY_OF_MONTH)
        val thisMonth = cal.get(Calendar.MONTH)
        val thisYear = cal.get(Calendar.YEAR)
        val picker = DatePickerDialog(requireContext(), listener, thisYear, thisMonth, thisDay)
        val dateText = dateView?.text?.toString()?.trim()
        if (!dateText.isNullOrEmpty()) {
            picker.getDatePicker().updateDate(thisYear, thisMonth, thisDay)
        }
        val data = picker.getDatePicker()
        // The due picker opens on the current due date, and days before the start date are
        // disabled.
        if (view == 1) {
            cal.setTime(DateTimeUtils.parseDate(binding.etSubsDueDate.text.toString()))
            picker.getDatePicker().updateDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            data.minDate = DateTimeUtils.parseDate(binding.etSubsStartDate.text.toString()).time
        } else if (view == 2) {
            // The extend picker opens on the current extend date, and days before the due date are
            // disabled.
            cal.setTime(DateTimeUtils.parseDate(binding.etSubsExtendDate.text.toString()))
            picker.getDatePicker().updateDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            data.minDate = DateTimeUtils.parseDate(binding.etSubsDueDate.text.toString()).time
        }

        picker.show()
    }

    /**
     * Stores the picked day in calendar and writes it into dateView using
     * DateTimeUtils.dateFormat. A start date is remembered in selectedDateMillis and moves the due
     * and extend dates one year ahead. A due date is copied into the extend date.
     */
    private fun onDateSet(view: Int, datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        calendar?.set(year, month, day)

        dateView?.text = DateTimeUtils.dateFormat.format(calendar?.time)

        if (view == 0) {
            selectedDateMillis = calendar?.getTimeInMillis()

            if (selectedDateMillis != null) {
                calendar?.setTimeInMillis(selectedDateMillis!!)
                // For example, picking 15 March sets the due and extend dates to 15 March of the
                // next year. 29 February becomes 28 February, because Calendar.add clamps the day.
                // calendar is left holding the later date until showDatePicker resets it.
                calendar?.add(Calendar.YEAR, 1)

                val oneYearLaterMillis: Long? = calendar?.getTimeInMillis()

                binding.etSubsDueDate.text = DateTimeUtils.dateFormat.format(
                    oneYearLaterMillis
                )
                binding.etSubsExtendDate.text = DateTimeUtils.dateFormat.format(
                    oneYearLaterMillis
                )
            }
        } else if (view == 1) {
            binding.etSubsExtendDate.text = DateTimeUtils.dateFormat.format(calendar?.time)
        }
    }

    /**
     * Sets the start date to today and the due and extend dates one year later, the same result
     * onDateSet gives for a picked start date. selectedDateMillis stays null, so the start picker
     * still opens on today.
     */
    private fun setDefaultDates() {
        val cal = Calendar.getInstance()
        binding.etSubsStartDate.text = DateTimeUtils.dateFormat.format(cal.time)
        cal.add(Calendar.YEAR, 1)
        binding.etSubsDueDate.text = DateTimeUtils.dateFormat.format(cal.time)
        binding.etSubsExtendDate.text = DateTimeUtils.dateFormat.format(cal.time)
    }

    /**
     * Shared opening step for every picker. It clears the old query without submitting it, drops
     * focus and hides the close button, then lets step fill the list, shows the popup anchored to
     * spinner and records spinner for onItemPicked.
     */
    private fun finishSelection(
        popupWindow: PopupWindow,
        step: (PopupWindow) -> Unit,
        spinner: TextView
    ) {
        searchView?.setQuery("", false) // Clear text
        searchView?.clearFocus()

        val closeButton =
            searchView?.findViewById<ImageView?>(R.id.search_close_btn)
        closeButton?.visibility = View.GONE

        step(popupWindow)
        UiUtils.showPopupAnchored(popupWindow, spinner)
        dropdownView = spinner
    }


    /**
     * Keeps the host only if it implements AccessSavedListener. Otherwise listener stays null, and
     * a successful save notifies no one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AccessSavedListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to container, and the binding is bound to
        // the result.
        val view = inflater.inflate(R.layout.fragment_transporter_add, container, false)
        binding = FragmentTransporterAddBinding.bind(view)
        return binding.root
    }

    /**
     * Runs each setup step once per created view. The client row is hidden when the stored
     * preferences lack the create-client authority, which also turns off the client check in
     * fillAndValidate. With no preferences at all, the row stays visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addRequiredStars()
        setupListeners()
        setupDropdowns()
        observeViewModel()
        setDefaultDates() // Set default dates
        val preferences = PrefUtils.getPreferences()
        if (preferences != null) {
            if (!preferences.contains(Authorities.CREATE_CLIENT_AUTHORITY.authority)) {
                binding.clientLayout.visibility = View.GONE
            }
        }

        binding.btnPoiInfo.setOnClickListener { showPoiInfo(it) }
        binding.btnDistanceInfo.setOnClickListener { showDistanceInfo(it) }
    }

    /**
     * Sorts clicks by id, and any other view, here the start-date field, opens the picker with
     * code 0. Each date branch records the tapped view in dateView first, so onDateSet knows where
     * to write.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_save) {
            submit()
        } else if (id == R.id.subs_due_date) {
            dateView = v as TextView?
            showDatePicker(1)
        } else if (id == R.id.subs_extend_date) {
            dateView = v as TextView?
            showDatePicker(2)
        } else {
            dateView = v as TextView?
            showDatePicker(0)
        }
    }

    /**
     * Guards the two subscription checkboxes. When the user checks one, it is unchecked at once
     * and a confirmation dialog opens, and the dialog's buttons set the final state.
     */
    inner class PasswordFieldListener : CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
        /**
         * Set by onTouch before the change arrives and cleared after one handled change, so checks
         * made in onConfirmed and onDeclined do not reopen the dialog.
         */
        private var isUserInteracting = false

        /**
         * The dialog cannot be cancelled, so only its two buttons close it, leaving the box
         * checked or unchecked to match.
         */
        private fun showConfirmDialog(checkBox: CheckBox?, message: String) {
            // Create custom dialog view
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_alert_layout, null)

            // Create and configure the AlertDialog
            val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                .setView(dialogView)
                .setCancelable(false)

            val dialog = dialogBuilder.create()

            // Set dialog content
            val dialogTitle: TextView = dialogView.findViewById(R.id.dialogTitle)
            val dialogMessage: TextView = dialogView.findViewById(R.id.dialogMessage)
            val positiveButton: Button = dialogView.findViewById(R.id.positiveButton)
            val negativeButton: Button = dialogView.findViewById(R.id.negativeButton)

            dialogTitle.text = context?.getString(R.string.confirm)
            dialogMessage.text = message

            // Handle positive button click
            positiveButton.setOnClickListener {
                onConfirmed(checkBox, dialog) // Dialog is dismissed inside onConfirmed
            }

            // Handle negative button click
            negativeButton.setOnClickListener {
                onDeclined(checkBox, dialog) // Dialog is dismissed inside onDeclined
            }
            dialog.show()
        }

        private fun onConfirmed(checkBox: CheckBox?, dialog: AlertDialog) {
            checkBox?.isChecked = true
            dialog.dismiss() // Ensure dialog is dismissed
        }

        private fun onDeclined(checkBox: CheckBox?, dialog: AlertDialog) {
            checkBox?.isChecked = false
            dialog.dismiss() // Ensure dialog is dismissed
        }

        /**
         * Only a user-driven check of either box is intercepted; unchecking passes without a
         * dialog. The revert to unchecked re-enters this method, but it finds the box unchecked
         * and shows nothing.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isUserInteracting) {
                val id = buttonView.id
                if (id == R.id.cb_inactive_after_subs_expire) {
                    if (binding.cbInactiveAfterSubsExpire
                            .isChecked()
                    ) {
                        binding.cbInactiveAfterSubsExpire.isChecked = false
                        showConfirmDialog(binding.cbInactiveAfterSubsExpire, getString(R.string.subs_expire))
                    }
                } else if (id == R.id.cb_subscription_all) {
                    if (binding.cbSubscriptionAll.isChecked()) {
                        binding.cbSubscriptionAll.isChecked = false
                        showConfirmDialog(binding.cbSubscriptionAll, getString(R.string.subs_all))
                    }
                }


                // The flag is cleared after any user change, whichever box was touched and
                // whichever way it moved.
                isUserInteracting = false
            }
        }

        /**
         * Every touch event sets the flag, and returning false lets the checkbox toggle normally.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Detect when user interacts with checkbox
            isUserInteracting = true
            return false
        }
    }

    /**
     * Applies a given Typeface object to the paint for both drawing and measuring, instead of a
     * family name. These overrides replace the "default" family passed to TypefaceSpan.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("default") {
        private fun applyTypeface(paint: TextPaint, typeface: Typeface) {
            paint.setTypeface(typeface)
        }

        override fun updateDrawState(ds: TextPaint) {
            applyTypeface(ds, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, typeface)
        }
    }
}
