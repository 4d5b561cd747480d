package com.gn8.launcher.graphics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.gn8.launcher.AppInfo;
import com.gn8.launcher.BubbleTextView;
import com.gn8.launcher.model.BgDataModel;

/** Builds a preview of the launcher's items for a host that shows it. */
public class PreviewSurfaceRenderer {

    /** The context of the host the preview is made for. */
    public final Context context;
    /** The last preview built; the host shows this view. */
    public View preview;

    public PreviewSurfaceRenderer(Context context) {
        this.context = context;
    }

    /** Builds a row holding one icon per item of the model, inflated with context. */
    public static void renderModel(PreviewSurfaceRenderer renderer, Context context, BgDataModel model) {
        LinearLayout row = new LinearLayout(context);
        for (AppInfo app : model.items) {
            BubbleTextView icon = new BubbleTextView(context);
            icon.applyFromApplicationInfo(app);
            row.addView(icon);
        }
        renderer.preview = row;
    }
}
