/*
 * Turns subscription data into dialog text and an application-closed state for subclasses.
 * onCreate parses the "subscriptionJson" argument with Gson into an ApiResponseModel and keeps its
 * subscription list. buildMessageText then walks that list once. It joins the messages and updates
 * the closed flag, the cancelable state and the onApplicationClosed() hook as it goes.
 * buildMessageText therefore only sees data after onCreate has run.
 */
package app.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseSubscriptionFragment extends DialogFragment {
    /**
     * Written only by buildMessageText, so it stays false until that method has run at least once.
     */
    private boolean applicationClosed;
    private DismissListener listener;
    /**
     * Null until onCreate; if buildMessageText runs before then, it skips the loop and returns an
     * empty string.
     */
    private ArrayList<SubscriptionDataModels> subscriptionModels;

    public abstract void onApplicationClosed();

    public final DismissListener getListener() {
        return this.listener;
    }

    public final boolean isApplicationClosed() {
        return this.applicationClosed;
    }

    public final void setListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    // Joins all subscription messages; a closed application makes the dialog non-cancelable
    public final String buildMessageText() {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<SubscriptionDataModels> arrayList = this.subscriptionModels;
        if (arrayList != null) {
            Iterator<SubscriptionDataModels> it = arrayList.iterator();
            while (it.hasNext()) {
                SubscriptionDataModels next = it.next();
                // A null entry or a null message still adds its newline, so entries "A" and null
                // give "A\n\n".
                stringBuilder.append(next != null && next.getMessage() != null ? next.getMessage() : "");
                stringBuilder.append("\n");
                // The flag is rewritten on every entry, so afterwards it reflects only the last
                // one. setCancelable(false) and onApplicationClosed() run once per closed entry, and a later
                // open entry does not undo them.
                if (next == null || !next.isApplicationClosed()) {
                    this.applicationClosed = false;
                } else {
                    this.applicationClosed = true;
                    setCancelable(false);
                    onApplicationClosed();
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires the argument to hold JSON for an ApiResponseModel under "subscriptionJson"; the
        // list taken from it may itself be null.
        this.subscriptionModels = new Gson().fromJson(requireArguments().getString("subscriptionJson"), ApiResponseModel.class).getSubscriptionDataModels();
    }

    /**
     * Only stored and returned here; nothing in this class calls onConfirm().
     */
    public interface DismissListener {
        void onConfirm();
    }
}
