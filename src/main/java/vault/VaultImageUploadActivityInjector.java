package vault;

import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;

/**
 * Injector of VaultImageUploadActivity: the activity component implements it, and
 * HiltAppCompatActivity casts the component to it.
 */
public interface VaultImageUploadActivityInjector {
    void injectVaultImageUploadActivity(VaultImageUploadActivity vaultImageUploadActivity);
}
