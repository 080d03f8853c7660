package app.dialog;

public interface ParkingStateCallback {
    /**
     * This passes the CoinFilterDialog instance itself, not a separate state value.
     */
    void onStateChanged(CoinFilterDialog coinFilterDialog);
}
