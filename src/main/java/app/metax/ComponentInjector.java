package app.metax;

/**
 * Injects dependencies into InjectedFragment; BaseHiltFragment.injectOnce calls it.
 */
public interface ComponentInjector {
    void inject(InjectedFragment fragment);
}
