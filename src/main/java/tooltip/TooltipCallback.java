package tooltip;

import android.view.View;

/**
 * Host of a tooltip that ReportUtils.showTooltip builds: it shows the tooltip (returning the
 * shown view, or null) and is told when the tooltip's time is up.
 */
public interface TooltipCallback {

    View createTooltip(Tooltip tooltip);

    void onTimeout(View anchor);
}
