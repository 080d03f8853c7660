package report;

import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;

/** Injector the activity component implements for SubscriptionExpiredReport (its Hilt base casts the component to it). */
public interface SubscriptionExpiredReportInjector {
    void injectSubscriptionExpiredReport(SubscriptionExpiredReport subscriptionExpiredReport);
}
