/*
 * Builds a new AnnouncementViewModel with its no-argument constructor on every call to the static
 * createViewModel method; the class also implements a_2.
 */
package announcement;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;

import gi.a_2;

public abstract class AnnouncementViewModelFactory implements a_2 {
    public static AnnouncementViewModel createViewModel() {
        AnnouncementViewModel announcementViewModel = new AnnouncementViewModel();
        return announcementViewModel;
    }
}
