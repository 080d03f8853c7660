/*
 * Binds the activity_ticket_chat layout, a RelativeLayout root, into typed fields for a message
 * list, a text input, a mic icon, a send label and an included toolbar. inflate inflates the
 * layout unattached, optionally adds it to a parent and calls bind. bind looks up each id in
 * order, wraps the tl view with ToolbarBinding.bind, and throws a NullPointerException naming the
 * first id that is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

public final class ActivityTicketChatBinding {

   @NonNull
   public final ImageView btnMic;

   @NonNull
   public final RecyclerView chatRecyclerView;

   @NonNull
   public final EditText etMessage;

   /**
    * Binding of the view with id tl, built by ToolbarBinding.bind from a RelativeLayout holding
    * my_toolbar.
    */
   @NonNull
   public final ToolbarBinding toolbarContainer;

   @NonNull
   public final TextView tvSend;

   @NonNull
   private final RelativeLayout rootView;

   private ActivityTicketChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMic,
       @NonNull RecyclerView chatRecyclerView, @NonNull EditText etMessage,
       @NonNull ToolbarBinding toolbarContainer, @NonNull TextView tvSend) {
     this.rootView = rootView;
     this.btnMic = btnMic;
     this.chatRecyclerView = chatRecyclerView;
     this.etMessage = etMessage;
     this.toolbarContainer = toolbarContainer;
     this.tvSend = tvSend;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityTicketChatBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityTicketChatBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so only addView below attaches the root, and it needs a non-null
     // parent when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_ticket_chat, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityTicketChatBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.btn_mic;
       ImageView btnMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (btnMic == null) {
         break missingId;
       }

       id = R.id.chat_recycler_view;
       RecyclerView chatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (chatRecyclerView == null) {
         break missingId;
       }

       // Field names differ from ids here: et_msg fills etMessage and tv_btn_send fills tvSend.
       id = R.id.et_msg;
       EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etMessage == null) {
         break missingId;
       }

       id = R.id.tl;
       View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
       if (toolbarContainer == null) {
         break missingId;
       }
       // Throws a NullPointerException naming my_toolbar if tl lacks that child, before
       // tv_btn_send is looked up.
       ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

       id = R.id.tv_btn_send;
       TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvSend == null) {
         break missingId;
       }

       // The root cast throws ClassCastException if the root is not a RelativeLayout; it runs only
       // once all lookups pass.
       return new ActivityTicketChatBinding((RelativeLayout) rootView, btnMic, chatRecyclerView,
           etMessage, binding_toolbarContainer, tvSend);
     }
     // Example: if chat_recycler_view is absent, id still holds that id, so the message names it.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
