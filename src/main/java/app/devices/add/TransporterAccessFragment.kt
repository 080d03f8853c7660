/*
 * Shows the roles that can be given to a transporter, lets the user tick them, and saves the
 * ticked set. onViewCreated builds an empty access DTO, asks the view model for the role list, and
 * registers observers. When the list arrives, the paymentOptionsState observer keeps only roles
 * flagged for transporters and hands them to RoleAdapter. The adapter reports ticks through
 * onRoleAdded and onRoleRemoved, which edit the DTO's roles. The save button sends the DTO, and a
 * successful save is passed on to the host activity if it listens.
 */
package app.devices.add

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TransporterAccessDTO
import com.renlavel.gps.tracker.model.TransporterAssignRole
import com.renlavel.gps.tracker.model.TransporterRoleList
import com.renlavel.gps.tracker.newVehicle.HiltFragmentBaseFour
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.util.PrefUtils
import app.databinding.TransporterAccessManageBinding
import listeners.AccessSavedListener
import listeners.TransporterAccessListener

class TransporterAccessFragment : HiltFragmentBaseFour(),  TransporterAccessListener {

    lateinit var binding: TransporterAccessManageBinding
    /**
     * Created in onViewCreated. Any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var transporterAccessDTO: TransporterAccessDTO
    /**
     * Stays null when the host does not implement AccessSavedListener. A successful save then only
     * hides the loader.
     */
    private var accessSavedListener: AccessSavedListener? = null
    private lateinit var transporterAccessAdapter: RoleAdapter
    /**
     * Reused across responses, so it is cleared before refilling. Without that, a second load
     * would list every role twice.
     */
    private val assignedRoles: MutableList<TransporterAssignRole> = mutableListOf()


    // True if any of the given authorities belongs to the allowed set.
    private fun isAuthorityAllowed(authorities: ArrayList<String>): Boolean {
        // Example: ["X", BASIC_REPORTS_AUTHORITY] gives true, while ["X"] or an empty list gives
        // false.
        val allowedAuthorities = listOf(
            Authorities.BASIC_REPORTS_AUTHORITY.toString(),
            Authorities.USER_CHANGE_PASSWORD_AUTHORITY.toString(),
            Authorities.USER_VEHICLE_LOCK_AUTHORITY.toString(),
            Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY.toString(),
            Authorities.TICKET_RAISE_AUTHORITY.toString(),
            Authorities.DISTANCE_REPORT_AUTHORITY.toString(),
            Authorities.STATUS_REPORT_AUTHORITY.toString()
        )
        return authorities.any { it in allowedAuthorities }
    }

    private fun observeViewModels() {
        viewModel.transporterAccessState.observe(viewLifecycleOwner) {
            when (it.state) {
                // Both observers cast the host to NewVehicleActivity, so any other host fails with
                // ClassCastException.
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    accessSavedListener?.onAccessSaved()
                }

                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity).handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.paymentOptionsState.observe(viewLifecycleOwner) {
            when (it.state) {
                State.LOADING -> (activity as NewVehicleActivity).loadingAnimation.show()
                State.SUCCESS -> {
                    // This is an unchecked cast. A null model or null data skips the rebuild
                    // below.
                    val apiResponseModel = it.apiResponseModel as ApiResponseModel<List<TransporterRoleList>>?
                    val userRolesList = apiResponseModel?.data
                    // Clearing only when data exists keeps the previous roles when the payload is
                    // null. The adapter then gets the old list again.
                    if (userRolesList != null) assignedRoles.clear()

                    userRolesList?.forEach { role ->

                        if (role.assignToTransporter == true) {

                            val assignedRole = TransporterAssignRole()
                            assignedRole.authority = role.userText
                            // For example, a role whose authorities include
                            // STATUS_REPORT_AUTHORITY is enabled, and one with only other strings
                            // is shown disabled.
                            assignedRole.enabled = isAuthorityAllowed(role.authorities)
                            assignedRoles.add(assignedRole)
                        }
                    }
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    transporterAccessAdapter.setRoles(assignedRoles)
                    // The save button is shown only after a successful role load.
                    binding.saveButton.visibility = View.VISIBLE
                }

                State.ERROR -> {
                    (activity as NewVehicleActivity).loadingAnimation.hide()
                    (activity as BaseActivity).handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    override fun onRoleRemoved(role: String) {
        // Removing a role that was never added leaves the list unchanged.
        transporterAccessDTO.roles.remove(role)
    }

    override fun onRoleAdded(role: String) {
        // The check keeps each role at most once, even if the adapter reports the same add twice.
        if (!transporterAccessDTO.roles.contains(role)) {
            transporterAccessDTO.roles.add(role)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AccessSavedListener) {
            accessSavedListener = context
        }
    }

    override fun onClick(v: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating the layout and then binding it gives the same binding type as inflating the
        // binding directly.
        val view = inflater.inflate(R.layout.fragment_transporter_access_manage, container, false)
        binding = TransporterAccessManageBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rolesRecyclerView.layoutManager = LinearLayoutManager(context)
        // The DTO is rebuilt on every view creation, so ticks made before the view was recreated
        // are lost.
        transporterAccessDTO = TransporterAccessDTO(PrefUtils.getAccessOwnerId(),"", arrayListOf())
        transporterAccessAdapter = RoleAdapter(this)
        binding.rolesRecyclerView.adapter = transporterAccessAdapter
        viewModel.loadPaymentOptions()
        // Sends whatever roles are ticked at the moment of the click, which may be none.
        binding.saveButton.setOnClickListener { viewModel.saveTransporterAccess(transporterAccessDTO) }
        // Observers are registered last because their callbacks use the adapter and DTO set up
        // above.
        observeViewModels()
    }


}
