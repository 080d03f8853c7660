/*
 * ViewModelProvider factory that splits creation by class name. Names in hiltViewModelKeys go to
 * an inner saved-state factory, and all other names go to the delegate. The inner factory receives
 * a SavedStateHandle for each creation and uses it, through defaultFactoryProvider, to reach a map
 * of view model providers keyed by class name. It then builds the requested model from that map.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import s3.d_2;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegateFactory;
    private final AbstractSavedStateViewModelFactory defaultFactory;
    /**
     * Holds fully qualified names, matched against Class.getName. For example,
     * "com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel" is the value returned by
     * AddVehicleViewModelClassName.
     */
    private final Set<String> hiltViewModelKeys;

    public interface ViewModelMapEntryPoint {
        Map<String, gi.a_2> getViewModelMap();
    }

    public HiltViewModelFactory(d_2 owner, Bundle defaultArgs, Set<String> hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, final ph.d_2 defaultFactoryProvider) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.defaultFactory = new AbstractSavedStateViewModelFactory() {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // The map is looked up anew on each creation with that creation's handle, and the
                // key is the class's fully qualified name.
                gi.a_2 viewModel = ((ViewModelMapEntryPoint) kh.a_2.a(defaultFactoryProvider.b(handle).a(), ViewModelMapEntryPoint.class)).getViewModelMap().get(modelClass.getName());
                if (viewModel != null) {
                    return (T) viewModel.get();
                }
                // A class named in the key set but missing from the map fails here, not through
                // the delegate.
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
        };
    }

    // View models registered with Hilt are built through its component; all others go to the delegate.
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.hiltViewModelKeys.contains(modelClass.getName())) {
            return (T) this.defaultFactory.create(modelClass);
        }
        return (T) this.delegateFactory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls, k1.a_2 extras) {
        if (this.hiltViewModelKeys.contains(cls.getName())) {
            return (T) this.defaultFactory.create(cls, extras);
        }
        return (T) this.delegateFactory.create(cls, extras);
    }
}
