// Stand-in for AndroidX's RecyclerView: one view holder per adapter item, in a scrolling row or
// column as the layout manager says. Holders are created again whenever the list is rebuilt.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    /** Item-touch listeners: each gets the touch events before the item views. */
    private final List<OnItemTouchListener> onItemTouchListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private ViewGroup scroller;
    private LinearLayout list;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemTouchListener {
        /** Returning true makes the RecyclerView take the gesture from the item views. */
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class LayoutManager {
        int orientation;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's item position in the adapter, or -1 when it shows no item. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The item at position was removed from the data: its holder goes, later ones move up. */
        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.removeHolder(position);
            }
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** Adds listener, which gets the touch events before the item views. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        onItemTouchListeners.add(listener);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(list);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        if (list == null) {
            return;
        }
        list.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    void removeHolder(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        ViewHolder removed = holders.remove(position);
        removed.position = -1;
        list.removeView(removed.itemView);
        for (int i = position; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    /** The item view at (x, y) in this view's coordinates, scrolling included, or null. */
    public View findChildViewUnder(float x, float y) {
        if (list == null) {
            return null;
        }
        float left = x - scroller.getLeft() - list.getLeft() + scroller.getScrollX();
        float top = y - scroller.getTop() - list.getTop() + scroller.getScrollY();
        for (int i = holders.size() - 1; i >= 0; i--) {
            View child = holders.get(i).itemView;
            if (left >= child.getLeft() && left < child.getRight() && top >= child.getTop() && top < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position of the item view, or -1 when it is not one of this list's items. */
    public int getChildAdapterPosition(View itemView) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == itemView) {
                return holder.position;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercept = false;
        for (OnItemTouchListener listener : new ArrayList<>(onItemTouchListeners)) {
            intercept |= listener.onInterceptTouchEvent(this, e);
        }
        return intercept || super.onInterceptTouchEvent(e);
    }
}
