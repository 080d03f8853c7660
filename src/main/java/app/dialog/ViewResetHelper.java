package app.dialog;

import android.view.View;

import androidx.core.view.j0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A stateless singleton that puts a view's transform values back to fixed defaults.
 */
public final class ViewResetHelper {
    public static final ViewResetHelper instance = new ViewResetHelper();

    private ViewResetHelper() {
    }

    public final void resetView(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        j0_2.u0(v, 1.0f);
        j0_2.N0(v, 1.0f);
        j0_2.M0(v, 1.0f);
        j0_2.T0(v, 0.0f);
        j0_2.S0(v, 0.0f);
        j0_2.J0(v, 0.0f);
        j0_2.L0(v, 0.0f);
        j0_2.K0(v, 0.0f);
        // This uses half of the measured size by integer division, so 101 px gives 50. Both halves
        // are 0 before the view has been measured.
        j0_2.H0(v, v.getMeasuredHeight() / 2);
        j0_2.G0(v, v.getMeasuredWidth() / 2);
        j0_2.e(v).g(null).j(0L);
    }
}
