/*
 * Builds Hilt-aware view model factories for activities and fragments. Each static entry method
 * fetches a FactoryBuilder from the owner through an entry-point interface. The builder then wraps
 * the caller's delegate factory in a HiltViewModelFactory, together with the set of Hilt view
 * model keys and default arguments. Those defaults are the intent extras for an activity and the
 * fragment arguments for a fragment.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import ph.d_2;

public abstract class HiltViewModelFactories {

    public interface ActivityEntryPoint {
        FactoryBuilder getFactoryBuilder();
    }

    public interface FragmentEntryPoint {
        FactoryBuilder getFactoryBuilder();
    }

    public static final class FactoryBuilder {
        private final d_2 defaultFactoryProvider;
        /**
         * Class names of the view models that HiltViewModelFactory builds itself instead of
         * passing them to the delegate.
         */
        private final Set<String> viewModelKeys;

        FactoryBuilder(Set<String> hiltViewModelKeys, d_2 defaultFactoryProvider) {
            this.viewModelKeys = hiltViewModelKeys;
            this.defaultFactoryProvider = defaultFactoryProvider;
        }

        private ViewModelProvider.Factory createHiltViewModelFactory(s3.d_2 owner, Bundle defaultArgs, ViewModelProvider.Factory delegateFactory) {
            // The same key set and default-factory provider go into every factory this builder
            // makes. Only the owner, defaults and delegate vary.
            return new HiltViewModelFactory(owner, defaultArgs, this.viewModelKeys, (ViewModelProvider.Factory) sh.d_2.a(delegateFactory), this.defaultFactoryProvider);
        }

        ViewModelProvider.Factory createActivityFactory(ComponentActivity componentActivity, ViewModelProvider.Factory delegateFactory) {
            // An activity with no intent gets null default arguments, not an empty Bundle.
            return createHiltViewModelFactory(componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null, delegateFactory);
        }

        ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
            // Fragment arguments are passed as they are and may be null.
            return createHiltViewModelFactory(fragment, fragment.getArguments(), delegateFactory);
        }
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity componentActivity, ViewModelProvider.Factory delegateFactory) {
        // The activity and fragment paths differ only in the entry-point interface used and in how
        // the builder picks default arguments.
        return ((ActivityEntryPoint) kh.a_2.a(componentActivity, ActivityEntryPoint.class)).getFactoryBuilder().createActivityFactory(componentActivity, delegateFactory);
    }

    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ((FragmentEntryPoint) kh.a_2.a(fragment, FragmentEntryPoint.class)).getFactoryBuilder().createFragmentFactory(fragment, delegateFactory);
    }
}
