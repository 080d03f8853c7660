/*
 * A base adapter for ticket rows that keeps a source list and a visible list, filters the visible
 * list by status, and links a popup menu on each row to a TicketActionListener. setTickets sets
 * both lists, while setSourceTickets changes only the source, so the visible rows change only
 * after filterByStatus runs. filterByStatus also shows or hides the host activity's empty-state
 * view. Because the class is abstract, subclasses must provide the view holders and binding.
 */
package app.ticket.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.TicketStatus
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity
import app.ticket.listener.TicketActionListener

abstract class TicketListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before copyToClipboard, filterByStatus or createPopupMenu runs, or the
     * lateinit access throws.
     */
    lateinit var context: Context
    private var tickets: List<TicketDetailData?>? = null
    /**
     * Subclasses read rows from this list. It is null whenever the source is null and no status
     * filter applies.
     */
    var visibleTickets: List<TicketDetailData?>? = null
    var listener: TicketActionListener? = null
 
    
    
    fun setTickets(tickets: List<TicketDetailData?>?) {
        this.tickets = tickets
        this.visibleTickets = tickets
        notifyDataSetChanged()
        
    }
        
    /**
     * Menu id 1 passes only the ticket id to onDeleteTicket, and ids 2 and 3 pass the whole
     * ticket; other ids do nothing. It always returns true, so every click counts as handled.
     */
    private fun handleMenuItem(ticket: TicketDetailData?, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            1 -> listener?.onDeleteTicket(ticket?.id)
            2 -> listener?.onCloseTicket(ticket)
            3 -> listener?.onReopenTicket(ticket)
        }
        return true
    }

    fun setSourceTickets(tickets: List<TicketDetailData?>?) {
        this.tickets = tickets
    }




    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "label", then shows a
     * short toast.
     */
    fun copyToClipboard(text: String?) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Example: with a source of three tickets and one whose status equals
     * TicketStatus.CLOSED.value, CLOSED leaves one visible row. Any other status, including null,
     * shows the source unfiltered.
     */
    fun filterByStatus(status: TicketStatus?) {
        val filtered: MutableList<TicketDetailData?> = ArrayList()
        val listToUse = when (status) {
                TicketStatus.PENDING -> tickets.orEmpty().filterTo(filtered) { it?.status == TicketStatus.PENDING.value }
                TicketStatus.ANSWERED -> tickets.orEmpty().filterTo(filtered) { it?.status == TicketStatus.ANSWERED.value }
                TicketStatus.CLOSED -> tickets.orEmpty().filterTo(filtered) { it?.status == TicketStatus.CLOSED.value }
                else ->tickets
            }
            // Assumes context is a RaisedAnsweredTicketsActivity, or the cast throws. The empty
            // state appears only for a non-null empty list, so a null source keeps it hidden.
            if (listToUse != null&&listToUse.isEmpty()) {
                (context as RaisedAnsweredTicketsActivity).binding.emptyState.root.visibility = View.VISIBLE
            } else {
                (context as RaisedAnsweredTicketsActivity).binding.emptyState.root.visibility = View.GONE
            }
            
        // In the unfiltered case this is the source list itself rather than a copy.
        visibleTickets = listToUse
        notifyDataSetChanged()
    }

    /**
     * Anchors the menu to the end of the image and opens it when the image is tapped; the click
     * handler sends the chosen item and this row's ticket to handleMenuItem.
     */
    fun createPopupMenu(imageView: ImageView, ticket: TicketDetailData?): PopupMenu {
        val popupMenu = PopupMenu(
            context,
            imageView,
            Gravity.END,
            0,
            R.style.MyPopupMenu
        )
        popupMenu.setOnMenuItemClickListener { menuItem -> handleMenuItem(ticket, menuItem) }
        imageView.setOnClickListener { popupMenu.show() }
        return popupMenu
    }
}
