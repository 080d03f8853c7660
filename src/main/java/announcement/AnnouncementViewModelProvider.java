/*
 * Builds a new AnnouncementViewModel with its no-argument constructor on every call to the static
 * newInstance method; the class also implements Provider.
 */
package announcement;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;

import javax.inject.Provider;

public abstract class AnnouncementViewModelProvider implements Provider {
    public static AnnouncementViewModel newInstance() {
        return new AnnouncementViewModel();
    }
}
