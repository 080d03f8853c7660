/*
 * Binds the three controls of a route player layout, two image views and a pace seek bar. Each is
 * checked by id before the binding is built, and the first missing id ends bind with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rytmap.gps.R;

import BindingHelpers.ViewBindings;

public final class RoutePlayerBinding {

        private final RelativeLayout rootLayout;
        public final ImageView closeButton;
        public final ImageView playButton;
        public final SeekBar seekBar;

        /**
         * The view found under iv_filter is stored as closeButton and the one under iv_play as
         * playButton, so the field names and the ids differ.
         */
        private RoutePlayerBinding(RelativeLayout rootView, ImageView filterIcon,
                                    ImageView playIcon, SeekBar paceSeekBar) {
            this.rootLayout = rootView;
            this.closeButton = filterIcon;
            this.playButton = playIcon;
            this.seekBar = paceSeekBar;
        }

        public RelativeLayout getRoot() {
            return rootLayout;
        }

        public static RoutePlayerBinding bind(View rootView) {
            int id;
            missingId: {
                // Lookups run in the order iv_filter, iv_play, route_pace_seekBar; when several
                // views are missing, only the first in this order is reported.
                id = R.id.iv_filter;
                ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (filterIcon == null) {
                    break missingId;
                }

                id = R.id.iv_play;
                ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (playIcon == null) {
                    break missingId;
                }

                id = R.id.route_pace_seekBar;
                SeekBar paceSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                if (paceSeekBar == null) {
                    break missingId;
                }

                // Casts the root to RelativeLayout, so a root of another type fails here with
                // ClassCastException.
                return new RoutePlayerBinding((RelativeLayout) rootView, filterIcon, playIcon,
                        paceSeekBar);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
