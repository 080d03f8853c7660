/*
 * RecyclerView adapter that lists TransporterAssignRole entries, each shown as a name and a
 * switch. setRoles stores the list and redraws everything. Each row goes through onBindViewHolder,
 * then bindHolder, then RoleViewHolder.bind, which sets the name and switch and attaches a toggle
 * listener that calls onRoleCheckedChanged. Toggles write the enabled state back into the caller's
 * role objects. The matching authority is reported to the TransporterAccessListener as added or
 * removed. Until setRoles is called the list is empty.
 */
package app.devices.add;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoleItemBinding;

import com.renlavel.gps.tracker.model.TransporterAssignRole;

import java.util.List;

import listeners.TransporterAccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class RoleAdapter extends RecyclerView.Adapter {
    /**
     * Null until setRoles runs. The caller's list is stored as given, so the caller's later edits
     * appear on the next bind.
     */
    private List<TransporterAssignRole> roles;
    private final TransporterAccessListener roleCheckListener;

    public RoleAdapter(TransporterAccessListener roleCheckListener) {
        Intrinsics.checkNotNullParameter(roleCheckListener, "roleCheckListener");
        this.roleCheckListener = roleCheckListener;
    }

    public void bindHolder(RoleAdapter.RoleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With no list set, the holder is bound to a null role, which shows an empty name and an
        // unchecked switch.
        holder.bind(roles != null ? roles.get(position) : null, roleCheckListener);
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        RoleItemBinding b = RoleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new RoleViewHolder(b);
    }

    // Keeps the role's state in step with the switch and reports the change to the listener.
    private static final void onRoleCheckedChanged(TransporterAssignRole transporterAssignRole, TransporterAccessListener transporterAccessListener, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(transporterAccessListener, "$roleCheckListener");
        // The model is updated before the listener is told, so a listener reading the role sees
        // the new state. For example, switching on a role whose authority is "ADMIN" sets enabled
        // to true and then calls onRoleAdded("ADMIN"). A null role, or a null authority, reports
        // nothing.
        if (transporterAssignRole != null) {
            transporterAssignRole.setEnabled(isChecked);
        }
        if (isChecked) {
            if (transporterAssignRole != null) {
                String authority = transporterAssignRole.getAuthority();
                if (authority != null) {
                    transporterAccessListener.onRoleAdded(authority);
                }
            }
        } else if (transporterAssignRole != null) {
            String authority2 = transporterAssignRole.getAuthority();
            if (authority2 != null) {
                transporterAccessListener.onRoleRemoved(authority2);
            }
        }
    }

    public final void setRoles(List<TransporterAssignRole> roles) {
        // A null list is rejected. notifyDataSetChanged then rebinds every visible row.
        Intrinsics.checkNotNullParameter(roles, "mRole");
        this.roles = roles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows before the first setRoles call.
        List<TransporterAssignRole> list = roles;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only RoleViewHolder instances.
        bindHolder((RoleViewHolder) holder, i);
    }

    public static final class RoleViewHolder extends RecyclerView.ViewHolder {
        private final RoleItemBinding binding;

        public RoleViewHolder(RoleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(TransporterAssignRole role, TransporterAccessListener roleCheckListener) {
            Intrinsics.checkNotNullParameter(roleCheckListener, "roleCheckListener");
            // A null role or authority leaves the name empty.
            this.binding.roleName.setText(role != null ? role.getAuthority() : null);
            // Detach the listener so restoring the checked state does not report a change.
            this.binding.roleSwitch.setOnCheckedChangeListener(null);
            // The switch is on only for a non-null role whose enabled flag is true.
            this.binding.roleSwitch.setChecked(role != null && role.isEnabled());
            // Every bind of an enabled role reports its authority as added. This includes rebinds
            // after scrolling or setRoles, so the listener can receive the same authority more
            // than once.
            if (role != null && role.isEnabled()) {
                String authority = role.getAuthority();
                if (authority != null) {
                    roleCheckListener.onRoleAdded(authority);
                }
            }
            // The listener captures the role of this bind. It is replaced on each bind, so a
            // recycled holder reports toggles for its current role.
            this.binding.roleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    RoleAdapter.onRoleCheckedChanged(role, roleCheckListener, compoundButton, isChecked);
                }
            });
        }
    }
}
