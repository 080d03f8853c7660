package report;

import com.renlavel.gps.tracker.subscription.SubscriptionActivity;

/** Injector the activity component implements for SubscriptionActivity (its Hilt base casts the component to it). */
public interface SubscriptionActivityInjector {
    void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
