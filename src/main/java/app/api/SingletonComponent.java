package app.api;

import com.renlavel.gps.tracker.BaseApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component type that DaggerAppComponent builds (Hilt's generated
 * SingletonC). BaseApplication's component manager holds it; Hilt's ActivityRetainedComponentManager
 * reaches it as an entry point to build each activity's retained component.
 */
public abstract class SingletonComponent implements dagger.hilt.components.SingletonComponent,
        GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void injectApplication(BaseApplication baseApplication);
}
