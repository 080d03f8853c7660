/*
 * Callback interface with one visit method taking a GroupSummaryKMActivity.
 */
package lannolix;

import com.renlavel.gps.tracker.lannoLix.GroupSummaryKMActivity;

public interface GroupSummaryKmActivityVisitor {
    void injectGroupSummaryKMActivity(GroupSummaryKMActivity activity);
}
