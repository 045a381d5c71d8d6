package app.ui.progress;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.cymevia.princessesskins.views.SegmentedProgressBar;

public class ProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SegmentedProgressBar progressBar;

    public ProgressBarLayoutListener(SegmentedProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onGlobalLayout() {
        // do not respond to further layout changes
        if (progressBar.getWidth() > 0) {
            progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            return;
        }

        progressBar.barWidth = progressBar.getWidth(); // get view size, after being laid out
        progressBar.segmentPositions.clear();
        // Boundaries sit at barWidth * i / segmentCount for i from 1 to count - 1. For example,
        // width 300 with 3 segments gives 100 and 200. With 0 or 1 segments the list stays empty.
        if (progressBar.segmentCount > 1) {
            // the outer edges are skipped, only inner boundaries are stored
            for (int i = 1; i < progressBar.segmentCount; i++) {
                // precalculate the boundary positions between segments
                progressBar.segmentPositions.add((float) (progressBar.barWidth * i) / progressBar.segmentCount);
            }
        }

        progressBar.barBounds = new RectF( // bounds of the whole bar
            0,
            0,
            progressBar.getWidth(),
            progressBar.getHeight()
        );
        // Redraws with the new boundaries and bounds.
        progressBar.invalidate();
    }
}
