// Stand-in for AndroidX's LinearLayoutManager: items in one row or one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** HORIZONTAL lays the items out in a row, VERTICAL in a column. */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
