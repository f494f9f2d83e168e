// Stand-in for AndroidX's LinearLayoutManager: items in one row or one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** 0 lays the items out horizontally, 1 vertically. */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
