/*
 * Keeps seven attribute resource IDs in one public array, whose order fixes each attribute's index
 * within it.
 */
package app.skins;

import com.cymevia.princesseskins.R;

public final class SkinIds {
    public static final int[] values = new int[]{
            R.attr.spbCornerRadius,
            R.attr.spbDividerColor,
            R.attr.spbDividerEnabled,
            R.attr.spbDividerWidth,
            R.attr.spbEnabledColor,
            R.attr.spbSegmentColor,
            R.attr.spbSegmentCount
    };
}
