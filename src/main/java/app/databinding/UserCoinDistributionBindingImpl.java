/*
 * Data-binding implementation that shows one coin-distribution record in five TextViews under a
 * LinearLayout root. setUserCoinDistribution stores the model, sets dirty bit 4, notifies property
 * 1 and requests a rebind. executeBindings then reads all five values from the model and writes
 * them in one pass, and a full rebind (bit 8, set by invalidateAll) takes the same path. The label
 * variable is stored but neither marks the binding dirty nor reaches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.UserCoinDistributionModel;

public class UserCoinDistributionBindingImpl extends UserCoinDistributionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView actionView;
    @NonNull
    private final TextView fromUserView;
    @NonNull
    private final TextView toUserView;
    @NonNull
    private final TextView transferredCoinsView;
    @NonNull
    private final TextView transferredDateView;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's invalidateAll()
     * narrows the flags to 8.
     */
    private long mDirtyFlags = -1L;
    public UserCoinDistributionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: index 0 is the root and 1 to 5 are the text views, read in that
        // order by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCoinDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are declared, so no observable is watched by this binding.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fromUserView = (TextView) bindings[1];
        this.fromUserView.setTag(null);
        this.toUserView = (TextView) bindings[2];
        this.toUserView.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        this.transferredCoinsView = (TextView) bindings[4];
        this.transferredCoinsView.setTag(null);
        this.transferredDateView = (TextView) bindings[5];
        this.transferredDateView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 marks a full rebind. It falls inside the 0xc mask checked in executeBindings(), so all
                // five views are refreshed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserCoinDistribution(@Nullable UserCoinDistributionModel UserCoinDistribution) {
        this.userCoinDistribution = UserCoinDistribution;
        synchronized(this) {
            // Bit 4 lies in the 0xc mask, so any new model, even null, refreshes all five views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads label.
        this.label = Label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter running meanwhile leave its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCoinDistributionToUser = null;
        java.lang.String javaLangStringValueOfUserCoinDistributionTransferredCoins = null;
        // Starts at 0, so a null model yields a coin count of 0 while the other texts stay null.
        int userCoinDistributionTransferredCoins = 0;
        java.lang.String userCoinDistributionFromUser = null;
        java.lang.String userCoinDistributionAction = null;
        java.lang.String userCoinDistributionTransferredDate = null;
        java.lang.String userCoinDistributionTransferredCoinsJava = null;
        com.renlavel.gps.tracker.model.UserCoinDistributionModel userCoinDistribution = this.userCoinDistribution;

        // This block and the next test the same mask, so values are computed and applied in the
        // same pass; flags of 0 skip both and leave every view as it was.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model the getters are skipped, so four views get null text and the
                // coins view gets "0".
                if (userCoinDistribution != null) {
                    // read userCoinDistribution.toUser
                    userCoinDistributionToUser = userCoinDistribution.getToUser();
                    // read userCoinDistribution.transferredCoins
                    userCoinDistributionTransferredCoins = userCoinDistribution.getTransferredCoins();
                    // read userCoinDistribution.fromUser
                    userCoinDistributionFromUser = userCoinDistribution.getFromUser();
                    // read userCoinDistribution.action
                    userCoinDistributionAction = userCoinDistribution.getAction();
                    // read userCoinDistribution.transferredDate
                    userCoinDistributionTransferredDate = userCoinDistribution.getTransferredDate();
                }


                // read String.valueOf(userCoinDistribution.transferredCoins)
                javaLangStringValueOfUserCoinDistributionTransferredCoins = java.lang.String.valueOf(userCoinDistributionTransferredCoins);


                // read String.valueOf(userCoinDistribution.transferredCoins) + ""
                userCoinDistributionTransferredCoinsJava = (javaLangStringValueOfUserCoinDistributionTransferredCoins) + ("");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, userCoinDistributionAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromUserView, userCoinDistributionFromUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toUserView, userCoinDistributionToUser);
            // Example: 25 coins become "25" through String.valueOf, and appending the empty string
            // leaves "25" unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferredCoinsView, userCoinDistributionTransferredCoinsJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferredDateView, userCoinDistributionTransferredDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 1 is accepted, the same id setUserCoinDistribution notifies; every other id,
        // label's included if it has one, returns false.
        if (1 == variableId) {
            setUserCoinDistribution((UserCoinDistributionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
