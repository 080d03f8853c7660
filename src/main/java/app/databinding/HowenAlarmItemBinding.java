/*
 * Binds an AlarmItem to a row by writing the item's channel into channelId, or "--" when there is
 * none. setItem and invalidateAll only set dirty bits and request a rebind. executeBindings later
 * snapshots and clears those bits under the object's lock and applies the text. The constructor
 * maps six views, clears two tags and invalidates so the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmItem;

public class HowenAlarmItemBinding extends AlarmItemBinding2 {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so hasPendingBindings is true before the first pass. Value 1 marks
    * a new item and 2 a full invalidation; invalidateAll overwrites the mask with 2, which still
    * falls inside the mask of 3 tested in executeBindings.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final RelativeLayout mboundView0;


   public HowenAlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   @Override
   public void setItem(@Nullable AlarmItem item) {

      this.item = item;
      synchronized(this) {
         mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      AlarmItem item = this.item;
      // Either a new item or an invalidation re-evaluates the channel. Example: after setItem with
      // channel 7, dirtyFlags is 1, bit 4 is added (giving 5), channelString becomes "7" and
      // channelId gets "7". With a null item or null channel, bit 8 is added instead and the text
      // becomes "--".
      long itemDirty = dirtyFlags & 3L;
      boolean channelIsNull = false;
      String channelText = null;
      Integer channel;
      if(itemDirty != 0L) {
         if(item != null) {
            channel = item.getChannel();
         } else {
            channel = null;
         }

         if(channel == null) {
            channelIsNull = true;
         }

         if(itemDirty != 0L) {
            if(channelIsNull) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }
      } else {
         channel = null;
      }

      String channelString = (dirtyFlags & 4L) != 0L && channel != null ? channel.toString() : null;
      long rebindFlags = dirtyFlags & 3L;
      if(rebindFlags != 0L) {
         // Items without a channel show a placeholder
         channelText = channelIsNull ? "--" : channelString;
      }

      if(rebindFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelId, channelText);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 2L;
      }
      requestRebind();
   }

   private HowenAlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
      // boundViews slot 1 becomes the first TextView argument, followed by slots 4, 2, 3 and 5 in
      // that order.
      super(bindingComponent, root, 0, (TextView)boundViews[1], (TextView)boundViews[4], (TextView)boundViews[2], (TextView)boundViews[3], (TextView)boundViews[5]);

      channelId.setTag(null);
      mboundView0 = (RelativeLayout)boundViews[0];
      mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   static {
      // Assigns slots 2 to 5 of boundViews to these four IDs; slots 0 and 1, the root and
      // channelId, are not listed here.
      sViewsWithIds.put(R.id.snText, 2);
      sViewsWithIds.put(R.id.start_time, 3);
      sViewsWithIds.put(R.id.end_time, 4);
      sViewsWithIds.put(R.id.tv_alarm_type, 5);
   }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setItem((AlarmItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
