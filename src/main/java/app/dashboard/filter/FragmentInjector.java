/*
 * The interface HiltInjectedFragment casts its component to, in order to inject
 * AnalyticsFilterFragment.
 */
package app.dashboard.filter;

public interface FragmentInjector {

        void inject(AnalyticsFilterFragment analyticsActivity);

    }
