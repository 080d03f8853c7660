/*
 * Builds the subscription due-date report screen. onCreate inflates the binding and sets the
 * toolbar title. It attaches a TableViewAdapter to the table view, then shows the loading
 * animation and asks the view model to load a report built from the values of getDataMap().
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

import app.databinding.SubscriptionBinding;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import subscription.report.TableViewAdapter;

public final class SubscriptionActivity extends BaseSubscriptionActivity {
    /**
     * Set only in onCreate; reading it through getBinding before then throws.
     */
    public SubscriptionBinding binding;

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" while it is still null, so the trailing return is never reached.
     */
    public final SubscriptionBinding getBinding() {
        SubscriptionBinding subscriptionBinding = this.binding;
        if (subscriptionBinding != null) {
            return subscriptionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SubscriptionBinding subscriptionBinding) {
        this.binding = subscriptionBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubscriptionBinding inflate = SubscriptionBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().tl.myToolbar;
        setUpActionBar(toolbar, getString(R.string.subscription_due_date_report));
        // The adapter is stored first, so getTableAdapter on the next line hands the table view
        // this same instance.
        setTableAdapter(new TableViewAdapter(this));
        getBinding().tableView.setAdapter(getTableAdapter());
        // Requests the report for every entry of the current map.
        Map map = getDataMap();
        ArrayList list = new ArrayList<>(map != null ? map.values() : null);
        // The animation is shown before loadReport is called, so it is already visible when the
        // request starts.
        getLoadingAnimation().show();
        getViewModel().loadReport(list);
    }
}
