package app.dialog;

/**
 * Injector of ShareCallback (Hilt's ShareCallback_GeneratedInjector): the fragment component
 * implements it, and HiltDialogFragmentBase casts the component to it.
 */
public interface ShareDialogComponent {
    void injectShareCallback(ShareCallback shareCallback);
}
