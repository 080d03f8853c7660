/*
 * Builds a new NotificationViewModel with its no-argument constructor on every call to the static newInstance
 * method; the class also implements Provider.
 */
package notifications;

import com.renlavel.gps.tracker.notifications.NotificationViewModel;

import javax.inject.Provider;

public abstract class NotificationViewModelProvider implements Provider {
    public static NotificationViewModel newInstance() {
        return new NotificationViewModel();
    }
}
