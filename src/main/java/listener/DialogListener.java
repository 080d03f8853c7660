package listener;

/** Told when a filter dialog is cancelled. */
public interface DialogListener {
    void onCancel();
}
