/*
 * Boots MainActivity against the replacement backend under Robolectric with native graphics and
 * waits for the home list to fill. It then draws the whole window into a bitmap saved as
 * target/home.png and prints each visible non-empty text in the view tree.
 */
package com.lorrorex.zixun;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshStickyListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine (README): the replacement backend, then MainActivity under
 * Robolectric; saves the home screen to target/home.png and prints the texts on it.
 * Run with: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = ((PullToRefreshStickyListView) activity.findViewById(R.id.home_listview)).getRefreshableView();
        // Articles arrive on OkHttp's threads, so the main looper is pumped until the home list's
        // adapter holds more than two rows.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window again at its current size with exact specs, so rows
        // delivered after setup are placed before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks the tree depth first and skips hidden subtrees. A TextView is printed rather than
     * descended into, since only ViewGroups have children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
