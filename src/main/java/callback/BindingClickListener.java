package callback;

import android.view.View;

/**
 * Click listener that data bindings attach to their views: it hands each click to the binding
 * with the id of the listener's source, so one binding can serve several clickable views.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg0);
    }
}
