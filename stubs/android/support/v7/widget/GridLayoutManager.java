/*
 * Stand-in for the support library's GridLayoutManager: the given number of columns in the
 * stand-in RecyclerView.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
