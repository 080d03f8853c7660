/*
 * Shows one row per price record, holding the diesel and petrol prices, their changes and the
 * date. The list starts empty and is replaced as a whole by setPrices. onCreateViewHolder inflates
 * each row with the stored context, and bindPrice formats the record at the bound position.
 */
package app.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FuelStatsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.PriceViewHolder> {

    public final class PriceViewHolder extends RecyclerView.ViewHolder {
        private FuelStatsBinding binding;

        public PriceViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.binding = FuelStatsBinding.bind(view);
        }

        public final FuelStatsBinding getBinding() {
            return binding;
        }
    }
    /**
     * Never null: the field starts as an empty list, and setPrices puts its argument through the
     * Intrinsics null check, so getItemCount can call size directly.
     */
    private List<FuelPriceDetailData> prices;

    private Context context;

    public FuelPriceAdapter(Context context) {
        this.context = context;
        this.prices = new ArrayList();
    }

    public void bindPrice (@NonNull FuelPriceAdapter.PriceViewHolder priceViewHolder, int i2) {
        Intrinsics.checkNotNullParameter(priceViewHolder, "holder");
        FuelPriceDetailData fuelPriceDetailData = this.prices.get(i2);

        // Prices arrive as strings and are parsed to doubles before being formatted to two
        // decimals, so 3.456 shows as 3.46 in the default locale. A null price prints as null, and
        // text that is not a number makes parseDouble throw NumberFormatException.
        priceViewHolder.getBinding().tvDieselPriceValue.setText(String.format("%.2f", new Object[]{fuelPriceDetailData.getDieselPrice()!=null ? Double.parseDouble(fuelPriceDetailData.getDieselPrice()):null}));
        // The change value is formatted without parsing, and %.2f accepts only a floating-point
        // value, or null, which prints as null.
        priceViewHolder.getBinding().tvDieselChangeValue.setText(String.format("%.2f", new Object[]{fuelPriceDetailData.getDieselChange()}));
        priceViewHolder.getBinding().tvPetrolPriceValue.setText(String.format("%.2f", new Object[]{fuelPriceDetailData.getPetrolPrice()!=null ? Double.parseDouble(fuelPriceDetailData.getPetrolPrice()):null}));
        priceViewHolder.getBinding().tvPetrolChangeValue.setText(String.format("%.2f", new Object[]{fuelPriceDetailData.getPetrolChange()}));
        // The date string is shown unchanged.
        priceViewHolder.getBinding().tvDate.setText(fuelPriceDetailData.getPriceDate());
    }

    public final void setPrices(List<FuelPriceDetailData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.prices = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    @NonNull
    public FuelPriceAdapter.PriceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated with the context given to the constructor rather than the parent's context.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.fuel_price_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FuelPriceAdapter.PriceViewHolder(inflate);
    }

    public void onBindViewHolder(@NonNull FuelPriceAdapter.PriceViewHolder priceViewHolder, int i2) {
        bindPrice(priceViewHolder, i2);
    }
}
