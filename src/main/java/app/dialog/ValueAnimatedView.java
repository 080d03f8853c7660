/*
 * Base view holding a ValueAnimator for subclasses. The constructor calls initAnimator, which runs
 * before any subclass field initialisers, so those fields are unset inside it.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ValueAnimatedView extends View {
    private ValueAnimator valueAnimator;

    protected abstract void initAnimator();

    public ValueAnimatedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimator();
    }

    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // 28.
        return (int) ((dp * density) + 0.5f);
    }

    public final ValueAnimator getValueAnimator() {
        return this.valueAnimator;
    }

    public final void setValueAnimator(ValueAnimator valueAnimator2) {
        this.valueAnimator = valueAnimator2;
    }
}
