/*
 * View binding for howen_view_layout_activity. inflate and inflateAttached inflate that layout and
 * hand the root to bind. bind looks up fifteen child views by id in a fixed order, wrapping the
 * toolbar with ToolbarBinding. If every lookup succeeds, bind builds the binding; the first id
 * that is not found ends the chain with a NullPointerException naming that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class HowenViewBinding {

    @NonNull
    public final LinearLayout bottomOptionsLayout;

    public final LinearLayout imeiContainer;

    /**
     * Holds the nested binding that ToolbarBinding.bind built from the view with id tl, not the
     * raw toolbar view.
     */
    public final ToolbarBinding titleBar;

    public final RelativeLayout topView;

    public final TextView alarmView;

    public final TextView deviceImeiView;

    public final TextView deviceTypeView;

    public final TextView headDeviceImeiView;

    public final TextView headDeviceTypeView;

    @NonNull
    public final TextView intercomView;

    public final TextView liveMapView;

    public final TextView playbackView;

    public final TextView userView;

    public final TextView vehicleNoView;

    public final WebView webView;
    /**
     * bind casts the view it is given to RelativeLayout, so a layout whose root is of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private: instances come only from bind, after every lookup has returned a view.
     */
    private HowenViewBinding(
    @NonNull RelativeLayout rootView,
    @NonNull LinearLayout bottomOptionsLayout,
    LinearLayout imeiContainer,
    ToolbarBinding titleBar,
    RelativeLayout topView,
    TextView alarmView,
    TextView deviceImeiView,
    TextView deviceTypeView,
    TextView headDeviceImeiView,
    TextView headDeviceTypeView,
    @NonNull TextView intercomView,
    TextView liveMapView,
    TextView playbackView,
    TextView userView,
    TextView vehicleNoView,
    WebView webView) {

      this.rootView = rootView;
          this.bottomOptionsLayout = bottomOptionsLayout;
          this.imeiContainer = imeiContainer;
          this.titleBar = titleBar;
          this.topView = topView;
          this.alarmView = alarmView;
          this.deviceImeiView = deviceImeiView;
          this.deviceTypeView = deviceTypeView;
          this.headDeviceImeiView = headDeviceImeiView;
          this.headDeviceTypeView = headDeviceTypeView;
          this.intercomView = intercomView;
          this.liveMapView = liveMapView;
          this.playbackView = playbackView;
          this.userView = userView;
          this.vehicleNoView = vehicleNoView;
          this.webView = webView;
  }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HowenViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means any layout params on the layout root are not resolved
        // against a container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static HowenViewBinding inflateAttached(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resource;
        View view;
        resource = R.layout.howen_view_layout_activity;
        // Inflating against parent without attaching lets the root get layout params suited to
        // that parent; the view is then added by hand only if attachToParent is set. When
        // attachToParent is true, parent must be non-null or addView throws.
        view = inflater.inflate(resource, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        HowenViewBinding binding;
        // bind runs the lookup chain on the new root, so a layout missing any required id fails
        // here rather than at a later use.
        binding = bind(view);
        return binding;
    }

    @NonNull
    public static HowenViewBinding bind(@NonNull View rootView) {
        // id is declared outside the chain so that, after a failed lookup, it still holds the id
        // that could not be found, for the error message.
        int id;
        id = R.id.btm_options_lnl;
        // Each lookup runs only if the previous one returned a view, and a null result from
        // findChildView skips straight to the error at the end. The order of these lookups decides
        // which id gets reported when several are missing.
        LinearLayout bottomOptionsLayout = (LinearLayout) BindingHelpers.ViewBindings.
                findChildView(rootView, id);
        if (bottomOptionsLayout != null) {
            id = R.id.imei_container;
            LinearLayout imeiContainer = (LinearLayout) BindingHelpers.ViewBindings.
                    findChildView(rootView, id);
            if (imeiContainer != null) {
                id = R.id.tl;
                // The toolbar is fetched as a plain View and turned into a ToolbarBinding before
                // the search moves on to topView.
                View createToolbaremt = BindingHelpers.ViewBindings.
                        findChildView(rootView, id);
                if (createToolbaremt != null) {
                    ToolbarBinding createToolbaremtBind = ToolbarBinding.bind(createToolbaremt);
                    id = R.id.topView;
                    RelativeLayout topView = (RelativeLayout) BindingHelpers.ViewBindings.
                            findChildView(rootView, id);
                    if (topView != null) {
                        id = R.id.tv_alarm;
                        TextView alarmView = (TextView) BindingHelpers.ViewBindings.
                                findChildView(rootView, id);
                        if (alarmView != null) {
                            id = R.id.tv_device_imei;
                            TextView deviceImeiView = (TextView) BindingHelpers.ViewBindings.
                                    findChildView(rootView, id);
                            if (deviceImeiView != null) {
                                id = R.id.tv_device_type;
                                TextView deviceTypeView = (TextView) BindingHelpers.ViewBindings.
                                        findChildView(rootView, id);
                                if (deviceTypeView != null) {
                                    id = R.id.tvHeadDevImei;
                                    TextView headDeviceImeiView = (TextView) BindingHelpers.ViewBindings.
                                            findChildView(rootView, id);
                                    if (headDeviceImeiView != null) {
                                        id = R.id.tvHeadDevType;
                                        TextView headDeviceTypeView = (TextView) BindingHelpers.ViewBindings.
                                                findChildView(rootView, id);
                                        if (headDeviceTypeView != null) {
                                            id = R.id.tv_intercom;
                                            TextView intercomView = (TextView) BindingHelpers.ViewBindings.
                                                    findChildView(rootView, id);
                                            if (intercomView != null) {
                                                id = R.id.tv_liveMap;
                                                TextView liveMapView = (TextView) BindingHelpers.ViewBindings.
                                                        findChildView(rootView, id);
                                                if (liveMapView != null) {
                                                    id = R.id.tv_playback;
                                                    TextView playbackView = (TextView) BindingHelpers.ViewBindings.
                                                            findChildView(rootView, id);
                                                    if (playbackView != null) {
                                                        id = R.id.tv_user;
                                                        TextView userView = (TextView) BindingHelpers.ViewBindings.
                                                                findChildView(rootView, id);
                                                        if (userView != null) {
                                                            id = R.id.tv_vehicle_no;
                                                            TextView vehicleNoView = (TextView) BindingHelpers.ViewBindings.
                                                                    findChildView(rootView, id);
                                                            if (vehicleNoView != null) {
                                                                id = R.id.webView;
                                                                WebView webView = (WebView) BindingHelpers.ViewBindings.
                                                                        findChildView(rootView, id);
                                                                if (webView != null) {
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view. The arguments follow the constructor's
                                                                    // parameter order.
                                                                    return new HowenViewBinding((RelativeLayout) rootView,
                                                                                                              bottomOptionsLayout,
                                                                                                              imeiContainer,
                                                                                                              createToolbaremtBind,
                                                                                                              topView, alarmView,
                                                                                                              deviceImeiView,
                                                                                                              deviceTypeView,
                                                                                                              headDeviceImeiView,
                                                                                                              headDeviceTypeView,
                                                                                                              intercomView,
                                                                                                              liveMapView,
                                                                                                              playbackView,
                                                                                                              userView,
                                                                                                              vehicleNoView,
                                                                                                              webView);
        }}}}}}}}}}}}}}}
        String missingId;
        // getResourceName turns the failing id into its full resource name, so the message reads
        // like "Missing required view with ID: <package>:id/tv_alarm".
        missingId = rootView.getResources().getResourceName(id);
        // The exception reports a layout that does not match this binding. The same path is taken
        // whichever of the fifteen views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
