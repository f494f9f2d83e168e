// Stand-in for AndroidX's Fragment: a piece of screen whose host activity creates its view.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n {
    q_2 host;

    public n() {
    }

    /** Creates the fragment's view (onCreateView); null for a fragment without one. */
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called with the view y created (onViewCreated). */
    public void H(View view) {
    }

    /** The host activity, or null before the fragment is shown. */
    public final q_2 m() {
        return host;
    }
}
