package enquiry;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;

/**
 * Key of EnquiryViewModel in the component's view model map (Hilt's
 * EnquiryViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class EnquiryViewModelResolver {
    private EnquiryViewModelResolver() {
    }

    public static String provideKey() {
        return EnquiryViewModel.class.getName();
    }
}
