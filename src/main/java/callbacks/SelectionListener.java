package callbacks;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.model.SelectionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface SelectionListener {
    default void onSelectionChanged(boolean isSelected, List<SelectionData> selectedItems, SelectionData changedItem) { SelectionListenerDefaults.onSelectionChanged(this, isSelected, selectedItems, changedItem); }

    default void onListChanged(List<SelectionData> items) { SelectionListenerDefaults.onListChanged(this, items); }

    default void onItemSelected(@NonNull SelectionData selectedItem) { SelectionListenerDefaults.onItemSelected(this, selectedItem); }

    /** A single pick, as hilt.SelectionDialogFragment hands it over. */
    default void getItemData(@NonNull SelectionData selectedItem) {
    }

    /** The picked items of a multiple pick, as hilt.SelectionDialogFragment hands them over. */
    default void getListData(List<SelectionData> list) {
    }

    /**
     * These defaults do nothing and return. Only onItemSelected first hands its argument to
     * Intrinsics.checkNotNullParameter, with the parameter name.
     */
    static abstract class SelectionListenerDefaults {
        public static void onSelectionChanged(SelectionListener selectionListener, boolean isSelected, List selectedItems, SelectionData changedItem) {
            return;
        }

        public static void onListChanged(SelectionListener selectionListener, List items) {
            return;
        }

        public static void onItemSelected(SelectionListener selectionListener, @NonNull SelectionData selectedItem) {
            Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
            return;
        }
    }
}
