/*
 * Wraps the views of the activity_privacy layout: a toolbar binding, a web view, and a progress
 * layout with its icon. inflate builds the view tree and hands it to bind. bind looks up each
 * child in a fixed order and either returns a complete binding or throws, naming the first view it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;

public final class PrivacyBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    private final RelativeLayout rootLayout;

    private PrivacyBinding(@NonNull RelativeLayout rootLayout, ImageView progressIcon,
            RelativeLayout progressLayout, ToolbarBinding binding_toolbarBinding, WebView webView) {
        // Only bind calls this constructor, and only after every lookup has succeeded.
        this.rootLayout = rootLayout;
        this.progressIcon = progressIcon;
        this.progressLayout = progressLayout;
        this.toolbarBinding = binding_toolbarBinding;
        this.webView = webView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyBinding bind(@NonNull  View rootView) {
        int id;
        // id is set before each lookup, so after a null result it still names the view that
        // failed; control then falls out of the nested ifs to the throw.
        missingId: {
            id = R.id.iv_progress_icon;
            ImageView progressIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressIcon != null) {
                id = R.id.rl_progress_layout;
                RelativeLayout progressLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (progressLayout != null) {
                    id = R.id.tl;
                    View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The toolbar is an included layout, so it is wrapped in its own binding
                        // before the web view is looked up.
                        ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                        id = R.id.webView;
                        WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            return new PrivacyBinding((RelativeLayout) rootView, progressIcon,
                                    progressLayout, binding_toolbar, webView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a missing view ends in a NullPointerException whose message
        // carries the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
