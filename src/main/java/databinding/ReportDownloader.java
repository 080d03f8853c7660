/*
 * Inflates activity_fuel_price without attaching, adds the root to parent when asked, then binds
 * it. bind casts the root to LinearLayout and each child found by findViewById to its type, with
 * no null check. An id the layout lacks therefore leaves that field null, and a view of another
 * type throws ClassCastException. The class doesn't implement ViewBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.rytmap.gps.R;

/**
 * View binding of the fuel price screen (activity_fuel_price): toolbar, city/state tabs and the
 * frame the tab fragments go into.
 */
public final class ReportDownloader {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ReportDownloader(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDownloader inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDownloader inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the layout's own root, which bind
    // needs to cast to LinearLayout. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_fuel_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDownloader bind(@NonNull View rootView) {
    return new ReportDownloader((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.frame_layout),
        (TabLayout) rootView.findViewById(R.id.tab_layout),
        (Toolbar) rootView.findViewById(R.id.toolbar));
  }
}
