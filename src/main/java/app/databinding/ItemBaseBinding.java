/*
 * Abstract data-binding base for an item layout with icons, six title and seven text views, a
 * toggle icon and an expandable section. Subclasses supply the views through the constructor and
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.filter.AnalyticsFilterFragment;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final RelativeLayout headBox;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * Protected holder for the binding variable of type AnalyticsFilterFragment. Nothing in this
   * class assigns it, so it stays null until a subclass does.
   */
  protected AnalyticsFilterFragment mViewModel;

  /**
   * Copies each view reference as given and forwards the component, root and local field count to
   * ViewDataBinding. No lookup or null check happens here, so subclasses must pass every view.
   */
  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView iconEnd, LinearLayout line1, TextView title1, TextView title2,
      TextView title3, TextView title4, TextView title5, TextView title6, TextView text1,
      LinearLayout expandedLayout, View line, ImageView toggleIcon, RelativeLayout headBox,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
      TextView text7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.iconEnd = iconEnd;
    this.line1 = line1;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.text1 = text1;
    this.expandedLayout = expandedLayout;
    this.line = line;
    this.toggleIcon = toggleIcon;
    this.headBox = headBox;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  /**
   * The setter that subclasses must provide for the AnalyticsFilterFragment variable; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable AnalyticsFilterFragment viewModel);
}
