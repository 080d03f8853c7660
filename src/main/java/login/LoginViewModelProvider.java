package login;

import com.renlavel.gps.tracker.login.LoginViewModel;

/** Creates LoginViewModel for the view model component (Hilt's LoginViewModel_Factory). */
public final class LoginViewModelProvider {
    private LoginViewModelProvider() {
    }

    public static LoginViewModel newInstance() {
        return new LoginViewModel();
    }
}
