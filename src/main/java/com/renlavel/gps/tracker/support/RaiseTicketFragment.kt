/*
 * Lets a user write a support ticket, adding contact details taken from their profile, and passes
 * the finished ticket to the hosting activity. The profile observer is registered in onCreate, but
 * the load itself is started in onViewCreated once the overlay and spinners exist. When the load
 * succeeds it fills `profile`, which the submit handler reads. Accounts with the role "CLIENT"
 * also get client and subject spinners filled from stored preferences. The ticket is built only
 * when both profile contact fields and the description are non-empty, and it is handed over
 * through TicketSubmitListener.
 */
package com.renlavel.gps.tracker.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.RaiseTicketDialogBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.TicketType
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MyProfileData
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.profile.ProfileActivity
import com.renlavel.gps.tracker.profile.ProfileViewModel
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ProgressOverlay

class RaiseTicketFragment : BaseFragment() {
    /**
     * Any host activity must implement this, because onAttach casts the context to it without a
     * check.
     */
    interface TicketSubmitListener {
        fun submitTicket(ticket: TicketDetailData)
    }
    private var submitListener: TicketSubmitListener? = null
    private var profile: MyProfileData? = null
    lateinit var viewModel: ProfileViewModel
    lateinit var binding: RaiseTicketDialogBinding
    var loadingDialog: ProgressOverlay? = null
        private set
    /**
     * These stay empty unless the stored role is "CLIENT", and a null set from preferences also
     * becomes an empty set.
     */
    private var clientOptions: Set<String> = mutableSetOf()
    private var subjectOptions: Set<String> = mutableSetOf()
    private var optionMap: Map<String, Any>? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment creation, so changes to the stored map while the fragment is
        // alive are not picked up.
        optionMap = PrefUtils.getKeysAndOuids()
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The fragment itself is the lifecycle owner, so results are delivered only while it is
        // started, and the observer exists before loadProfile is called.
        observeProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RaiseTicketDialogBinding.bind(inflater.inflate(R.layout.raise_ticket_dialog_layout, container, false))
        // The overlay exists only after the view is inflated, so any LOADING result that arrives
        // earlier does nothing through the safe call.
        loadingDialog = ProgressOverlay((activity), binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the request starts, and hidden only by the SUCCESS or ERROR branch of the
        // profile observer.
        loadingDialog?.showWithFragment()
        viewModel.loadProfile()

        // The spinner shows localized labels, which is why submit turns the selected label back
        // into its English value.
        val typeAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, TicketType.getListOfUiValues(this))
        this.binding.ticketTypeSpinner.adapter = typeAdapter

        // Options from the stored key map
        val allOptions = optionMap?.keys ?: emptySet()
        // Each key of the map becomes one entry, in the key set's iteration order, and a null map
        // gives an empty spinner.
        val vehicleNumberAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ArrayList(allOptions))
        this.binding.vehicleNumberSpinner.adapter = vehicleNumberAdapter


        // Show additional spinners for client accounts
        if (PrefUtils.getRole() == "CLIENT") {
            clientOptions = PrefUtils.getSelectedClientSet() ?: mutableSetOf()
            subjectOptions = PrefUtils.getSelectedTransporterKeys() ?: mutableSetOf()

            binding.clientNameSpinner.visibility = View.VISIBLE
            binding.clientNameLabel.visibility = View.VISIBLE
            binding.subjectLabel.visibility = View.VISIBLE
            binding.subjectSpinner.visibility = View.VISIBLE

            val clientNameAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ArrayList(clientOptions))
            binding.clientNameSpinner.adapter = clientNameAdapter

            val subjectOptionsAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ArrayList(subjectOptions))

            binding.subjectSpinner.adapter = subjectOptionsAdapter
        }

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun observeProfile() {
        viewModel.profileLoadResult.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingDialog?.showWithFragment()
                }
                State.SUCCESS -> {
                    loadingDialog?.hide()
                    // This is an unchecked cast, so a response holding another data type only
                    // fails later, when profile fields are read.
                    val profileResponse = result.apiResponseModel as ApiResponseModel<MyProfileData?>?
                    profile = profileResponse?.data
                }
                State.ERROR -> {
                    loadingDialog?.hide()
                    (activity as BaseActivity2).handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    private fun onSubmitClicked(view: View)
    {
        val phone=profile?.myProfileMobileNumber ?: ""
        val mail=profile?.myProfileEmailId ?: ""
        val text = binding.descriptionEditText.text.toString()
        // `profile` stays null until a load succeeds, so both fields are empty and a tap before
        // that opens ProfileActivity rather than submitting.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(mail)) {
            startActivity(Intent(activity, ProfileActivity::class.java))
        } else if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, this.context?.resources?.getString(R.string.enter_desc), Toast.LENGTH_SHORT).show()
        } else
        {
            val ticket = TicketDetailData()
            ticket.phoneNo = phone
            ticket.email = mail
            ticket.description = text
            // For example, a selected localized label is converted through TicketType into its
            // English name before it is stored in `type`.
            ticket.type = TicketType.getLocalizedTypeToEnglish(this, binding.ticketTypeSpinner.selectedItem.toString())
            submitListener?.submitTicket(ticket)
            dismiss()
        }
    }

    companion object {

        /** Creates dialog instance for showing.  */
        fun newInstance(): RaiseTicketFragment {
            return RaiseTicketFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement TicketSubmitListener, this cast throws a
        // ClassCastException while the fragment attaches.
        submitListener = context as TicketSubmitListener
    }
}
