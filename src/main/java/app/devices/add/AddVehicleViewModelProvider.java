package app.devices.add;

/**
 * Returns AddVehicleViewModelClassName's string after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class AddVehicleViewModelProvider implements javax.inject.Provider {
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AddVehicleViewModelClassName.getClassName());
    }
}
