package app.announcement;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the announcement pop-ups the home screen shows one after another: when a pop-up goes
 * away, its dismiss listener is told, and the home screen then shows the next announcement.
 */
public abstract class AnnouncementDialog extends DialogFragment {

    private AnnouncementDismissListener dismissListener;

    public final void setDismissListener(AnnouncementDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface AnnouncementDismissListener {
        void onDismiss();
    }
}
