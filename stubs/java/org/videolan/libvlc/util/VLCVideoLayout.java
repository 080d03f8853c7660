/*
 * Stand-in for libVLC's org.videolan.libvlc.util.VLCVideoLayout (org.videolan.android:libvlc-all
 * is not served here, and its native player can't load under Robolectric). The MetaX alarm layout
 * only declares it: a plain FrameLayout that holds whatever video surface is put into it.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {

    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
