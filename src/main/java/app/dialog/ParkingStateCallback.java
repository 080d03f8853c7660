package app.dialog;

public interface ParkingStateCallback {
    /**
     * Injector of CoinFilterDialog: the fragment component implements it, and HiltFragmentBase
     * casts the component to it.
     */
    void injectCoinFilterDialog(CoinFilterDialog coinFilterDialog);
}
