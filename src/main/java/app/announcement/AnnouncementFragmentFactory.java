/*
 * companion is the only instance of Companion. newInstance stores the announcement in a bundle
 * under ARG_ANNOUNCEMENT, and AnnouncementFragment reads it back when its view is created. A null
 * announcement gives a pop-up that dismisses itself.
 */
package app.announcement;

import android.os.Bundle;

import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;

/**
 * Builds the announcement pop-up for one announcement, handed over in its arguments.
 */
public final class AnnouncementFragmentFactory {

    public static final Companion companion = new Companion();

    private AnnouncementFragmentFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AnnouncementFragment newInstance(AnnouncementAllocationDetailData data) {
            AnnouncementFragment fragment = new AnnouncementFragment();
            Bundle args = new Bundle();
            args.putParcelable(AnnouncementFragment.ARG_ANNOUNCEMENT, data);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
