package com.caldara.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.caldara.main.modules.flash.QjLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceHelper;
import unnamed.StringDecoder;

/** The app is created from the manifest and its launcher activity starts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appFromManifestStartsLauncherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof QjMainApp);
        assertNotNull(QjMainApp.getContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(QjLauncherActivity.class.getName(), launch.getComponent().getClassName());

        // a user who agreed to the privacy terms before: the flag is kept as the launcher's privacy callback keeps it
        PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Activity activity = Robolectric.buildActivity(QjLauncherActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(((QjLauncherActivity) activity).binding.getRoot().getParent());
    }
}
