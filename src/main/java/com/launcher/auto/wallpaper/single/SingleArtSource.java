package com.launcher.auto.wallpaper.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.InputStream;

/** The wallpaper art of one image the user picked. */
public class SingleArtSource {

    /** Reads and decodes the image at uri and posts it to target; null when it can't be read. */
    public static void loadArt(Context context, Uri uri, MutableLiveData<Bitmap> target) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Missing or unreadable: null is posted.
        }
        target.postValue(bitmap);
    }
}
