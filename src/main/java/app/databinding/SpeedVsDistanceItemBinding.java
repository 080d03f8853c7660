/*
 * Binds one report row to its six text views: four speed bands, the total and its label. bind
 * finds each child once by id and throws a NullPointerException naming the first absent id, so a
 * caller never receives a binding with a null field. Both inflate overloads create the row view
 * and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of speed_vs_distance_report_item, one vehicle of the speed-versus-distance report.
 */
public final class SpeedVsDistanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The band fields take the names of their layout ids; nothing in this class writes their text.
   */
  @NonNull
  public final TextView eightyPlus;

  @NonNull
  public final TextView fortyToSixty;

  @NonNull
  public final TextView sixtyToEighty;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView zeroToForty;

  private SpeedVsDistanceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView eightyPlus, @NonNull TextView fortyToSixty, @NonNull TextView sixtyToEighty, @NonNull TextView total, @NonNull TextView totalLabel, @NonNull TextView zeroToForty) {
    this.rootView = rootView;
    this.eightyPlus = eightyPlus;
    this.fortyToSixty = fortyToSixty;
    this.sixtyToEighty = sixtyToEighty;
    this.total = total;
    this.totalLabel = totalLabel;
    this.zeroToForty = zeroToForty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedVsDistanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedVsDistanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows parent for layout params. The addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.speed_vs_distance_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedVsDistanceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order: eighty_plus, forty_to_sixty, sixty_to_eighty, total,
    // total_label, zero_to_forty. If both total and zero_to_forty were absent, id would hold total
    // when the break happens, so the message names total.
    missingId: {
      id = R.id.eighty_plus;
      TextView eightyPlus = ViewBindings.findChildViewById(rootView, id);
      if (eightyPlus == null) {
        break missingId;
      }

      id = R.id.forty_to_sixty;
      TextView fortyToSixty = ViewBindings.findChildViewById(rootView, id);
      if (fortyToSixty == null) {
        break missingId;
      }

      id = R.id.sixty_to_eighty;
      TextView sixtyToEighty = ViewBindings.findChildViewById(rootView, id);
      if (sixtyToEighty == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.zero_to_forty;
      TextView zeroToForty = ViewBindings.findChildViewById(rootView, id);
      if (zeroToForty == null) {
        break missingId;
      }

      // The passed view becomes the root and must itself be a LinearLayout.
      return new SpeedVsDistanceItemBinding((LinearLayout) rootView, eightyPlus, fortyToSixty, sixtyToEighty, total, totalLabel, zeroToForty);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
