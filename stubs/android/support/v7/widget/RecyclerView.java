/*
 * Stand-in for the support library's RecyclerView, which no registry here serves: the framework's
 * GridView lays out the holders that the adapter creates and binds, in the layout manager's columns,
 * with the item decorations' offsets around each item.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library uses this flag to skip remeasuring on item changes; this stub ignores it.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        // A GridView takes its size from its parent, whatever its content.
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void addItemDecoration(ItemDecoration itemDecoration) {
        itemDecorations.add(itemDecoration);
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = adapter.onCreateViewHolder(parent, 0);
                    // The library keeps the holder in the item view's layout params, while this
                    // stub stores it as the item view's tag.
                    holder.itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                Rect offsets = new Rect();
                Rect itemOffsets = new Rect();
                for (ItemDecoration itemDecoration : itemDecorations) {
                    itemDecoration.getItemOffsets(itemOffsets, holder.itemView, RecyclerView.this);
                    offsets.left += itemOffsets.left;
                    offsets.top += itemOffsets.top;
                    offsets.right += itemOffsets.right;
                    offsets.bottom += itemOffsets.bottom;
                }
                // The library applies decoration offsets as insets around the item, while this
                // stub overwrites the item view's padding with them.
                holder.itemView.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
                return holder.itemView;
            }
        });
    }

    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
    }

    public abstract static class ItemDecoration {
        /**
         * The library's default sets outRect to zero; this empty body leaves outRect as it was.
         */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
