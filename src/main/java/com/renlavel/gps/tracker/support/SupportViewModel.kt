package com.renlavel.gps.tracker.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each method launches its own coroutine in viewModelScope, so work is cancelled when the
 * ViewModel is cleared. Repeated calls run at the same time, and nothing merges them.
 */
class SupportViewModel : ApiViewModel() {

    val allTicketsState = MutableLiveData<ViewModelsResponse<Any>>()

    fun createTicket(ticket: TicketDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            // This uses postValue rather than setValue because it runs on an IO thread. Posts made
            // before the main thread drains them are merged, so a fast request may hide the
            // loading value.
            createState.postValue(ViewModelsResponse.loading())
            requestData(createState) { apiHandler.saveTicket(ticket) }
        }
    }

    val createState = MutableLiveData<ViewModelsResponse<Any>>()


    fun reopenTicket(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteState.postValue(ViewModelsResponse.loading())
            requestData(deleteState) { apiHandler.reopenTicketChat(ticketId) }
        }
    }
    val deleteState = MutableLiveData<ViewModelsResponse<Any>>()


    fun sendTicketChat(ticketId: String, update: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This shares ticketDetailState with refreshTicketChat. Observers cannot tell which
            // call a value came from, and whichever finishes last wins.
            ticketDetailState.postValue(ViewModelsResponse.loading())
            requestData(ticketDetailState) { apiHandler.sendTicketChat(ticketId, update) }
        }
    }
    val ticketDetailState = MutableLiveData<ViewModelsResponse<Any>>()


    fun closeTicket(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchState.postValue(ViewModelsResponse.loading())
            requestData(searchState) { apiHandler.completeTicketChat(query) }
        }
    }
    val searchState = MutableLiveData<ViewModelsResponse<Any>>()


    fun deleteTicket(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            closeState.postValue(ViewModelsResponse.loading())
            requestData(closeState) { apiHandler.deleteTicket(ticketId) }
        }
    }
    val closeState = MutableLiveData<ViewModelsResponse<Any>>()


    fun loadTicketAnswers() {
        viewModelScope.launch(Dispatchers.IO) {
            allTicketsState.postValue(ViewModelsResponse.loading())
            requestData(allTicketsState) { apiHandler.getTicketAnswers() }
        }
    }

    fun loadRaisedTickets() {
        viewModelScope.launch(Dispatchers.IO) {
            categoriesState.postValue(ViewModelsResponse.loading())
            requestData(categoriesState) { apiHandler.getRaisedTicketList() }
        }
    }
    val categoriesState = MutableLiveData<ViewModelsResponse<Any>>()

    fun refreshTicketChat(ticketId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ticketDetailState.postValue(ViewModelsResponse.loading())
            requestData(ticketDetailState) { apiHandler.refreshTicketChat(ticketId) }
        }
    }

}
