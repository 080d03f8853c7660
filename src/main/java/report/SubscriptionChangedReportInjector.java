package report;

import com.renlavel.gps.tracker.subscription.SubscriptionChangedReport;

/** Injector the activity component implements for SubscriptionChangedReport (its Hilt base casts the component to it). */
public interface SubscriptionChangedReportInjector {
    void injectSubscriptionChangedReport(SubscriptionChangedReport subscriptionChangedReport);
}
