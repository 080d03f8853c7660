/*
 * Maps permission identifier strings to constants. LOCATION, keyed by "location", is the only
 * constant, and callers reach the reverse lookup through the shared static Companion instance.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

public enum  PermissionTypes {
    LOCATION("location");
    public static final Companion Companion = new Companion();
    private String permission;

    PermissionTypes(String permission) {
        this.permission = permission;
    }

    public final String getPermission() {
        return this.permission;
    }

    /**
     * Enum constants are singletons, so this changes the string for every user of LOCATION in the
     * process, and getTypeBySt then matches only the new value.
     */
    public final void setPermission(String str) {
        this.permission = str;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The match is exact and case-sensitive: "location" returns LOCATION, while "Location",
         * null or any other text returns null. The loop stops after index 0, so only the first
         * constant is ever compared.
         */
        public final PermissionTypes getTypeBySt(String permission) {
            PermissionTypes[] values = values();
            int i = 0;
            while (true) {
                if (i >= 1) {
                    return null;
                }
                PermissionTypes permissionTypes = values[i];
                if (Objects.equals(permissionTypes.getPermission(), permission)) {
                    return permissionTypes;
                }
                i++;
            }
        }
    }
}
