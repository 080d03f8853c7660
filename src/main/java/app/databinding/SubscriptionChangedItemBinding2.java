/*
 * Binds one SubscriptionChangedDTO to a row of text views through the data binding framework. The
 * constructor takes the nine tagged views from the inflated layout, clears their tags and marks
 * everything dirty. setSubscription stores the object and sets another dirty bit. The framework
 * later calls executeBindings, which takes and clears the dirty bits under a lock, reads the DTO's
 * fields, substitutes "--" for null values and writes the results to the views. The setter and the
 * binding pass share mDirtyFlags, and every access to it is synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.SubscriptionChangedDTO;
import com.renlavel.gps.tracker.util.BindingUtils;

/**
 * Concrete subclass of SubscriptionChangedItemBinding, which supplies the label view and the
 * subscription field that this class reads and writes.
 */
public class SubscriptionChangedItemBinding2 extends SubscriptionChangedItemBinding {

    /**
     * Both tables stay null because the layout has no included layouts and no extra id-only views,
     * so mapBindings works from binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final TextView vehicleNoView;
    @NonNull
    private final TextView aliasView;
    @NonNull
    private final TextView changedByView;
    @NonNull
    private final TextView addedView;
    @NonNull
    private final TextView previousDueDateView;
    @NonNull
    private final TextView previousExtendedDateView;
    @NonNull
    private final TextView newExtendedDateView;

    /**
     * Public entry point. mapBindings walks root and returns an array of 9 entries indexed by each
     * view's binding tag, which the private constructor then unpacks.
     */
    public SubscriptionChangedItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubscriptionChangedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 goes to the superclass as its label view and index 0 is the root LinearLayout.
        // The rest fill this class's fields, so the indices must match the tag numbers in the
        // layout.
        super(bindingComponent, root, 0, (TextView) bindings[6]);
        // Each view's tag is cleared once the view has been captured, since the tag was only
        // needed for mapBindings to find it.
        this.label.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.vehicleNoView = (TextView) bindings[1];
        this.vehicleNoView.setTag(null);
        this.aliasView = (TextView) bindings[2];
        this.aliasView.setTag(null);
        this.changedByView = (TextView) bindings[3];
        this.changedByView.setTag(null);
        this.addedView = (TextView) bindings[4];
        this.addedView.setTag(null);
        this.previousDueDateView = (TextView) bindings[5];
        this.previousDueDateView.setTag(null);
        this.previousExtendedDateView = (TextView) bindings[7];
        this.previousExtendedDateView.setTag(null);
        this.newExtendedDateView = (TextView) bindings[8];
        this.newExtendedDateView.setTag(null);
        // setRootTag links root back to this binding before invalidateAll schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, including the all-ones starting value. There are no
        // child bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 1 is accepted; any other id returns false so the caller knows this binding
     * ignored it. A value that is not a SubscriptionChangedDTO throws ClassCastException at the
     * cast. Null passes the cast and leads to the placeholder values in the next pass.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id under which the subscription variable is notified
        if (1 == variableId) {
            setSubscription((SubscriptionChangedDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable SubscriptionChangedDTO Subscription) {
        // The field is set before the dirty bit, so a pass triggered by the rebind request below
        // reads the new object.
        this.subscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 1 that setVariable accepts, so listeners for that property hear of the
        // change.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // sets before a pass are handled by one update.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a setSubscription arriving
        // during this pass sets a fresh bit and schedules another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subscriptionNewSubscriptionDueDate = null;
        java.lang.String subscriptionNewSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionDueDate = null;
        boolean subscriptionNewSubscriptionDueDateNull = false;
        java.lang.String subscriptionChangedBy = null;
        java.lang.String subscriptionChangedByMProductVehicleHasExpiredSubscriptionsChangedBy = null;
        boolean subscriptionChangedByNull = false;
        java.lang.String subscriptionNewSubscriptionExtendedDate = null;
        java.lang.String subscriptionNewSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionExtendedDate = null;
        boolean subscriptionNewSubscriptionExtendedDateNull = false;
        // Read once into a local so the whole pass uses a single object, even if the field is
        // replaced meanwhile.
        SubscriptionChangedDTO subscription = this.subscription;
        java.lang.String subscriptionAlias = null;
        java.lang.String subscriptionPreviousSubscriptionExtendedDate = null;
        java.lang.String subscriptionPreviousSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionExtendedDate = null;
        boolean subscriptionPreviousSubscriptionExtendedDateNull = false;
        java.lang.String subscriptionPreviousSubscriptionDueDate = null;
        java.lang.String subscriptionPreviousSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionDueDate = null;
        boolean subscriptionPreviousSubscriptionDueDateNull = false;
        java.lang.String subscriptionAdded = null;
        java.lang.String subscriptionAddedMProductVehicleHasExpiredSubscriptionsAdded = null;
        boolean subscriptionAddedNull = false;
        java.lang.String subscriptionVehicleNo = null;

        // The mask 0xc combines 0x4 (subscription set) and 0x8 (invalidated). With neither bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null subscription every local stays null, so all the null tests below are
                // true. The six "--" fallbacks then apply, and vehicleNo and alias are passed to
                // BindingUtils.setTruncatedText as null.
                if (subscription != null) {
                    // read subscription.newSubscriptionDueDate
                    subscriptionNewSubscriptionDueDate = subscription.getNewSubscriptionDueDate();
                    // read subscription.changedBy
                    subscriptionChangedBy = subscription.getChangedBy();
                    // read subscription.newSubscriptionExtendedDate
                    subscriptionNewSubscriptionExtendedDate = subscription.getNewSubscriptionExtendedDate();
                    // read subscription.alias
                    subscriptionAlias = subscription.getAlias();
                    // read subscription.previousSubscriptionExtendedDate
                    subscriptionPreviousSubscriptionExtendedDate = subscription.getPreviousSubscriptionExtendedDate();
                    // read subscription.previousSubscriptionDueDate
                    subscriptionPreviousSubscriptionDueDate = subscription.getPreviousSubscriptionDueDate();
                    // read subscription.added
                    subscriptionAdded = subscription.getAdded();
                    // read subscription.vehicleNo
                    subscriptionVehicleNo = subscription.getVehicleNo();
                }


                // read (subscription.newSubscriptionDueDate) == null
                subscriptionNewSubscriptionDueDateNull = (subscriptionNewSubscriptionDueDate) == (null);
                // read (subscription.changedBy) == null
                subscriptionChangedByNull = (subscriptionChangedBy) == (null);
                // read (subscription.newSubscriptionExtendedDate) == null
                subscriptionNewSubscriptionExtendedDateNull = (subscriptionNewSubscriptionExtendedDate) == (null);
                // read (subscription.previousSubscriptionExtendedDate) == null
                subscriptionPreviousSubscriptionExtendedDateNull = (subscriptionPreviousSubscriptionExtendedDate) == (null);
                // read (subscription.previousSubscriptionDueDate) == null
                subscriptionPreviousSubscriptionDueDateNull = (subscriptionPreviousSubscriptionDueDate) == (null);
                // read (subscription.added) == null
                subscriptionAddedNull = (subscriptionAdded) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionNewSubscriptionDueDateNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionChangedByNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionNewSubscriptionExtendedDateNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionPreviousSubscriptionExtendedDateNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionPreviousSubscriptionDueDateNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(subscriptionAddedNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Each of the six remaining fields falls back to "--" only when it is null. For
                // example, changedBy null shows "--" in changedByView, while changedBy "admin"
                // shows "admin". An empty string is not null and is shown as it is.
                if (!subscriptionNewSubscriptionDueDateNull) {
                    subscriptionNewSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionDueDate = subscriptionNewSubscriptionDueDate;
                }
                else {
                    subscriptionNewSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionDueDate = "--";
                }
                if (!subscriptionChangedByNull) {
                    subscriptionChangedByMProductVehicleHasExpiredSubscriptionsChangedBy = subscriptionChangedBy;
                }
                else {
                    subscriptionChangedByMProductVehicleHasExpiredSubscriptionsChangedBy = "--";
                }
                if (!subscriptionNewSubscriptionExtendedDateNull) {
                    subscriptionNewSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionExtendedDate = subscriptionNewSubscriptionExtendedDate;
                }
                else {
                    subscriptionNewSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionExtendedDate = "--";
                }
                if (!subscriptionPreviousSubscriptionExtendedDateNull) {
                    subscriptionPreviousSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionExtendedDate = subscriptionPreviousSubscriptionExtendedDate;
                }
                else {
                    subscriptionPreviousSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionExtendedDate = "--";
                }
                if (!subscriptionPreviousSubscriptionDueDateNull) {
                    subscriptionPreviousSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionDueDate = subscriptionPreviousSubscriptionDueDate;
                }
                else {
                    subscriptionPreviousSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionDueDate = "--";
                }
                if (!subscriptionAddedNull) {
                    subscriptionAddedMProductVehicleHasExpiredSubscriptionsAdded = subscriptionAdded;
                }
                else {
                    subscriptionAddedMProductVehicleHasExpiredSubscriptionsAdded = "--";
                }
        }
        // Views are written only when a relevant dirty bit was set. The same test ran earlier, so
        // the locals are always filled whenever this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

            // The superclass's label view shows the new subscription due date.
            TextViewBindingAdapter.setText(this.label, subscriptionNewSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionDueDate);
            // Vehicle number and alias skip the "--" fallback and go through BindingUtils.setTruncatedText
            // instead of TextViewBindingAdapter.
            BindingUtils.setTruncatedText(this.vehicleNoView, subscriptionVehicleNo);
            BindingUtils.setTruncatedText(this.aliasView, subscriptionAlias);
            TextViewBindingAdapter.setText(this.changedByView, subscriptionChangedByMProductVehicleHasExpiredSubscriptionsChangedBy);
            TextViewBindingAdapter.setText(this.addedView, subscriptionAddedMProductVehicleHasExpiredSubscriptionsAdded);
            TextViewBindingAdapter.setText(this.previousDueDateView, subscriptionPreviousSubscriptionDueDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionDueDate);
            TextViewBindingAdapter.setText(this.previousExtendedDateView, subscriptionPreviousSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsPreviousSubscriptionExtendedDate);
            TextViewBindingAdapter.setText(this.newExtendedDateView, subscriptionNewSubscriptionExtendedDateMProductVehicleHasExpiredSubscriptionsNewSubscriptionExtendedDate);
        }
    }
    // dirty flag
    // 0x4: subscription set, 0x8: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
