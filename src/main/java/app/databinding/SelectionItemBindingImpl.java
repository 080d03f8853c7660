/*
 * Implements the selection-item data binding: one TextView root whose text comes from the text
 * variable and from the selection's value, and whose click is passed to the handler. Each setter
 * stores its variable, sets a dirty bit, notifies its property id and requests a rebind.
 * executeBindings later takes and clears the bits and updates only what they cover. The click
 * listener is built once in the constructor, wired to the view on a full rebind, and reports
 * clicks back through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;

import com.renlavel.gps.tracker.model.SelectionData;
import com.renlavel.gps.tracker.util.BindingUtils;

import callbacks.SelectionListener;

public class SelectionItemBindingImpl extends SelectionItemBinding implements BindingClickListener.ClickCallback {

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
    private final TextView tvText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener textClickListener;

    /**
     * Bits: 1 handler, 2 selection, 4 text, 8 full rebind; the starting -1 means all bits set.
     */
    private long mDirtyFlags = -1L;
    public SelectionItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.tvText = (TextView) bindings[0];
        this.tvText.setTag(null);
        setRootTag(root);
        // listeners
        textClickListener = new BindingClickListener(this, 1);
        // The click listener already exists at this point, so the full rebind requested here can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-rebind bit, and it lies in all three masks of executeBindings(): 0xa, 0xc and
                // 0x8.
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
    public void setSelection(@Nullable SelectionData Selection) {
        this.selection = Selection;
        synchronized(this) {
            // Bit 2 lies only in mask 0xa, so a new selection re-reads and sets its value but
            // leaves the text variable and the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SelectionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings() checks bit 1. onClick reads handler at click time, so a new handler
            // takes effect without a view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 4 lies only in mask 0xc, so only the text-variable update runs for it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter running meanwhile sets its bit in the
        // fresh flags, and the next pass handles it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectionValue = null;
        com.renlavel.gps.tracker.model.SelectionData selection = this.selection;
        java.lang.String text = this.text;
        // Example: after setSelection alone the flags are 2; 2 & 0xa is 2, so the value is read,
        // while 2 & 0xc and 2 & 0x8 are 0. A null selection leaves selectionValue null.
        if ((dirtyFlags & 0xaL) != 0) {


                if (selection != null) {
                    // read selection.value
                    selectionValue = selection.getValue();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the text variable to BindingUtils.setTextOrKeep, whose effect on a null text
            // is decided there.
            BindingUtils.setTextOrKeep(this.tvText, text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind, since the listener object never changes after
            // construction.
            this.tvText.setOnClickListener(textClickListener);
        }
        // Runs after the text-variable update, so when both are dirty, as after invalidateAll, the
        // selection's value is the text written last.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, selectionValue);
        }
    }

    @Override
    public final void onClick(int sourceView, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        SelectionListener handler = this.handler;
        // selection
        com.renlavel.gps.tracker.model.SelectionData selection = this.selection;



        // Both fields are read at click time, so the latest handler and selection are used; with
        // no handler the click does nothing, and a null selection is passed on as is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemSelected(selection);
        }
    }

    /**
     * Ids match those passed to notifyPropertyChanged in the setters; a value of the wrong type
     * makes the cast throw ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setSelection((SelectionData) variable);
            return true;
        }
        if (6 == variableId) {
            setHandler((SelectionListener) variable);
            return true;
        }
        if (11 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
