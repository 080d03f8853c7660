/*
 * Collects typed references to the views of the metax_view_layout_activity layout. These are a
 * LinearLayout root, three LinearLayout containers, a GridLayout container, a RelativeLayout top
 * view, ten TextViews and a toolbar held as a ToolbarBinding. inflate builds the view tree from
 * that layout and passes its root to bind, while bind alone can wrap a tree inflated elsewhere.
 * bind looks up each child by ID in a fixed order and wraps the toolbar view in its own binding.
 * It then either returns a complete instance or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;

import views.ViewLookup;

public final class MetaxViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btmOptionsLnl;

    @NonNull
    public final LinearLayout imeiContainer;

    @NonNull
    public final LinearLayout playerContainer;

    /**
     * A GridLayout, unlike the three LinearLayout containers; the cast in bind requires the view
     * with ID player_Streamax_container to be one.
     */
    @NonNull
    public final GridLayout playerStreamaxContainer;

    @NonNull
    public final ToolbarBinding tl;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvDeviceImei;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvHeadDevImei;

    @NonNull
    public final TextView tvHeadDevType;

    @NonNull
    public final TextView tvIntercom;

    @NonNull
    public final TextView tvLiveMap;

    @NonNull
    public final TextView tvPlayback;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final TextView tvVehicleNo;

    /**
     * Ten of these parameters are TextViews in a row, so arguments must follow this exact order; a
     * swapped pair compiles and silently puts a widget in the wrong field.
     */
    private MetaxViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btmOptionsLnl,
            @NonNull LinearLayout imeiContainer, @NonNull LinearLayout playerContainer,
            @NonNull GridLayout playerStreamaxContainer, @NonNull ToolbarBinding tl,
            @NonNull RelativeLayout topView, @NonNull TextView tvAlarm,
            @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceType,
            @NonNull TextView tvHeadDevImei, @NonNull TextView tvHeadDevType,
            @NonNull TextView tvIntercom, @NonNull TextView tvLiveMap, @NonNull TextView tvPlayback,
            @NonNull TextView tvUser, @NonNull TextView tvVehicleNo) {
        this.rootView = rootView;
        this.btmOptionsLnl = btmOptionsLnl;
        this.imeiContainer = imeiContainer;
        this.playerContainer = playerContainer;
        this.playerStreamaxContainer = playerStreamaxContainer;
        this.tl = tl;
        this.topView = topView;
        this.tvAlarm = tvAlarm;
        this.tvDeviceImei = tvDeviceImei;
        this.tvDeviceType = tvDeviceType;
        this.tvHeadDevImei = tvHeadDevImei;
        this.tvHeadDevType = tvHeadDevType;
        this.tvIntercom = tvIntercom;
        this.tvLiveMap = tvLiveMap;
        this.tvPlayback = tvPlayback;
        this.tvUser = tvUser;
        this.tvVehicleNo = tvVehicleNo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaxViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetaxViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only supplies layout params. Attaching
        // happens through the addView below, which keeps the returned view the layout's own
        // LinearLayout root rather than the parent.
        View root = inflater.inflate(R.layout.metax_view_layout_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaxViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, and the first null result breaks out of this block
        // with id naming that view. For example, if tv_device_imei is absent, the seven lookups
        // before it succeed and the toolbar is already bound. The remaining seven lookups are then
        // skipped and the message names tv_device_imei alone.
        missingId: {
            id = R.id.btm_options_lnl;
            LinearLayout btmOptionsLnl = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (btmOptionsLnl == null) {
                break missingId;
            }

            id = R.id.imei_container;
            LinearLayout imeiContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (imeiContainer == null) {
                break missingId;
            }

            id = R.id.player_container;
            LinearLayout playerContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.player_Streamax_container;
            GridLayout playerStreamaxContainer = (GridLayout) ViewLookup.findChildViewById(rootView, id);
            if (playerStreamaxContainer == null) {
                break missingId;
            }

            id = R.id.tl;
            // Found as a plain View and then handed to ToolbarBinding.bind, so an absent view here
            // is reported by this method, while failures inside that nested bind propagate out of
            // it.
            View tl = ViewLookup.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

            id = R.id.topView;
            RelativeLayout topView = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_alarm;
            TextView tvAlarm = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvAlarm == null) {
                break missingId;
            }

            id = R.id.tv_device_imei;
            TextView tvDeviceImei = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvDeviceImei == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tvHeadDevImei;
            TextView tvHeadDevImei = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvHeadDevImei == null) {
                break missingId;
            }

            id = R.id.tvHeadDevType;
            TextView tvHeadDevType = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvHeadDevType == null) {
                break missingId;
            }

            id = R.id.tv_intercom;
            TextView tvIntercom = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvIntercom == null) {
                break missingId;
            }

            id = R.id.tv_liveMap;
            TextView tvLiveMap = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvLiveMap == null) {
                break missingId;
            }

            id = R.id.tv_playback;
            TextView tvPlayback = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlayback == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_no;
            TextView tvVehicleNo = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvVehicleNo == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the root cast requires rootView to
            // be a LinearLayout, otherwise ClassCastException is thrown here.
            return new MetaxViewBinding((LinearLayout) rootView, btmOptionsLnl, imeiContainer,
                    playerContainer, playerStreamaxContainer, binding_tl, topView, tvAlarm,
                    tvDeviceImei, tvDeviceType, tvHeadDevImei, tvHeadDevType, tvIntercom,
                    tvLiveMap, tvPlayback, tvUser, tvVehicleNo);
        }
        // id still holds the ID whose lookup failed, because nothing after the break reassigns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
