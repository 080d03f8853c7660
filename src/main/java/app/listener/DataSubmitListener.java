package app.listener;

/**
 * Told when a dialog's data is submitted: ProminentDisclosureFragment passes the PermissionTypes
 * the user agreed to on OK; BaseLoginActivity listens.
 */
public interface DataSubmitListener {
    void onDataSubmitResult(Object datumType);
}
