/*
 * Implements ObservableFactory with RxJava. Each method first checks V() on its source, and when
 * that is true returns a one-item stream of the given value, wrapped in an ObjectChange with a
 * null second field for the Observable variants. Otherwise it requires a Looper on the calling
 * thread, derives a scheduler from it, and returns a created stream that is both subscribed and
 * unsubscribed on that scheduler. Flowable variants use LATEST backpressure.
 */
package realm;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.realm.e0_2;
import io.realm.h_2;
import io.realm.j0_2;
import io.realm.j_2;
import io.realm.y_2;

import java.util.IdentityHashMap;
import java.util.Map;

public class RealmObservableFactory implements ObservableFactory {

    /**
     * LATEST keeps only the newest undelivered item when a subscriber falls behind, dropping older
     * ones.
     */
    private static final BackpressureStrategy BACKPRESSURE_STRATEGY = BackpressureStrategy.LATEST;

    private final boolean autoUpdate;

    public RealmObservableFactory(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    /**
     * Throws IllegalStateException on threads without a Looper, such as plain worker threads.
     * Every non-V() call must therefore come from a looper thread like the main thread.
     */
    private Scheduler getLooperScheduler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("No looper found");
        }
        return xh.a_2.a(looper);
    }

    /**
     * IdentityHashMap matches keys by reference, not equals, so two equal but distinct objects get
     * separate entries.
     */
    private static class ObservableCache {
        private final Map<Object, Object> identityCache = new IdentityHashMap<>();
    }


    /**
     * Each thread gets its own cache, created on the first get from that thread.
     */
    private ThreadLocal<ObservableCache> observableCache = new ThreadLocal<ObservableCache>() {
        @Override
        protected ObservableCache initialValue() {
            return new ObservableCache();
        }
    };
    private ThreadLocal<ObservableCache> singleObservableCache = new ThreadLocal<ObservableCache>() {
        @Override
        protected ObservableCache initialValue() {
            return new ObservableCache();
        }
    };
    private ThreadLocal<ObservableCache> flowableCache = new ThreadLocal<ObservableCache>() {
        @Override
        protected ObservableCache initialValue() {
            return new ObservableCache();
        }
    };


    @NonNull
    @Override
    public Observable<ObjectChange> observeObjectObservable(h_2 realm, j_2 realmObject) {
        // When V() is true the stream emits a single ObjectChange with a null changeset and
        // completes, needing no looper.
        if(realm.V()) {
            return Observable.just(new ObjectChange(realmObject,null));
        }

        e0_2 realmConfig = realm.M();
        // The scheduler is bound to the thread calling this method, not to the thread that later
        // subscribes.
        final Scheduler scheduler = getLooperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<ObjectChange> emitter) throws Exception {
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    @NonNull
    @Override
    public Flowable<j0_2> observeListFlowable(y_2 realmResults, final j0_2 list) {
        // When V() is true the list itself is emitted once, and the stream completes without a
        // looper.
        if(realmResults.V()) {
            return Flowable.just(list);
        }

        e0_2 realmConfig = realmResults.M();
        final Scheduler scheduler = getLooperScheduler();
        return Flowable.create(new FlowableOnSubscribe<j0_2>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<j0_2> emitter) throws Exception {
            }
        }, BACKPRESSURE_STRATEGY).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    @NonNull
    @Override
    public Observable<ObjectChange> observeListObservable(y_2 realmResults, j0_2 list) {
        // Same V() shortcut as the object variant: one ObjectChange wrapping the list with a null
        // changeset.
        if(realmResults.V()) {
            return Observable.just(new ObjectChange(list,null));
        }

        e0_2 realmConfig = realmResults.M();
        final Scheduler scheduler = getLooperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<ObjectChange> emitter) throws Exception {
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    @NonNull
    @Override
    public Flowable<j_2> observeObjectFlowable(h_2 realm, final j_2 realmObject) {
        // When V() is true the object is emitted once, and the stream completes without a looper.
        if(realm.V()) {
            return Flowable.just(realmObject);
        }

        e0_2 realmConfig = realm.M();
        final Scheduler scheduler = getLooperScheduler();
        return Flowable.create(new FlowableOnSubscribe<j_2>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<j_2> emitter) throws Exception {
            }
        }, BACKPRESSURE_STRATEGY).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every RealmObservableFactory equals every other, whatever autoUpdate value it was built
        // with.
        return o instanceof RealmObservableFactory;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals treating all instances as one value.
        return 37;
    }
}
