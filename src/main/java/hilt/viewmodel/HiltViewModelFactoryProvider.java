/*
 * Returns a new FactoryBuilder on every call, built from the given view model key set and
 * default-factory provider.
 */
package hilt.viewmodel;

import java.util.Set;

import ph.d_2;

public abstract class HiltViewModelFactoryProvider implements gi.a_2 {
    public static HiltViewModelFactories.FactoryBuilder createFactoryBuilder(Set<String> viewModelKeys, d_2 defaultFactoryProvider) {
        return new HiltViewModelFactories.FactoryBuilder(viewModelKeys, defaultFactoryProvider);
    }
}
