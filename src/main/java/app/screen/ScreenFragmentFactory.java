/*
 * Makes a SubscriptionAlertFragment, typed as BaseSubscriptionFragment, whose arguments carry the
 * subscription check's JSON string under the key "subscriptionJson"; Java callers reach it through
 * the static companion instance.
 */
package app.screen;

import android.os.Bundle;

import app.dialog.BaseSubscriptionFragment;

/**
 * Builds the subscription notice from the subscription check's whole response, given as JSON.
 */
public final class ScreenFragmentFactory {

    public static final Companion companion = new Companion();

    private ScreenFragmentFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        public BaseSubscriptionFragment newInstance(String subscriptionJson) {
            SubscriptionAlertFragment fragment = new SubscriptionAlertFragment();
            Bundle args = new Bundle();
            args.putString("subscriptionJson", subscriptionJson);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
