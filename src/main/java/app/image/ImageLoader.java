package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.c.a.b_2;
import b.c.a.h;
import b.c.a.h$a;
import b.c.a.i;
import b.c.a.m.w.c.l;
import b.c.a.m.w.c.q;
import b.c.a.q.j.e_2;

import f.k.b.j;

public final class ImageLoader {

    public static void loadAssetImage(ImageView view, String filename) {
        j.e(view, "view");
        j.e(filename, "filename");

        i requestManager = b_2.d(view.getContext());
        String assetUrl = "file:///android_asset/" + filename;
        h request = new h(requestManager.e_3, requestManager, Drawable.class, requestManager.f).w(assetUrl).y(0.5F);
        b.c.a.s.j.a();

        // choose the transformation from the view's scale type
        b.c.a.q.a options = request;
        // A transformation is picked only when bit 2048 of request.e is clear and request.r is
        // set. A null scale type skips it.
        if (!b.c.a.q.a.e(request.e, 2048) && request.r && view.getScaleType() != null) {
            switch (h$a.$SwitchMap$android$widget$ImageView$ScaleType[view.getScaleType().ordinal()]) {
                case 1:
                    options = request.clone().f(l.c, new b.c.a.m.w.c.i());
                    break;
                case 2:
                case 6:
                    options = request.clone().f(l.b_4, new b.c.a.m.w.c.j());
                    options.C = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = request.clone().f(l.a, new q());
                    options.C = true;
                    break;
                default:
                    break;
            }
        }

        Class transcodeClass = request.G;
        e_2 target;
        // A Bitmap transcode class gets one target type and any Drawable subclass gets another.
        // Every other class throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new b.c.a.q.j.b_2(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new b.c.a.q.j.d_2(view);
        }
        // options is the clone carrying the transformation, or request itself when no case
        // matched.
        request.v(target, null, options, b.c.a.s.e_2.a);
    }
}
