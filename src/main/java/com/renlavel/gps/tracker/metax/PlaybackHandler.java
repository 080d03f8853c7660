package com.renlavel.gps.tracker.metax;

/**
 * Holds the callback a playback list hands its row clicks to. app.media.PlaybackListAdapter (Howen
 * and Streamax rows) calls PlayListener; metax.PlaybackListAdapter (MetaX rows) calls the same two
 * methods through its PlayUrlListener, so one screen serves both lists.
 */
public final class PlaybackHandler {

    private PlaybackHandler() {
    }

    public interface PlayListener extends PlaybackListAdapter.PlayUrlListener {
        /**
         * A row's play button: data is the row, position its index, and previous the index of the
         * row that played before (-1 if none).
         */
        void onPlayUrlRequested(Object data, int position, int previous);

        /**
         * A row's download button.
         */
        void onPlayUrlSelected(Object data);
    }
}
