/*
 * Receives the result of loading a preview model and, when the model is present, posts a kind 0
 * DispatchTask to the main executor so the renderer draws it with the stored themed context.
 */
package app.preview;

import android.content.Context;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.gn8.launcher.Utilities;
import com.gn8.launcher.graphics.PreviewSurfaceRenderer;
import com.gn8.launcher.model.BgDataModel;

import j$.util.function.Consumer;

import java.util.Objects;

public final class PreviewModelCallback implements Consumer {

    public final PreviewSurfaceRenderer renderer;
    public final Context context;

    public PreviewModelCallback(PreviewSurfaceRenderer previewSurfaceRenderer, ContextThemeWrapper contextThemeWrapper) {
        this.renderer = previewSurfaceRenderer;
        this.context = contextThemeWrapper;
    }

    @Override
    public final void accept(Object model) {
        // A null renderer throws NullPointerException here, before the model is checked.
        Objects.requireNonNull(renderer);
        if (model != null) {
            Utilities.MAIN_EXECUTOR.execute(new DispatchTask(renderer, context, 0, (BgDataModel) model));
        } else {
            // A null model means loading failed; it is only logged and nothing is rendered.
            Log.e("PreviewSurfaceRenderer", "Model loading failed");
        }
    }

}
