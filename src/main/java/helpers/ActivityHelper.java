package helpers;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

/**
 * Tool helper of the paint screen; it only keeps the screen it was made for.
 */
public final class ActivityHelper {
    public final PaintPortraitActivity activity;

    public ActivityHelper(PaintPortraitActivity activity) {
        this.activity = activity;
    }
}
