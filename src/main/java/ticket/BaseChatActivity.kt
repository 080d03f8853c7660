package ticket

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.ActivityTicketChatBinding
import app.ticket.ui.AdminMessageAdapter
import app.ticket.ui.MessageTypeAdapter
import app.ticket.ui.UserMessageAdapter
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.support.SupportViewModel
import com.renlavel.gps.tracker.util.AppConstants

/**
 * Chat of one support ticket (TicketChatActivity). The ticket id and the side that opened it
 * ("client" or "support") come in the intent; the conversation is loaded (refresh/chat) and each
 * sent message (ticket/chat) comes back with the whole conversation, which the adapter shows with
 * the opener's own messages as sent bubbles.
 */
abstract class BaseChatActivity : BaseActivity2() {
    lateinit var binding: ActivityTicketChatBinding
    lateinit var viewModel: SupportViewModel
    lateinit var chatAdapter: MessageTypeAdapter
    var ticketId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
        ticketId = intent.getStringExtra(AppConstants.ticketIdKey)
        chatAdapter = if (intent.getStringExtra(AppConstants.fromKey) == "client") AdminMessageAdapter(this) else UserMessageAdapter(this)
        viewModel.ticketDetailState.observe(this) { result ->
            when (result.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val ticket = (result.apiResponseModel as ApiResponseModel<*>?)?.data as TicketDetailData?
                    chatAdapter.setMessages(ticket?.ticketDescriptionData)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    fun loadMessages() {
        ticketId?.let { viewModel.refreshTicketChat(it) }
    }

    fun sendMessage(message: String) {
        ticketId?.let { viewModel.sendTicketChat(it, message) }
    }
}
