package app.fuel;

/**
 * The fuel fill/eject table's adapter as app.report.FuelFillReportActivity names it: a
 * FuelReportTableAdapter (app.fuel.CellAdapter is the one the screens create). Its listener is the
 * screen: a tap on a row's location cell arrives as onLocationClicked.
 */
public abstract class FuelFillAdapter extends FuelReportTableAdapter {
    public FuelFillAdapter(android.content.Context context) {
        super(context);
    }

    public interface PageSelectedListener extends FuelReportTableAdapter.CellClickListener {
        void onPageSelected(int position);

        /** A tap on a row's location cell; screens without a location column ignore it. */
        default void onLocationClicked(int position) {
        }

        @Override
        default void onCellClick(int position) {
            onLocationClicked(position);
        }
    }
}
