package app.devices.add;

/**
 * Returns AddVehicleViewModelClassName's string after passing it through th.b_2.c.
 */
public abstract class AddVehicleViewModelProvider implements gi.a_2 {
    public static String provide() {
        return (String) th.b_2.c(AddVehicleViewModelClassName.getClassName());
    }
}
