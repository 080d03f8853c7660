package app.api;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import login.LoginActivityComponent;

/**
 * The per-activity component (Hilt's generated ActivityC). Each Hilt_* activity base casts it to
 * its own injector interface, so it implements one injector per activity; DefaultViewModelFactories
 * takes the view model factory from it, and FragmentComponentManager the fragment builder.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        LoginActivityComponent {
}
