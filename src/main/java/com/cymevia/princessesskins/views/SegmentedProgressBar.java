/*
 * Draws a rounded bar in segmentCount parts and fills the divisions listed in enabledDivisions.
 * The constructor reads colours, sizes and the count from the view's attributes and registers a
 * layout listener that computes the bar's geometry. onDraw clips to the rounded bounds, paints the
 * background, fills each enabled division between its boundaries, then draws a divider centred on
 * every boundary. setEnabledDivisions copies the list and asks for a redraw.
 */
package com.cymevia.princessesskins.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.skins.SkinIds;
import app.ui.progress.ProgressBarLayoutListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar split into segmentCount equal segments; the enabled divisions (numbered from 1) are filled.
 * ProgressBarLayoutListener sets barWidth, segmentPositions and barBounds once the view is laid out.
 */
public class SegmentedProgressBar extends View {
    /**
     * Right edge of the last division; it stays 0 until the layout listener runs.
     */
    public int barWidth;
    /**
     * Boundary positions between segments; onDraw takes entry n - 1 as the right edge of division
     * n. While the list is empty, only division 1 passes the range check, and it spans 0 to
     * barWidth.
     */
    public List<Float> segmentPositions = new ArrayList<>();
    public int segmentCount;
    public RectF barBounds = new RectF();

    public float cornerRadius;
    public boolean dividerEnabled;
    public float dividerWidth;
    public List<Integer> enabledDivisions = new ArrayList<>();

    public final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint enabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow SkinIds.values: corner radius, divider colour, divider enabled, divider
        // width, enabled colour, segment colour, segment count.
        TypedArray a = context.obtainStyledAttributes(attrs, SkinIds.values);
        // Missing attributes fall back to no rounding, a white divider, dividers on, zero divider
        // width, dark grey fills on a light grey bar, and one segment.
        cornerRadius = a.getDimension(0, 0);
        dividerPaint.setColor(a.getColor(1, Color.WHITE));
        dividerEnabled = a.getBoolean(2, true);
        dividerWidth = a.getDimension(3, 0);
        enabledPaint.setColor(a.getColor(4, Color.DKGRAY));
        segmentPaint.setColor(a.getColor(5, Color.LTGRAY));
        segmentCount = a.getInteger(6, 1);
        a.recycle();

        getViewTreeObserver().addOnGlobalLayoutListener(new ProgressBarLayoutListener(this));
    }

    public void setEnabledDivisions(List<Integer> divisions) {
        // The list is copied, so later changes to the caller's list do not change the drawing
        // until this method is called again.
        enabledDivisions = new ArrayList<>(divisions);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The segments and dividers are clipped to the rounded bar.
        clipPath.reset();
        clipPath.addRoundRect(barBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore bracket the clip, so the clip does not carry over into drawing that
        // follows this view.
        canvas.save();
        canvas.clipPath(clipPath);
        // The background covers the whole bar first, and enabled fills paint over it.
        canvas.drawRect(barBounds, segmentPaint);
        for (int division : enabledDivisions) {
            // Division n spans from boundary n - 1 to boundary n; the bar's edges close the first
            // and the last. Divisions with no boundaries computed yet are skipped.
            if (division < 1 || division > segmentPositions.size() + 1) {
                continue;
            }
            // With segmentPositions 20, 40, 60, 80 and barWidth 100, division 1 spans 0 to 20,
            // division 3 spans 40 to 60 and division 5 spans 80 to 100. Division 6 fails the check
            // above.
            float left = division == 1 ? 0 : segmentPositions.get(division - 2);
            float right = division <= segmentPositions.size() ? segmentPositions.get(division - 1) : barWidth;
            canvas.drawRect(left, barBounds.top, right, barBounds.bottom, enabledPaint);
        }
        if (dividerEnabled) {
            for (float position : segmentPositions) {
                // Each divider is dividerWidth wide and centred on its boundary; for example,
                // width 4 at position 40 covers 38 to 42. Dividers are drawn after the fills, so
                // they stay visible over enabled divisions.
                canvas.drawRect(position - dividerWidth / 2, barBounds.top, position + dividerWidth / 2,
                        barBounds.bottom, dividerPaint);
            }
        }
        canvas.restore();
    }
}
