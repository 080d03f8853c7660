/*
 * Holds direct references to the views of the contact_us layout, so callers can read and set them
 * without repeated lookups. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind looks up each required child by id, wraps the included toolbar in its own
 * ToolbarBinding, and builds the binding only when all ten lookups succeed. Every field is final
 * and set once, so a binding always reflects the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ContactUsBinding {
  /**
   * The root passed to bind, stored after its cast to RelativeLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAttendentName;

  @NonNull
  public final TextView contactAttendentNo1;

  @NonNull
  public final TextView contactAttendentNo2;

  @NonNull
  public final TextView contactAttendentNo3;

  @NonNull
  public final TextView contactCallBtn;

  @NonNull
  public final RelativeLayout contactDetailLayout;

  @NonNull
  public final ImageView contactImage;

  /**
   * Not a view but a nested binding over the included toolbar layout, created in bind from the
   * view with id tl.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvEmail;

  /**
   * Private, so instances come only from bind, and every argument has already been found by the
   * time this runs.
   */
  private ContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAttendentName, @NonNull TextView contactAttendentNo1,
      @NonNull TextView contactAttendentNo2, @NonNull TextView contactAttendentNo3,
      @NonNull TextView contactCallBtn, @NonNull RelativeLayout contactDetailLayout,
      @NonNull ImageView contactImage, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvComma, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.contactAttendentName = contactAttendentName;
    this.contactAttendentNo1 = contactAttendentNo1;
    this.contactAttendentNo2 = contactAttendentNo2;
    this.contactAttendentNo3 = contactAttendentNo3;
    this.contactCallBtn = contactCallBtn;
    this.contactDetailLayout = contactDetailLayout;
    this.contactImage = contactImage;
    this.toolbarLayout = toolbarLayout;
    this.tvComma = tvComma;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout parameters
    // that fit that parent. It also makes the call return this layout's root, which bind needs;
    // attaching in the same call would return the parent instead.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was searched,
    // so the code after the block can report exactly which view is missing. Lookups run in a fixed
    // order, so when several views are absent only the earliest in this order is named, starting
    // with contact_attendent_name.
    missingId: {
      id = R.id.contact_attendent_name;
      TextView contactAttendentName = ViewBindings.findChildViewById(rootView, id);
      if (contactAttendentName == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no1;
      TextView contactAttendentNo1 = ViewBindings.findChildViewById(rootView, id);
      if (contactAttendentNo1 == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no2;
      TextView contactAttendentNo2 = ViewBindings.findChildViewById(rootView, id);
      if (contactAttendentNo2 == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no3;
      TextView contactAttendentNo3 = ViewBindings.findChildViewById(rootView, id);
      if (contactAttendentNo3 == null) {
        break missingId;
      }

      id = R.id.contact_call_btn;
      TextView contactCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactCallBtn == null) {
        break missingId;
      }

      id = R.id.contact_detail_layout;
      RelativeLayout contactDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.tl;
      // The included toolbar is fetched as a plain View because only its root is needed here;
      // ToolbarBinding.bind then binds it, and anything that call throws leaves this method
      // unchanged.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(tl);

      id = R.id.tv_comma;
      TextView tvComma = ViewBindings.findChildViewById(rootView, id);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout and otherwise throws ClassCastException.
      return new ContactUsBinding((RelativeLayout) rootView, contactAttendentName,
          contactAttendentNo1, contactAttendentNo2, contactAttendentNo3, contactCallBtn,
          contactDetailLayout, contactImage, binding_toolbarLayout, tvComma, tvEmail);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, ending for example in id/tv_email, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
