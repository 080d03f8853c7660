/*
 * Binds a card layout whose root is itself the CardView, so the private root and the public card
 * field are the same object; the only child, the date TextView, is looked up by R.id.tv_date and
 * is required.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rytmap.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DateCardBinding {
    private final CardView rootView;

    public final CardView card;

    public final TextView date;

    private DateCardBinding(CardView paramCardView1, CardView paramCardView2, TextView paramTextView) {
        this.rootView = paramCardView1;
        this.card = paramCardView2;
        this.date = paramTextView;
    }

    public static DateCardBinding bind(View paramView) {
        // The cast runs before the lookup, so a root that is not a CardView throws
        // ClassCastException instead of the missing-view error below.
        CardView cardView = (CardView)paramView;
        View view = ViewBindings.findChildViewById(paramView, R.id.tv_date);
        if (view != null)
            return new DateCardBinding((CardView)paramView, cardView, (TextView)view);
        String str = paramView.getResources().getResourceName(R.id.tv_date);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
