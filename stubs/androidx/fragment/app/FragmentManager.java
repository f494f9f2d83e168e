// Stand-in for AndroidX's FragmentManager: creates fragments' views for its activity.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity activity;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Attaches fragment to the activity and creates its view for container (not added to it). */
    public View show(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            fragment.onViewCreated(view);
        }
        return view;
    }
}
