package callbacks;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.model.SelectionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface SelectionListener {
    void onSelectionChanged(boolean isSelected, List selectedItems, SelectionData changedItem);

    void onListChanged(List items);

    void onItemSelected(@NonNull SelectionData selectedItem);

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
