/*
 * Exercises the preview path. PreviewModelCallback.accept hands a loaded model to
 * PreviewSurfaceRenderer, which builds its preview on the main looper. DispatchTask, depending on
 * the constructor used, either decodes an image Uri into LiveData or merges lists into a
 * ListMerger. The test idles Robolectric's main looper explicitly, so it can check state before
 * and after posted work runs.
 */
package app.preview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.gn8.launcher.AppInfo;
import com.gn8.launcher.BubbleTextView;
import com.gn8.launcher.graphics.PreviewSurfaceRenderer;
import com.gn8.launcher.model.BgDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import lists.ListMerger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void acceptRendersOneIconPerItemOnTheMainLooper() {
        ContextThemeWrapper themed = new ContextThemeWrapper(context,
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(context);
        PreviewModelCallback callback = new PreviewModelCallback(renderer, themed);
        // A null model is the failure case: after the looper runs, nothing is previewed and the
        // renderer logs the failure under its own tag.
        callback.accept(null);
        shadowOf(getMainLooper()).idle();
        assertNull(renderer.preview);
        assertEquals("Model loading failed", ShadowLog.getLogsForTag("PreviewSurfaceRenderer").get(0).msg);

        BgDataModel model = new BgDataModel();
        model.items.add(new AppInfo("Mail", null, new ComponentName("a", "a.Mail")));
        model.items.add(new AppInfo("Maps", null, new ComponentName("a", "a.Maps")));
        callback.accept(model);
        // The preview is still null before idling, so the view is built in posted work rather than
        // inside accept.
        assertNull(renderer.preview);
        shadowOf(getMainLooper()).idle();
        ViewGroup row = (ViewGroup) renderer.preview;
        assertEquals(2, row.getChildCount());
        BubbleTextView icon = (BubbleTextView) row.getChildAt(1);
        assertEquals("Maps", icon.getText().toString());
        // Icons are inflated with the themed context given to the callback, not the renderer's
        // application context.
        assertSame(themed, icon.getContext());
    }

    @Test
    public void loadArtPostsTheImageOrNull() throws Exception {
        File png = File.createTempFile("art", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 3 x 2 PNG on disk gives known dimensions to check after decoding.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MutableLiveData<Bitmap> art = new MutableLiveData<>();
        new DispatchTask(context, Uri.fromFile(png), art).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, art.getValue().getWidth());
        assertEquals(2, art.getValue().getHeight());

        // Deleting the file makes the second load fail, which posts null over the earlier bitmap.
        png.delete();
        new DispatchTask(context, Uri.fromFile(png), art).run();
        shadowOf(getMainLooper()).idle();
        assertNull(art.getValue());
    }

    @Test
    public void mergeKindJoinsFirstThenSecond() {
        ListMerger merger = new ListMerger();
        merger.items.add("old");
        // With the list constructor, run merges synchronously, with no looper idle. The merger's
        // items become the first list followed by the second, and the earlier "old" entry is gone.
        new DispatchTask(merger, new ArrayList<>(Arrays.asList("a", "b")), 2, new ArrayList<>(Arrays.asList("c"))).run();
        assertEquals(Arrays.asList("a", "b", "c"), merger.items);
    }
}
