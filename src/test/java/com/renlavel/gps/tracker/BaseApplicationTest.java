package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What BaseApplication sets up when the program starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BaseApplicationTest {

    @Test
    public void startSetsUpTheSharedState() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.instance);
        assertNotNull(app.getFirebaseAnalytics());
        assertNotNull(BaseApplication.Companion.getRealmConfiguration());
    }

    @Test
    public void progressSizesFollowTheScreenWidth() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = BaseApplication.getScreenWidth(wm);
        assertEquals(720, width); // 360dp at xhdpi
        assertEquals((int) (width * 0.334), BaseApplication.getProgressIconSize(wm));
        assertEquals((int) (width * 0.229), BaseApplication.getProgressBitmapSize(wm));
    }
}
