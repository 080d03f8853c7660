package app.listener;

/**
 * A job sheet page (TechnicianJobSheetFragment) that reloads its list when asked, e.g. after a job
 * was closed from its detail dialog.
 */
public interface RefreshListener {
    void onRefresh();
}
