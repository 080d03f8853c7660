package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.ItemListAdapter;

import tooltip.Tooltip;
import tooltip.TooltipCallback;

/**
 * The transporter form's info tooltips (POI radius, distance): shows the tooltip that
 * ReportUtils.showPoiTooltip builds and takes it down when its time is up. As the step's list
 * adapter it lists the message of the tooltip on screen.
 */
public class TooltipAdapter extends ItemListAdapter implements TooltipCallback {
    private Tooltip shown;

    @Override
    public View createTooltip(Tooltip tooltip) {
        if (shown != null) {
            shown.dismiss();
        }
        shown = tooltip;
        notifyDataSetChanged();
        return tooltip.show();
    }

    @Override
    public void onTimeout(View anchor) {
        if (shown != null && shown.getAnchorView() == anchor) {
            shown.dismiss();
            shown = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return shown == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return shown.getMessage();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(shown.getMessage());
        return view;
    }
}
