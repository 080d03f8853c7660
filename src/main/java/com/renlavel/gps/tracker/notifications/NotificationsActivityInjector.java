package com.renlavel.gps.tracker.notifications;

/** Injector the activity component implements for NotificationsActivity; its BaseActivity casts the component to it. */
public interface NotificationsActivityInjector {
    void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
