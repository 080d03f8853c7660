/*
 * Holds typed references to the city list and city spinner inside a layout whose root is a
 * FrameLayout. A caller passes an already inflated root to bind. bind looks up both children by id
 * and either returns the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class CityPriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityPriceRecyclerView;

  @NonNull
  public final Spinner citiesSpinner;

  private CityPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityPriceRecyclerView, @NonNull Spinner citiesSpinner) {
    this.rootView = rootView;
    this.cityPriceRecyclerView = cityPriceRecyclerView;
    this.citiesSpinner = citiesSpinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPriceBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // that failed; only a full match reaches the return.
    missingId: {
      id = R.id.city_price_recycler_view;
      RecyclerView cityPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.spnr_cities;
      Spinner citiesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citiesSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException here instead of the missing-view message.
      return new CityPriceBinding((FrameLayout) rootView, cityPriceRecyclerView, citiesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
