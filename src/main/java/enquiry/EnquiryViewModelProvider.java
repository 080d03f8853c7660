package enquiry;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;

/** Creates EnquiryViewModel for the view model component (Hilt's EnquiryViewModel_Factory). */
public final class EnquiryViewModelProvider {
    private EnquiryViewModelProvider() {
    }

    public static EnquiryViewModel newInstance() {
        return new EnquiryViewModel();
    }
}
