/*
 * Builds a new PaymentViewModel with its no-argument constructor on every call to the static newInstance
 * method; the class also implements Provider.
 */
package payment;

import com.renlavel.gps.tracker.payment.PaymentViewModel;

import javax.inject.Provider;

public abstract class PaymentViewModelProvider implements Provider {
    public static PaymentViewModel newInstance() {
        return new PaymentViewModel();
    }
}
