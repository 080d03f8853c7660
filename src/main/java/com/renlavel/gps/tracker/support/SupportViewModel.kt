/*
 * Drives the support-ticket screens through LiveData states: one state per operation, except that
 * sending and refreshing a chat share one. Each public method starts a coroutine in viewModelScope
 * on Dispatchers.IO and posts a loading value to its state. It then passes that same state, plus
 * one apiHandler call, to the inherited requestData. Repeated calls each start their own
 * coroutine, and no order between methods is required.
 */
package com.renlavel.gps.tracker.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportViewModel : ApiViewModel() {

    /**
     * Within this class, only loadTicketAnswers writes this state.
     */
    val answeredTicketsState = MutableLiveData<ViewModelsResponse<Any>>()

    fun createTicket(ticket: TicketDetailData) {
        // viewModelScope cancels this work when the ViewModel is cleared, and Dispatchers.IO keeps
        // the apiHandler call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because setValue throws off the main thread; if another
            // post lands before the main thread dispatches, observers may only see the later
            // value.
            createState.postValue(ViewModelsResponse.loading())
            requestData(createState) { apiHandler.saveTicket(ticket) }
        }
    }

    val createState = MutableLiveData<ViewModelsResponse<Any>>()


    fun reopenTicket(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            reopenState.postValue(ViewModelsResponse.loading())
            requestData(reopenState) { apiHandler.reopenTicketChat(ticketId) }
        }
    }
    val reopenState = MutableLiveData<ViewModelsResponse<Any>>()


    fun sendTicketChat(ticketId: String, update: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This shares ticketDetailState with refreshTicketChat. Observers cannot tell which
            // call a value came from, and whichever finishes last wins.
            ticketDetailState.postValue(ViewModelsResponse.loading())
            requestData(ticketDetailState) { apiHandler.sendTicketChat(ticketId, update) }
        }
    }
    val ticketDetailState = MutableLiveData<ViewModelsResponse<Any>>()


    fun closeTicket(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            closeState.postValue(ViewModelsResponse.loading())
            requestData(closeState) { apiHandler.completeTicketChat(ticketId) }
        }
    }
    val closeState = MutableLiveData<ViewModelsResponse<Any>>()


    fun deleteTicket(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteState.postValue(ViewModelsResponse.loading())
            requestData(deleteState) { apiHandler.deleteTicket(ticketId) }
        }
    }
    val deleteState = MutableLiveData<ViewModelsResponse<Any>>()


    fun loadTicketAnswers() {
        viewModelScope.launch(Dispatchers.IO) {
            answeredTicketsState.postValue(ViewModelsResponse.loading())
            requestData(answeredTicketsState) { apiHandler.getTicketAnswers() }
        }
    }

    /**
     * Raised and answered tickets have separate states, so both lists can load at the same time
     * without overwriting each other.
     */
    fun loadRaisedTickets() {
        viewModelScope.launch(Dispatchers.IO) {
            raisedTicketsState.postValue(ViewModelsResponse.loading())
            requestData(raisedTicketsState) { apiHandler.getRaisedTicketList() }
        }
    }
    val raisedTicketsState = MutableLiveData<ViewModelsResponse<Any>>()

    fun refreshTicketChat(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts loading into the chat state before reloading, so an earlier chat value is
            // replaced.
            ticketDetailState.postValue(ViewModelsResponse.loading())
            requestData(ticketDetailState) { apiHandler.refreshTicketChat(ticketId) }
        }
    }

}
