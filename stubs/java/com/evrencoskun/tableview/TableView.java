// Stand-in for com.evrencoskun.tableview.TableView of the TableView library, which is not served
// here: the table view that report layouts declare. Layout inflation is all the bindings use of it.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TableView extends FrameLayout {
    public TableView(Context context) {
        super(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
