/*
 * Gives typed access to the grid list and the toolbar of the vault screen layout. inflate builds
 * the tree and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

public final class ActivityVaultLayoutBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ActivityVaultLayoutBinding(RelativeLayout rootView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityVaultLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVaultLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // to parent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vault_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVaultLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The list field comes from the id grid_recyclerview and the toolbar from my_toolbar, so the
      // field names do not match their ids.
      id = R.id.grid_recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout makes the cast
      // throw.
      return new ActivityVaultLayoutBinding((RelativeLayout) rootView, recyclerView, toolbar);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
