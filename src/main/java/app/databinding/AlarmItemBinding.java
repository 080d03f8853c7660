/*
 * Shows one alarm record in a row of text views and prints "--" for every missing value. setAlarm
 * stores the record, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings later takes and clears those bits under the object lock. It then adds per-field
 * present/null bits to its local copy of the flags and writes seven text views. Both dirty bits
 * are tested with the mask 3, so a new record and a full invalidation run the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;

public class AlarmItemBinding extends BaseAlarmItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvSn is mapped by id, to index 8 of the array that mapBindings fills; indices 0 to
        // 7 are the root layout and the seven bound text views.
        sViewsWithIds.put(R.id.tvSn, 8);
    }

    /**
     * Starts as all ones, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public AlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the length of the view array: index 0 is the root LinearLayout, indices 1 to 8 are
        // text views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAlarm(@Nullable StreamaxAlarmResponseDTO dto) {
        // The record is stored outside the lock; only the flag update is synchronized, so the pass
        // that follows reads the new record.
        this.alarm = dto;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long bindFlag;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A setAlarm that arrives during a pass
            // marks the binding dirty again for the next pass instead of being lost.
            bindFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StreamaxAlarmResponseDTO dto = this.alarm;
        String dtoEndtime = null;
        Integer dtoSec = null;
        Double dtoGpsLat = null;
        Double dtoGpsLng = null;
        String dtoEName = null;
        Double dtoSize = null;
        String dtoCreateTime = null;
        String dtoTerID = null;
        boolean endTimeIsNull = false;
        boolean secIsNull = false;
        boolean gpsLatIsNull = false;
        boolean eNameIsNull = false;
        boolean sizeIsNull = false;
        boolean createTimeIsNull = false;
        boolean terIDIsNull = false;
        boolean locationIsNull = false;
        String endTimeDashesEndTime = null;
        String eNameDashesEName = null;
        String createTimeDashesCreateTime = null;
        String terIDDashesTerID = null;
        String sizeString = null;
        String secString = null;
        String coordinates = null;
        String coordinatesOrDashes = null;
        // Bits 1 and 2 are the only ones set from outside; every other bit in bindFlag is added
        // during this pass and never reaches mDirtyFlags.
        if ((bindFlag & 3L) != 0) {
            if (dto != null) {
                dtoEndtime = dto.getEndtime();
                dtoSec = dto.getSec();
                dtoGpsLat = dto.getGpslat();
                dtoEName = dto.getEname();
                dtoSize = dto.getSize();
                dtoCreateTime = dto.getCreatetime();
                dtoTerID = dto.getTerid();
            }
            endTimeIsNull = dtoEndtime == null;
            secIsNull = dtoSec == null;
            gpsLatIsNull = dtoGpsLat == null;
            eNameIsNull = dtoEName == null;
            sizeIsNull = dtoSize == null;
            createTimeIsNull = dtoCreateTime == null;
            terIDIsNull = dtoTerID == null;
            // Each field gets one of two bits, present or null; for example endtime adds 1024 when
            // present and 2048 when null. Later branches test 4 (size present), 0x100 (latitude
            // present) and 0x4000 (sec present).
            bindFlag |= endTimeIsNull ? 2048L : 1024L;
            bindFlag |= secIsNull ? 0x8000L : 0x4000L;
            bindFlag |= gpsLatIsNull ? 0x200L : 0x100L;
            bindFlag |= eNameIsNull ? 8192L : 4096L;
            bindFlag |= sizeIsNull ? 8L : 4L;
            bindFlag |= createTimeIsNull ? 32L : 16L;
            bindFlag |= terIDIsNull ? 128L : 64L;
            // missing values are shown as "--"
            endTimeDashesEndTime = endTimeIsNull ? "--" : dtoEndtime;
            eNameDashesEName = eNameIsNull ? "--" : dtoEName;
            createTimeDashesCreateTime = createTimeIsNull ? "--" : dtoCreateTime;
            terIDDashesTerID = terIDIsNull ? "--" : dtoTerID;
        }
        // Example: a size of 2.5 becomes "2.5" through Double.toString; a null size leaves
        // sizeString unset, and the block below writes "--".
        if ((bindFlag & 4L) != 0 && dtoSize != null) {
            sizeString = dtoSize.toString();
        }
        // the longitude is only read when the latitude is present
        if ((bindFlag & 0x100L) != 0) {
            if (dto != null) {
                dtoGpsLng = dto.getGpslng();
            }
            // A latitude without a longitude still counts as a missing location.
            locationIsNull = dtoGpsLng == null;
        }
        if ((bindFlag & 0x4000L) != 0 && dtoSec != null) {
            secString = dtoSec.toString();
        }
        // The "--" defaults are filled in after the conditional conversions. The location bit is
        // chosen here: 0x10000 when both coordinates are present, 0x20000 when either is null.
        if ((bindFlag & 3L) != 0) {
            if (sizeIsNull) {
                sizeString = "--";
            }
            if (gpsLatIsNull) {
                locationIsNull = true;
            }
            if (secIsNull) {
                secString = "--";
            }
            bindFlag |= locationIsNull ? 0x20000L : 0x10000L;
        }
        if ((bindFlag & 0x10000L) != 0) {
            // Example: latitude 12.345678 and longitude 77.5 give "12.3457, 77.5000".
            // String.format uses the default locale, so the decimal separator can differ.
            coordinates = String.format("%.4f, %.4f", dtoGpsLat, dto != null ? dto.getGpslng() : dtoGpsLng);
        }
        if ((bindFlag & 3L) != 0) {
            // All seven views are written together in one step, never one at a time.
            coordinatesOrDashes = locationIsNull ? "--" : coordinates;
            TextViewBindingAdapter.setText(this.endTime, endTimeDashesEndTime);
            TextViewBindingAdapter.setText(this.tvCenterTime, terIDDashesTerID);
            TextViewBindingAdapter.setText(this.startTime, createTimeDashesCreateTime);
            TextViewBindingAdapter.setText(this.tvEvidnce, eNameDashesEName);
            TextViewBindingAdapter.setText(this.tvGpSlat, coordinatesOrDashes);
            TextViewBindingAdapter.setText(this.tvSec, secString);
            TextViewBindingAdapter.setText(this.tvSize, sizeString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again after each setAlarm
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 1 is replaced; bit 2 alone still passes
            // the mask-3 tests and runs the full output branch.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private AlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The base class receives the text views in index order 3, 2, 4, 1, 5, 7, 6, 8, which
        // follows its parameter order, not the layout index order.
        super(bindingComponent, view, 0
                , (android.widget.TextView
                ) objects[3]
                , (android.widget.TextView
        ) objects[2]
                , (android.widget.TextView
        ) objects[4]
                , (android.widget.TextView
        ) objects[1]
                , (android.widget.TextView
        ) objects[5]
                , (android.widget.TextView
        ) objects[7]
                , (android.widget.TextView
        ) objects[6]
                , (android.widget.TextView
        ) objects[8]);
        // The seven bound views have their tags cleared once they are held in fields; tvSn at
        // index 8 keeps its tag.
        this.endTime.setTag(null);
        this.rootLayout =
                (android.widget.LinearLayout
        ) objects[0];
        this.rootLayout.setTag(null);
        this.tvCenterTime.setTag(null);
        this.startTime.setTag(null);
        this.tvEvidnce.setTag(null);
        this.tvGpSlat.setTag(null);
        this.tvSec.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(view);
        // Forces a first pass, so the row is written even before any record is set; with no record
        // all seven views show "--".
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and resets the row to "--".
            setAlarm((StreamaxAlarmResponseDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside the record appear only after
        // setAlarm or invalidateAll.
        return false;
    }
}
