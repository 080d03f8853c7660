/*
 * Binds the seven child views of a payment dialog layout to final fields after checking that each
 * exists. bind looks them up under the root by id, in a fixed order, and throws on the first id it
 * cannot find. Otherwise it builds the binding through the private constructor. Lookups go through
 * BindingHelpers.ViewBindings, and the root must be a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rytmap.gps.R;

import BindingHelpers.ViewBindings;

public final class PayDialogBinding {

        /**
         * Root passed to bind; reached only through getRoot.
         */
        private final LinearLayout rootLayout;
        public final Button closeButton;
        public final Button payButton;
        public final LinearLayout buttonLayout;
        public final TextView titleText;
        public final View titleSeparator;
        public final TextView infoText;
        public final TextView messageText;

        private PayDialogBinding(LinearLayout rootView, Button closeButton,
                                 Button payButton, LinearLayout buttonLayout,
                                 TextView titleText, View titleSeparator,
                                 TextView infoText, TextView messageText) {
            this.rootLayout = rootView;
            this.closeButton = closeButton;
            this.payButton = payButton;
            this.buttonLayout = buttonLayout;
            this.titleText = titleText;
            this.titleSeparator = titleSeparator;
            this.infoText = infoText;
            this.messageText = messageText;
        }

        public LinearLayout getRoot() {
            return rootLayout;
        }

        public static PayDialogBinding bind(View rootView) {
            // Keeps the id of the current lookup so the error after a break names the view that
            // was missing.
            int id;
            missingId: {
                id = R.id.btn_close;
                Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (closeButton == null) {
                    break missingId;
                }

                id = R.id.btn_pay;
                Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (payButton == null) {
                    break missingId;
                }

                // filter_button_layout and filter_title are also looked up by FilterDialogBinding;
                // here they, along with filter_title_separator, must be present under the pay
                // dialog's root too.
                id = R.id.filter_button_layout;
                LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (buttonLayout == null) {
                    break missingId;
                }

                id = R.id.filter_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = R.id.filter_title_separator;
                // Kept as a plain View with no cast, so any view type is accepted for the
                // separator.
                View titleSeparator = ViewBindings.findChildViewById(rootView, id);
                if (titleSeparator == null) {
                    break missingId;
                }

                id = R.id.tv_info;
                TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (infoText == null) {
                    break missingId;
                }

                id = R.id.tv_msg;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText == null) {
                    break missingId;
                }

                // Reached only when all seven lookups returned non-null views; the root cast fails
                // with ClassCastException if it is not a LinearLayout.
                return new PayDialogBinding((LinearLayout) rootView, closeButton, payButton,
                        buttonLayout, titleText, titleSeparator, infoText, messageText);
            }
            // Builds the message from the resource name of the first id that was not found, then
            // throws NullPointerException.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

}
