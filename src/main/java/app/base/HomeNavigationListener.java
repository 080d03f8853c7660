/*
 * Callback through which a HomeActivity instance is handed to an implementer.
 */
package app.base;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.home.HomeActivity;

public interface HomeNavigationListener {
    void injectHomeActivity(@NonNull HomeActivity homeActivity);
}
