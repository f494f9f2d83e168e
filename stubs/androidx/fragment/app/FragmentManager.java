// Stand-in for AndroidX's FragmentManager: creates fragments' views for its activity.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final q_2 activity;

    public FragmentManager(q_2 activity) {
        this.activity = activity;
    }

    /** Attaches fragment to the activity and creates its view for container (not added to it). */
    public View show(n fragment, ViewGroup container) {
        fragment.host = activity;
        View view = fragment.y(activity.getLayoutInflater(), container, null);
        if (view != null) {
            fragment.H(view);
        }
        return view;
    }
}
