package app.base;

/**
 * The extension report exports take from the xlsx preference (BaseActivity2.getDeviceIdentifier).
 * Declared in Java so that Kotlin screens can read it both as getDeviceIdentifier() and as the
 * property deviceIdentifier, as the screens do.
 */
public interface DeviceIdentifierSource {
    String getDeviceIdentifier();
}
