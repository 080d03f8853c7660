package adapter;

import android.widget.BaseAdapter;

/**
 * The adapter type of the add-vehicle wizard's item list (the ListView in
 * fragment_abstract_new_vehicle); each step sets its own adapter there.
 */
public abstract class ItemListAdapter extends BaseAdapter {
}
