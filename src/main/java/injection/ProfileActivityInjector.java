package injection;

import com.renlavel.gps.tracker.profile.ProfileActivity;

/** Injector the activity component implements for ProfileActivity (its Hilt base casts the component to it). */
public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
