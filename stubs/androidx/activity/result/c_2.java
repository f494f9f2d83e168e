// Stand-in for a font-fetch callback base that sits in AndroidX's activity.result package:
// both results are ignored unless a subclass overrides them.
package androidx.activity.result;

import android.graphics.Typeface;

public class c_2 {

    /** The font was retrieved; fromCache tells whether it was resolved at once. */
    public void s(Typeface typeface, boolean fromCache) {
    }

    /** The font could not be retrieved, for the given reason code. */
    public void r(int reason) {
    }
}
