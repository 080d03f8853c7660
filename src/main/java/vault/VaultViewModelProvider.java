package vault;

import com.renlavel.gps.tracker.vault.VaultViewModel;

/** Creates VaultViewModel for the view model component (Hilt's VaultViewModel_Factory). */
public final class VaultViewModelProvider {
    private VaultViewModelProvider() {
    }

    public static VaultViewModel newInstance() {
        return new VaultViewModel();
    }
}
