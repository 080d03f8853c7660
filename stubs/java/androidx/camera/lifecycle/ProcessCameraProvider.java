// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not on Maven
// Central): one provider per process, keeping the use cases bound to each lifecycle owner and
// dropping them when that owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Map<LifecycleOwner, List<UseCase>> bound = new LinkedHashMap<>();
    private final Map<LifecycleOwner, CameraSelector> selectors = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public synchronized Object bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> list = bound.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            bound.put(owner, list);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (ProcessCameraProvider.this) {
                        bound.remove(source);
                        selectors.remove(source);
                    }
                }
            });
        }
        list.addAll(Arrays.asList(useCases));
        selectors.put(owner, selector);
        return selector;
    }

    public synchronized boolean isBound(UseCase useCase) {
        for (List<UseCase> list : bound.values()) {
            if (list.contains(useCase)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unbindAll() {
        bound.clear();
        selectors.clear();
    }
}
