/*
 * Wraps a cell row whose root is itself a LinearLayout. bind looks up the row's single required
 * TextView once, and both views are exposed under two sets of names. The root is kept in a private
 * field with no getter, so callers reach it only through cellLayout or cellContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class CellDataBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout cellLayout;
    @NonNull
    public final TextView cellData;
    /** cellLayout and cellData under the names CellAdapter reads. */
    @NonNull
    public final LinearLayout cellContainer;
    @NonNull
    public final TextView cellText;

    private CellDataBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout cellLayout,
            @NonNull TextView cellData
    ) {
        this.rootView = rootView;
        this.cellLayout = cellLayout;
        this.cellData = cellData;
        this.cellContainer = cellLayout;
        this.cellText = cellData;
    }

    @NonNull
    public static CellDataBinding bind(
            @NonNull View rootView
    ) {
        // The root view itself serves as cellLayout; this cast throws ClassCastException when the
        // root isn't a LinearLayout.
        LinearLayout cellLayout = (LinearLayout) rootView;
        int id = R.id.cell_data;
        TextView cellData = (TextView) ViewBindings.findChildViewById(
                rootView, id
        );
        // A missing child fails at once, with the resource name of the id in the message, instead
        // of returning a half-built binding.
        if (cellData == null) {
            String missingId = rootView.getResources()
                                       .getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    + missingId);
        }
        return new CellDataBinding((LinearLayout) rootView, cellLayout, cellData);
    }
}
