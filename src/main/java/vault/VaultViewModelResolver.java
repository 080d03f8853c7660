package vault;

import com.renlavel.gps.tracker.vault.VaultViewModel;

/**
 * Key of VaultViewModel in the component's view model map (Hilt's
 * VaultViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class VaultViewModelResolver {
    private VaultViewModelResolver() {
    }

    public static String provideKey() {
        return VaultViewModel.class.getName();
    }
}
