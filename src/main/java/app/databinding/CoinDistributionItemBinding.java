/*
 * Wraps a UserCoinDistributionBinding and forwards to it. inflate builds a fresh wrapped binding,
 * and each setter writes one variable of that binding and then binds at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.gps.tracker.model.UserCoinDistributionModel;

/**
 * The coin distribution row as CoinDistributionAdapter names it: coin_distribution_report_layout's
 * UserCoinDistributionBinding, with the row number as index and the transfer as model.
 */
public final class CoinDistributionItemBinding {
    @NonNull
    private final UserCoinDistributionBinding binding;

    private CoinDistributionItemBinding(@NonNull UserCoinDistributionBinding binding) {
        this.binding = binding;
    }

    @NonNull
    public static CoinDistributionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CoinDistributionItemBinding(UserCoinDistributionBinding.inflate(inflater, parent, attachToParent));
    }

    @NonNull
    public View getRoot() {
        // The root is the wrapped binding's root; this class adds no views.
        return binding.getRoot();
    }

    public void setIndex(@Nullable String index) {
        // index is stored in the label variable. executePendingBindings applies it now, so the row
        // shows the new values at once instead of after the next frame.
        binding.setLabel(index);
        binding.executePendingBindings();
    }

    public void setModel(@Nullable UserCoinDistributionModel model) {
        // Same order as setIndex: set the variable, then bind immediately.
        binding.setUserCoinDistribution(model);
        binding.executePendingBindings();
    }
}
