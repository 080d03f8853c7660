package login;

import com.renlavel.gps.tracker.login.LoginActivity;

/**
 * Injector of LoginActivity (Hilt's LoginActivity_GeneratedInjector): the activity component
 * implements it, and HiltLoginActivity casts the component to it.
 */
public interface LoginActivityComponent {
    void injectLoginActivity(LoginActivity loginActivity);
}
