/*
 * Base screen for ticket lists that shows support tickets and reacts to ticket changes through
 * SupportViewModel. The intent extra saved in `ticketType` decides which list is loaded:
 * "raisedtickets" loads raised tickets, and any other value, including null, loads ticket answers.
 * Successful list loads go both to the shared adapter and to the subclass through updateTickets.
 * Create, delete, close and reopen results show a toast and then reload the list. It implements
 * RaiseTicketFragment's listener, so a ticket submitted from that fragment reaches createTicket
 * here.
 */
package com.renlavel.gps.tracker.support

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.SupportActivityBinding
import app.ticket.ui.TicketListAdapter
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.util.AppConstants

abstract class SupportTicketActivity : BaseActivity2(), RaiseTicketFragment.TicketSubmitListener {
    /**
     * Subclasses must assign this before the first list load succeeds, because the observers write
     * to it directly.
     */
    lateinit var abstractTicketsAdapter: TicketListAdapter
    // The name the ticket screens read and set it by.
    var ticketsAdapter: TicketListAdapter
        get() = abstractTicketsAdapter
        set(value) { abstractTicketsAdapter = value }
    lateinit var binding: SupportActivityBinding
    lateinit var viewModel: SupportViewModel
    /**
     * Read once in onCreate from the AppConstants.fromKey extra, and only changed from inside this
     * class.
     */
    var ticketType: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
        ticketType = intent.getStringExtra(AppConstants.fromKey)
        observeTicketStates()
    }

    /**
     * Reloads when the user comes back to this screen, so changes made on other screens show up in
     * the list.
     */
    override fun onRestart() {
        loadingAnimation.show()
        super.onRestart()
        if (ticketType == "raisedtickets")
            viewModel.loadRaisedTickets()
        else
            viewModel.loadTicketAnswers()
    }

    /**
     * Called after the adapter has received the same list, so subclasses can update views that
     * depend on it.
     */
    abstract fun updateTickets(tickets: List<TicketDetailData?>)


    /**
     * Each of the six LiveData streams shows the loading animation on LOADING, hides it on SUCCESS
     * or ERROR, and sends errors to handleApiError. The two list streams pass their data on, and
     * the four change streams reload the list.
     */
    private fun observeTicketStates() {
        viewModel.raisedTicketsState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val categoryResponse = result.apiResponseModel as ApiResponseModel<*>?
                    val tickets = categoryResponse?.data as MutableList<TicketDetailData?>
                    abstractTicketsAdapter.setTickets(tickets)
                    updateTickets(tickets)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        // A successful create reloads the list that matches ticketType, so the new ticket shows up
        // only on the raised-tickets screen if it is listed there.
        viewModel.createState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, resources.getString(R.string.ticket_raised), Toast.LENGTH_SHORT).show()
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.answeredTicketsState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val allTicketsResponse = result.apiResponseModel as ApiResponseModel<*>?
                    val tickets = allTicketsResponse?.data as MutableList<TicketDetailData?>
                    abstractTicketsAdapter.setTickets(tickets)
                    updateTickets(tickets)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.deleteState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, resources.getString(R.string.ticket_deleted), Toast.LENGTH_SHORT).show()
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.closeState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, resources.getString(R.string.ticket_completed), Toast.LENGTH_SHORT).show()
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.reopenState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, resources.getString(R.string.ticket_reopened), Toast.LENGTH_SHORT).show()
                    reloadTickets()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError( result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Uses the same rule as onRestart, so "raisedtickets" reloads the raised list and anything
     * else reloads answers.
     */
    protected fun reloadTickets()
    {
        if (ticketType == "raisedtickets")
            viewModel.loadRaisedTickets()
        else
            viewModel.loadTicketAnswers()
        loadingAnimation.show()
    }

    /**
     * Called by RaiseTicketFragment after it has checked the phone, email and description, and the
     * outcome comes back through createState.
     */
    override fun submitTicket(ticket: TicketDetailData) {
        loadingAnimation.show()
        viewModel.createTicket(ticket)
    }
}
