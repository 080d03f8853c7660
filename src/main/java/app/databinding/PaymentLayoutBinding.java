/*
 * Binds a payment status screen under a RelativeLayout root by finding seven required children: a
 * divider view, a toolbar, and the order, icon, status and two text views. inflate builds the
 * activity_payment_layout tree, adds it to a parent itself if asked, then hands the inflated root
 * to bind. bind stops at the first id whose ViewLookup.findChildViewById result is null and throws
 * a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

import viewbinding.ViewLookup;

public final class PaymentLayoutBinding {
    private final RelativeLayout rootView;

    /**
     * Taken from R.id.line_payment with no cast, so any view type under that id is accepted.
     */
    public final View linePayment;

    /**
     * Found under R.id.my_toolbar and cast to the appcompat Toolbar, so a platform Toolbar under
     * that id fails the cast.
     */
    public final Toolbar toolbar;

    public final TextView orderId;

    public final ImageView paymentIcon;

    public final TextView paymentStatus;

    public final TextView paymentText;

    public final TextView paymentText2;

    private PaymentLayoutBinding(RelativeLayout paramRelativeLayout, View paramView, Toolbar paramToolbar, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
        this.rootView = paramRelativeLayout;
        this.linePayment = paramView;
        this.toolbar = paramToolbar;
        this.orderId = paramTextView1;
        this.paymentIcon = paramImageView;
        this.paymentStatus = paramTextView2;
        this.paymentText = paramTextView3;
        this.paymentText2 = paramTextView4;
    }

    public static PaymentLayoutBinding bind(View paramView) {
        View view;
        // i tracks the id under lookup so the throw can report it; for example, if
        // R.id.payment_status is absent the message names payment_status, and payment_text and
        // payment_text2 are never searched.
        int i = R.id.line_payment;
        view = ViewLookup.findChildViewById(paramView, i);
        if (view != null) {
            ImageView imageView;
            TextView textView4;
            Toolbar toolbar;
            TextView textView1;
            TextView textView2;
            i = R.id.my_toolbar;
            toolbar = (Toolbar)ViewLookup.findChildViewById(paramView, i);
            if (toolbar != null) {
                i = R.id.order_id;
                textView1 = (TextView)ViewLookup.findChildViewById(paramView, i);
                if (textView1 != null) {
                    i = R.id.payment_icon;
                    imageView = (ImageView)ViewLookup.findChildViewById(paramView, i);
                    if (imageView != null) {
                        i = R.id.payment_status;
                        textView2 = (TextView)ViewLookup.findChildViewById(paramView, i);
                        if (textView2 != null) {
                            i = R.id.payment_text;
                            textView4 = (TextView)ViewLookup.findChildViewById(paramView, i);
                            if (textView4 != null) {
                                TextView textView3;
                                i = R.id.payment_text2;
                                textView3 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                // The local names cross over: textView4 holds payment_text and
                                // textView3 holds payment_text2, and they fill paymentText and
                                // paymentText2 in that order.
                                if (textView3 != null)
                                    return new PaymentLayoutBinding((RelativeLayout)paramView, view, toolbar, textView1, imageView, textView2, textView4, textView3);
                            }
                        }
                    }
                }
            }
        }
        String str = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static PaymentLayoutBinding inflate(LayoutInflater paramLayoutInflater) {
        // Passes no parent and no attach, so the root gets no parent layout params.
        return inflate(paramLayoutInflater, null, false);
    }

    public static PaymentLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Always inflates with attach false and adds the view separately, so bind receives the
        // inflated root itself rather than the parent that an attaching inflate would return.
        View view = paramLayoutInflater.inflate(R.layout.activity_payment_layout, paramViewGroup, false);
        // With paramBoolean true, a null paramViewGroup makes this addView call throw
        // NullPointerException.
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
