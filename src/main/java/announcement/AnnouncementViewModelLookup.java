/*
 * Passes the AnnouncementViewModel class name to b_2.c and returns the result cast to String.
 */
package announcement;

import gi.a_2;

import th.b_2;

public abstract class AnnouncementViewModelLookup implements a_2 {
    public static String loadViewModel() {
        return (String) b_2.c(AnnouncementViewModelName.getClassName());
    }
}
