/*
 * Returns the fully qualified PaymentViewModel class name as a fixed string.
 */
package payment;

public abstract class PaymentViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.payment.PaymentViewModel";
    }
}
