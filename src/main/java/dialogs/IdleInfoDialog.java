package dialogs;

import android.view.View;

import tooltip.Tooltip;
import tooltip.TooltipCallback;

/**
 * The idle-time info bubble of the add-vehicle form: shows the tooltip ReportUtils.showPoiTooltip
 * builds next to the info button and removes it when its time is up.
 */
public class IdleInfoDialog implements TooltipCallback {
    private Tooltip tooltip;

    @Override
    public View createTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
        return tooltip.show();
    }

    @Override
    public void onTimeout(View anchor) {
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
    }
}
