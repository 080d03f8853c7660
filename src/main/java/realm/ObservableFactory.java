/*
 * Contract for turning h_2 or y_2 sources and their j_2 or j0_2 values into RxJava streams. Each
 * value comes either as an Observable of ObjectChange or as a Flowable of the value itself.
 */
package realm;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.h_2;
import io.realm.j0_2;
import io.realm.j_2;
import io.realm.y_2;

public interface ObservableFactory {

    @NonNull
    Observable<ObjectChange> observeObjectObservable(h_2 realm, j_2 realmObject);

    @NonNull
    Flowable<j_2> observeObjectFlowable(h_2 realm, j_2 realmObject);

    @NonNull
    Observable<ObjectChange> observeListObservable(y_2 realmResults, j0_2 list);

    @NonNull
    Flowable<j0_2> observeListFlowable(y_2 realmResults, j0_2 list);
}
