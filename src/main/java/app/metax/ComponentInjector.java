package app.metax;

/**
 * Injects dependencies into VideoPreviewDialogFragment; BaseHiltFragment.injectOnce calls it.
 */
public interface ComponentInjector {
    void injectVideoPreviewDialogFragment(VideoPreviewDialogFragment fragment);
}
