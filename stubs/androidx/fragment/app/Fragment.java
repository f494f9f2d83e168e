// Stand-in for AndroidX's Fragment: a piece of screen whose host activity creates its view.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;

    public Fragment() {
    }

    /** Creates the fragment's view; null for a fragment without one. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called with the view onCreateView created. */
    public void onViewCreated(View view) {
    }

    /** The host activity, or null before the fragment is shown. */
    public final FragmentActivity getActivity() {
        return host;
    }
}
