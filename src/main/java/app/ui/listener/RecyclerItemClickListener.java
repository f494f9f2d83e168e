/*
 * Feeds touches over list rows to a GestureDetector and reports taps and long presses to the
 * OnItemClickListener given at construction.
 */
package app.ui.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns touches on a RecyclerView's rows into onItemClick(position) for a tap and
 * onLongItemClick() for a long press. A tap is consumed; other touches go on to the list.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true on the up
        // event of a tap, which is the signal onInterceptTouchEvent waits for.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press is reported only when a row lies under the press point, and no
                // position is passed, so the receiver can't tell which row it was.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) != null) {
                    RecyclerItemClickListener.this.listener.onLongItemClick();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector only sees events that land over a row; touches over empty space skip it and
        // are never intercepted.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1), for example for a
            // row being removed, and that value is passed on as it is.
            listener.onItemClick(rv.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLongItemClick();
    }
}
