package adapter;

import android.widget.BaseAdapter;

import tooltip.TooltipCallback;

/**
 * The adapter type of the add-vehicle wizard's item list (the ListView in
 * fragment_abstract_new_vehicle); each step sets its own adapter there. The transporter step's
 * adapter (app.adapter.TooltipAdapter) also shows the step's info tooltips, so the type is a
 * TooltipCallback too.
 */
public abstract class ItemListAdapter extends BaseAdapter implements TooltipCallback {
}
