/*
 * Gives every grid item the same spacing on all four sides. The dp value is converted to whole
 * pixels once, in the constructor, so neighbouring items end up twice the spacing apart and edge
 * items once.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts the same spacing around each item of a grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(Context context, float spacingDp) {
        // At density 2.0, 4 dp gives 8 px. At density 1.5, 3 dp gives 4.5, which Math.round makes
        // 5.
        spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
