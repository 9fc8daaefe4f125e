package com.lorrorex.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorrorex.libs.BaseApplication;
import com.lorrorex.libs.cache.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestStartsAndItsStoreSurvivesARestart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZiXunApplication);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getContext());
        assertTrue(Fresco.hasBeenInitialized());

        ArrayList<String> history = new ArrayList<>();
        history.add("早教");
        AppInitializer.getInstance().put("search_history", history);
        AppInitializer.getInstance().put("clear", "false");

        AppInitializer.init(RuntimeEnvironment.getApplication());
        AppInitializer store = AppInitializer.getInstance();
        assertEquals(history, store.getObject("search_history"));
        String clear = store.get("clear");
        assertEquals("false", clear);

        store.put("clear", null);
        assertNull(store.getString("clear"));
        store.clear();
        assertNull(store.getCache("search_history"));
    }
}
