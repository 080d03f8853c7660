package listeners;

/**
 * Told by app.devices.add.RoleAdapter when a role's switch is turned on or off; the argument is
 * the role's authority.
 */
public interface TransporterAccessListener {
    void onRoleAdded(String role);

    void onRoleRemoved(String role);
}
