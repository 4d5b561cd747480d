/*
 * Packs one of three deferred calls into a single Runnable so it can be posted to an executor. The
 * three untyped slots are filled by a constructor, and kind picks the static call that run makes
 * with them.
 */
package app.preview;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.gn8.launcher.graphics.PreviewSurfaceRenderer;
import com.gn8.launcher.model.BgDataModel;
import com.launcher.auto.wallpaper.single.SingleArtSource;

import java.util.ArrayList;

import lists.ListMerger;

public final class DispatchTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * The renderer goes into second and the context into first, the reverse of the argument order.
     */
    public DispatchTask(Object renderer, Object context, int i, Object model) {
        this.kind = i;
        this.second = renderer;
        this.first = context;
        this.third = model;
    }

    public DispatchTask(Context context, Uri uri, MutableLiveData target) {
        this.kind = 1;
        this.first = context;
        this.second = uri;
        this.third = target;
    }

    @Override
    public final void run() {
        // Each branch casts the slots to the types its call needs, so slots that do not match kind
        // fail with ClassCastException when run executes, not at construction.
        switch (kind) {
            case 0:
                PreviewSurfaceRenderer.renderModel((PreviewSurfaceRenderer) second, (Context) first, (BgDataModel) third);
                return;
            case 1:
                SingleArtSource.loadArt((Context) first, (Uri) second, (MutableLiveData) third);
                return;
            // Any kind other than 0 or 1 takes this branch, with second as the ListMerger and
            // first and third as the lists.
            default:
                ListMerger.merge((ListMerger) second, (ArrayList) first, (ArrayList) third);
                return;
        }
    }
}
