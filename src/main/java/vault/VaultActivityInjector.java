package vault;

import com.renlavel.gps.tracker.vault.VaultActivity;

/**
 * Injector of VaultActivity: the activity component implements it, and HiltBaseActivity casts the
 * component to it.
 */
public interface VaultActivityInjector {
    void injectVaultActivity(VaultActivity vaultActivity);
}
