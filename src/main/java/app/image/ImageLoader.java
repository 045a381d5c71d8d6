/*
 * Loads an image bundled in the app's assets into an ImageView through Glide.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public static void loadAssetImage(ImageView view, String filename) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(filename, "filename");

        // Glide also loads a half-size thumbnail, shown until the full image is ready.
        Glide.with(view.getContext()).load("file:///android_asset/" + filename).thumbnail(0.5F).into(view);
    }
}
