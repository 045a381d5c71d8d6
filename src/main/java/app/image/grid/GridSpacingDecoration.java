/*
 * Gives each grid item a bottom gap and a half gap on its inner side, treating even adapter
 * positions as the left column of two and odd ones as the right.
 */
package app.image.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cymevia.princesseskins.R;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Offsets start at zero, so when the parent has no adapter the item gets no spacing at
        // all.
        outRect.set(0, 0, 0, 0);
        // Half the app padding: with a padding of 16 px, spacing is 8, so each item gets 16 below
        // and two neighbours leave 8 + 8 = 16 between them.
        int spacing = view.getContext().getResources().getDimensionPixelOffset(R.dimen.app_padding) / 2;
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() != null) {
            outRect.bottom = spacing * 2;
            if (position % 2 == 0) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
