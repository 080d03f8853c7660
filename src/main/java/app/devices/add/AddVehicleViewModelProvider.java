package app.devices.add;

/**
 * Returns AddVehicleViewModelClassName's string after passing it through th.b_2.c.
 */
public abstract class AddVehicleViewModelProvider implements javax.inject.Provider {
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AddVehicleViewModelClassName.getClassName());
    }
}
