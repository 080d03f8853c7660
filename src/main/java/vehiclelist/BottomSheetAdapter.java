/*
 * Builds the rows of a bottom-sheet menu for one selected vehicle from a list of MenuItem2
 * entries, and forwards row taps to a listener. Each holder shows its item's title and icon,
 * except the lock-device item. That item is hidden when the vehicle has no e-lock, and switches to
 * an unlock title and icon when the vehicle counts as locked. The lock state comes from the
 * vehicle's own data when isLockFromApi is true; otherwise it comes from a saved preference keyed
 * by the vehicle id. The constructor also parses the stored client detail JSON with Gson.
 */
package vehiclelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.map.MenuItem2;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.List;

import app.databinding.BottomSheetAdapterBinding;

public final class BottomSheetAdapter extends RecyclerView.Adapter {

    /**
     * Raw list; every element must be a MenuItem2, because bindItem casts it without a check.
     */
    private List items;
    private Context context;
    /**
     * Its e-lock support and lock state decide how the lock-device row is shown.
     */
    private final VehicleData mSelectedVehicle;

    public final Context getContext() {
        return this.context;
    }

    public final VehicleData getVehicle() {
        return mSelectedVehicle;
    }

    private OnItemClickListener listener;

    /**
     * Static accessor that the inner holder uses to read the listener, which may be null.
     */
    private static BottomSheetAdapter.OnItemClickListener getListener(BottomSheetAdapter adapter) {
        return adapter.listener;
    }

    private UserClientData userData;

    public BottomSheetAdapter(VehicleData mSelectedVehicle, List mItems, Context mContext, OnItemClickListener mListener) {
        super();
        this.mSelectedVehicle = mSelectedVehicle;
        this.items = mItems;
        this.context = mContext;
        this.listener = mListener;

        String userJson = PrefUtils.companion.getClientDetail();
        // Gson returns null for a null JSON string, so userData can be null.
        userData = new Gson().fromJson(userJson, UserClientData.class);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates an ItemViewHolder.
        this.bindItem((BottomSheetAdapter.ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        MenuItem2 item = (MenuItem2) items.get(position);
        holder.bind2(item, position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_adapter, parent, false);
        return new BottomSheetAdapter.ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public interface OnItemClickListener {
        void onItemClick(MenuItem2 item);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BottomSheetAdapterBinding binding;
        private MenuItem2 item;

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener was supplied; the item passed on is the one last
            // bound to this holder.
            if (BottomSheetAdapter.getListener(BottomSheetAdapter.this) != null) {
                BottomSheetAdapter.getListener(BottomSheetAdapter.this).onItemClick(item);
            }

        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The whole row is the tap target, and the holder handles its own clicks.
            itemView.setOnClickListener(this);
            BottomSheetAdapterBinding viewBinding = BottomSheetAdapterBinding.bind(itemView);
            this.binding = viewBinding;
        }


        public final void bind2(MenuItem2 item, int position) {
            this.item = item;
            // Reset to visible first, because a recycled holder may have been hidden while it
            // showed a lock row.
            binding.menuItemLayout.setVisibility(View.VISIBLE);
            // The lock row is recognised by its title text, ignoring case, not by its position.
            if (kotlin.text.StringsKt.equals(
                    item.getTitle(),
                    BottomSheetAdapter.this.getContext().getResources().getString(R.string.lock_device),
                    true
            )){
                // Check if vehicle has e-lock enabled
                boolean hasELock = BottomSheetAdapter.this.getVehicle().isLockEnable();
                // The return leaves the hidden row's old icon and text in place, which is harmless
                // while it is GONE.
                if (!hasELock) {
                    // Hide lock option if no e-lock exists
                    binding.menuItemLayout.setVisibility(View.GONE);
                    return;
                }

                // Check if vehicle is currently locked
                boolean isLocked = false;
                
                // first check if vehicle lock state comes from the api response
                if (BottomSheetAdapter.this.getVehicle().isLockFromApi()) {
                    // lock state from the vehicle response
                    if (DeviceTypes.Companion.isELockType(BottomSheetAdapter.this.getVehicle().getDeviceType())) {
                        // For e-lock device types the state comes from the terminal packet; a
                        // missing packet or a null flag counts as unlocked.
                        VehicleData.TerminalPacketMeta meta = BottomSheetAdapter.this.getVehicle().getTerminalPacketMeta();
                        isLocked = meta != null && Boolean.TRUE.equals(meta.isELock());
                    } else {
                        // Other device types use the vehicle's own lock flag.
                        isLocked = BottomSheetAdapter.this.getVehicle().isLock();
                    }
                } else {
                    // lock state saved in preferences
                    isLocked = PrefUtils.companion.isLockEnabled(
                            BottomSheetAdapter.this.getVehicle().getVehicleId().toString()
                    );
                }

                // A locked vehicle offers the unlock action instead; the return skips the default
                // title and icon below.
                if (isLocked) {
                    binding.ivMenuIcon.setImageResource(R.drawable.unlock_btn);
                    binding.tvMenuTitle.setText(
                            BottomSheetAdapter.this.getContext().getResources().getString(R.string.unlock_device)
                    );
                    return;
                }
            }

            // Set the item's default title and icon
            binding.ivMenuIcon.setImageResource(item.getIcon());
            // Reached by every item except a lock row that was hidden or switched to unlock.
            binding.tvMenuTitle.setText(item.getTitle());
        }
    }
}
