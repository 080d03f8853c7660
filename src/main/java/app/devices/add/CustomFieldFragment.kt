/*
 * Builds a form of custom fields for a vehicle being added and saves what the user types.
 * onViewCreated registers observers on the view model's two response streams, then requests the
 * field definitions for the stored ouid. A successful load adds label and edit views to
 * binding.linearLayout and shows the save button. Tapping save collects the edit texts in layout
 * order into a keyed map and sends it. A successful save clears the stored vehicle key and
 * notifies the host through AccessSavedListener. Both streams drive the loader of
 * NewVehicleActivity, so the host is cast to that activity.
 */
package app.devices.add

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.SaveScrollBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.CustomFieldData
import com.renlavel.gps.tracker.model.CustomFieldSaveDTO
import com.renlavel.gps.tracker.model.Field
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.newVehicle.HiltFragmentBaseOne
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import listeners.AccessSavedListener

class CustomFieldFragment: HiltFragmentBaseOne() ,
    View.OnClickListener {
    /**
     * Set only when the host context implements AccessSavedListener; otherwise it stays null and a
     * successful save notifies no one.
     */
    private var listener: AccessSavedListener? = null
    lateinit var binding:SaveScrollBinding
    override  fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is AccessSavedListener)
            listener=context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val root=inflater.inflate(R.layout.fragment_custom_field,container,false)
        // The root inflated from fragment_custom_field is bound through SaveScrollBinding, and
        // binding must be set here before onViewCreated and the observers use it.
        binding=SaveScrollBinding.bind(root)
        return  binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the fetch starts, so the fetch's state changes are handled
        // here.
        observeViewModel()
       // If no ouid is stored, nothing is fetched, no fields are added and the save button is not
       // made visible.
       PrefUtils.getOuid() ?.let { viewModel.fetchCustomFields(it) }
        binding.btnSave.setOnClickListener(this@CustomFieldFragment)
    }

    override fun onClick(view: View?) {
        // Only btn_save is handled; clicks from any other view are ignored.
        when(view?.id){
            R.id.btn_save->{
                saveCustomFields()
            }
        }
    }

    // One label and one edit field per custom field, in list order
    private fun addFieldViews(fields: List<Field>) {
        val contentLayout = binding.linearLayout
        for (field in fields) {
            val textView = TextView(requireContext())
            textView.text = field.key
            textView.setTextAppearance(R.style.vehicle_profile_text)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, UiUtils.dpToPx(requireContext(), 16f), 0, 0)
            textView.layoutParams = params
            contentLayout.addView(textView)
            val editText = EditText(requireContext())
            editText.hint = field.key
            editText.setTextAppearance(R.style.vehicle_profile_edit)
            editText.setBackgroundResource(R.drawable.user_profile_content_bg_new)
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pencil, 0)
            editText.setPadding(
                UiUtils.dpToPx(requireContext(), 16f),
                UiUtils.dpToPx(requireContext(), 14f),
                UiUtils.dpToPx(requireContext(), 16f),
                UiUtils.dpToPx(requireContext(), 14f)
            )
            val editParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            editParams.setMargins(0, UiUtils.dpToPx(requireContext(), 6f), 0, 0)
            editText.layoutParams = editParams
            contentLayout.addView(editText)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            customFieldsResponse().observe(viewLifecycleOwner, Observer<ViewModelsResponse<ApiResponseModel<Any?>>> {
                when (it.state) {
                    State.LOADING -> {
                        (activity as NewVehicleActivity).loader.show()
                    }
                    State.SUCCESS -> {
                        (activity as NewVehicleActivity).loader.hide()
                        // The response data is cast to a nullable list; when it is null no views
                        // are added, yet the save button is still shown.
                        val list=it.apiResponseModel?.data as List<CustomFieldData>?
                        list?.forEach {
                            // Each CustomFieldData adds its fields after the previous ones, so
                            // entries with 2 and 3 fields give 5 label and edit pairs.
                            addFieldViews(fields = it.fields)
                        }
                        binding.btnSave.visibility=View.VISIBLE
                    }
                    State.ERROR -> {
                        (activity as NewVehicleActivity).loader.hide()
                    }
                    else->{}
                }
            })
            saveResponse().observe(viewLifecycleOwner, Observer<ViewModelsResponse<Any?>> {
                when (it.state) {
                    State.LOADING -> {
                        (activity as NewVehicleActivity).loader.show()
                    }
                    State.SUCCESS -> {
                        (activity as NewVehicleActivity).loader.hide()
                        // The vehicle key is cleared before the listener is told, so later key
                        // lookups no longer see it.
                        PrefUtils.setVehicleKey(null)
                        listener?.onSaved()

                    }
                    State.ERROR -> {
                        (activity as NewVehicleActivity).loader.hide()
                    }
                    else->{}
                }
            })
        }
    }
    // Keys are "<vehicle key>_f_<n>", n counting the edit fields from 1
    private fun saveCustomFields() {
        val customFields = mutableMapOf<String, String>()
        var f=0
        // Labels are plain TextViews and are skipped, so only edit fields advance f; with vehicle
        // key v1 and three fields the map holds v1_f_1, v1_f_2 and v1_f_3. An empty field is still
        // saved, as an empty string.
        for (i in 0 until binding.linearLayout.childCount) {
            val view = binding.linearLayout.getChildAt(i)
            if (view is EditText) {
                f++
                customFields[PrefUtils.getVehicleKey()+"_f_"+f] = view.text.toString()
            }
        }

        with(viewModel){
            // apply fills the DTO and also hands it to saveCustomFieldData; the outcome arrives
            // through the saveResponse observer.
            CustomFieldSaveDTO().apply {
                this.ouid = PrefUtils.getOuid()
                this.dynamicFields = customFields
            }
                .also {
                      saveCustomFieldData(it)
                }
        }
    }

}
