package login;

import com.renlavel.gps.tracker.login.LoginViewModel;

/**
 * Key of LoginViewModel in the component's view model map (Hilt's
 * LoginViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class LoginViewModelResolver {
    private LoginViewModelResolver() {
    }

    public static String provideKey() {
        return LoginViewModel.class.getName();
    }
}
