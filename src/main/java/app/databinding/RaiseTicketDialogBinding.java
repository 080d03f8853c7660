/*
 * View-binding holder for a ScrollView-rooted dialog layout with eight required child views.
 * inflate always inflates without attaching, optionally adds the root to the parent, and then
 * calls bind. bind looks up every child by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The views are exposed as final fields and the
 * root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of raise_ticket_dialog_layout: ticket type, client, vehicle and subject pickers, the
 * description and a submit button.
 */
public final class RaiseTicketDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientNameLabel;

  @NonNull
  public final Spinner clientNameSpinner;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final Spinner subjectSpinner;

  /**
   * Declared as a TextView, not a Button, matching the type bind looks it up as.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final Spinner ticketTypeSpinner;

  @NonNull
  public final Spinner vehicleNumberSpinner;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field stays non-null for the
   * life of the holder.
   */
  private RaiseTicketDialogBinding(@NonNull ScrollView rootView, @NonNull TextView clientNameLabel, @NonNull Spinner clientNameSpinner, @NonNull EditText descriptionEditText, @NonNull TextView subjectLabel, @NonNull Spinner subjectSpinner, @NonNull TextView submitButton, @NonNull Spinner ticketTypeSpinner, @NonNull Spinner vehicleNumberSpinner) {
    this.rootView = rootView;
    this.clientNameLabel = clientNameLabel;
    this.clientNameSpinner = clientNameSpinner;
    this.descriptionEditText = descriptionEditText;
    this.subjectLabel = subjectLabel;
    this.subjectSpinner = subjectSpinner;
    this.submitButton = submitButton;
    this.ticketTypeSpinner = ticketTypeSpinner;
    this.vehicleNumberSpinner = vehicleNumberSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params, so the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseTicketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.raise_ticket_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseTicketDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first view not found, and
    // later views are not searched.
    missingId: {
      id = R.id.client_name_label;
      TextView clientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientNameLabel == null) {
        break missingId;
      }

      id = R.id.client_name_spinner;
      Spinner clientNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientNameSpinner == null) {
        break missingId;
      }

      id = R.id.description_edit_text;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_spinner;
      Spinner ticketTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeSpinner == null) {
        break missingId;
      }

      id = R.id.vehicle_number_spinner;
      Spinner vehicleNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberSpinner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root throws
      // ClassCastException here instead of the missing-id error.
      return new RaiseTicketDialogBinding((ScrollView) rootView, clientNameLabel, clientNameSpinner, descriptionEditText, subjectLabel, subjectSpinner, submitButton, ticketTypeSpinner, vehicleNumberSpinner);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
