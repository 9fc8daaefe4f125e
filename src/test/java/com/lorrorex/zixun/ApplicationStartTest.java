/*
 * Checks that Robolectric creates the application class the manifest names, that the library's
 * static context is that same instance, and that Fresco was initialized during startup.
 */
package com.lorrorex.zixun;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorrorex.libs.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZiXunApplication);
        // assertSame compares identity, so a second application object would fail here.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getContext());
        assertTrue(Fresco.hasBeenInitialized());
    }
}
