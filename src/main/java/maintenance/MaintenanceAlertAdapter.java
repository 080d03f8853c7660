/*
 * Shows maintenance alerts in a RecyclerView, one row per MaintenanceAlertData, and lets the owner
 * change them. The adapter keeps the caller's list without copying it; replaceData, insertAt and
 * removeAt change that list in place and then send the matching notify call so rows redraw.
 * onBindViewHolder hands each row to bindViewHolder, which picks either a clickable custom-service
 * row or a dated row whose label comes from MaintenanceType and the WhenMappings table. Taps reach
 * MaintenanceAlertClickListener through the row's tag, which bindViewHolder sets on every bind.
 */
package maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.enums.ServiceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.databinding.MaintenanceAlertRowBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceAlertAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The list is shared with the caller and may be null, in which case every method treats the
     * adapter as empty and edits only send notifications.
     */
    private final ArrayList items;
    private final MaintenanceAlertClickListener clickListener;

    /**
     * Target of the row lambda: it reads back the MaintenanceAlertData that bindViewHolder stored
     * as the row's tag and passes it to the listener, or null if the view is null.
     */
    private static final void notifyClick(MaintenanceAlertAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.clickListener.onAlertClick((MaintenanceAlertData) (view != null ? view.getTag() : null));
    }

    public MaintenanceAlertAdapter(Context context, ArrayList items, MaintenanceAlertClickListener clickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Clears and refills the list in place rather than swapping it, so the caller's list object
     * ends up holding the new data; notifyDataSetChanged then rebinds every visible row.
     */
    public final void replaceData(List maintenanceAlertDataList) {
        Intrinsics.checkNotNullParameter(maintenanceAlertDataList, "maintenanceAlertDataList");
        ArrayList items = this.items;
        if (items != null) {
            items.clear();
        }
        ArrayList items1 = this.items;
        if (items1 != null) {
            items1.addAll((Collection)maintenanceAlertDataList);
        }
        notifyDataSetChanged();
    }

    public void bindViewHolder(MaintenanceAlertViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList items = this.items;
        MaintenanceAlertData data;
        if (items != null) {
            data = (MaintenanceAlertData)items.get(position);
        } else {
            data = null;
        }
        // notifyClick finds the row's data through this tag, so it must be set on every bind,
        // recycled holders included.
        holder.getBinding().rowLayout.setTag(data);
        // Only rows whose uiValue matches ServiceType.ADD_CUSTOM show their service name alone and
        // get a click listener.
        if (Intrinsics.areEqual(data != null ? data.getUiValue() : null, ServiceType.ADD_CUSTOM.getUiValue())) {
            holder.getBinding().titleText.setText(data.getServiceName());
            holder.getBinding().dateText.setVisibility(View.GONE);
            holder.getBinding().expiredView.setVisibility(View.GONE);
            MaintenanceAlertAdapter adapter = this;
            holder.getBinding().rowLayout.setOnClickListener(view -> notifyClick(adapter, view));
        } else {
            TextView titleText = holder.getBinding().titleText;
            MaintenanceType.Companion companion = MaintenanceType.Companion;
            titleText.setText(companion.getByEnglishText(this.context, data != null ? data.getUiValue() : null));
            MaintenanceType type;
            if (data != null) {
                type = companion.getByCode(data.getCode());
            } else {
                type = null;
            }
            // SERVICE rows read Last_service_on; any other type reads Expired_on when its parsed
            // due date is before now (with expiredView shown) and Renewal_on otherwise. For
            // example, an INSURANCE row due yesterday gets the Expired_on text followed by its due
            // date.
            String label;
            if (type == MaintenanceType.SERVICE) {
                label = this.context.getString(R.string.Last_service_on);
                holder.getBinding().expiredView.setVisibility(View.GONE);
            } else if (DateTimeUtils.INSTANCE.parseDate(data != null ? data.getDueDate() : null).compareTo(new Date()) < 0) {
                label = this.context.getString(R.string.Expired_on);
                holder.getBinding().expiredView.setVisibility(View.VISIBLE);
            } else {
                label = this.context.getString(R.string.Renewal_on);
                holder.getBinding().expiredView.setVisibility(View.GONE);
            }
            // A null type maps to -1 and a type absent from WhenMappings maps to 0; both fall to
            // default, so the label gets no date appended.
            switch (type == null ? -1
                    : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$MaintenanceType[type.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    label = label + data.getDueDate();
                    break;
                case 7:
                    label = label + data.getLastServiceDate();
                    break;
                default:
                    break;
            }
            holder.getBinding().dateText.setText(label);
            // Holders are recycled, so a listener left by an earlier custom row must be removed or
            // this dated row would start reporting clicks.
            holder.getBinding().rowLayout.setOnClickListener(null);
        }
    }

    @Override
    public MaintenanceAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maintenance_alert_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026alert_row, parent, false)");
        return new MaintenanceAlertViewHolder(view);
    }

    /**
     * When the list exists, position must be a valid index or ArrayList.remove throws;
     * notifyItemRemoved animates just that row instead of a full refresh.
     */
    public final void removeAt(int position) {
        ArrayList items = this.items;
        if (items != null) {
            items.remove(position);
        }
        notifyItemRemoved(position);
    }

    /**
     * Position may run from 0 up to the current size; the single-item notify leaves the other rows
     * in place.
     */
    public final void insertAt(MaintenanceAlertData item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        ArrayList items = this.items;
        if (items != null) {
            items.add(position, item);
        }
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        ArrayList items = this.items;
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MaintenanceAlertViewHolder.
        bindViewHolder((MaintenanceAlertViewHolder)viewHolder, i);
    }

    public static final class MaintenanceAlertViewHolder extends RecyclerView.ViewHolder {

        private MaintenanceAlertRowBinding binding;

        public MaintenanceAlertViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The binding is looked up once per holder and reused on every later bind.
            MaintenanceAlertRowBinding binding = MaintenanceAlertRowBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
            this.binding = binding;
        }

        public final MaintenanceAlertRowBinding getBinding() {
            return this.binding;
        }
    }

    public interface MaintenanceAlertClickListener {

        void onAlertClick(MaintenanceAlertData maintenanceAlertData);
    }

    // Maps MaintenanceType ordinals to the switch cases in bindViewHolder
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$renlavel$gps$tracker$enums$MaintenanceType;

        static {
            // Indexed by ordinal, with unset slots left at 0; each assignment is wrapped so a
            // constant missing from MaintenanceType at runtime leaves its slot at 0 instead of
            // failing class initialization.
            int[] mapping = new int[MaintenanceType.values().length];
            try {
                mapping[MaintenanceType.INSURANCE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.POLLUTION.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.ROAD_TAX.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.FITNESS_PERMIT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.All_INDIA_PERMIT.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.LOCAL_PERMIT.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MaintenanceType.SERVICE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$renlavel$gps$tracker$enums$MaintenanceType = mapping;
        }
    }
}
