// Stand-in for the material library's TextAppearanceFontCallback, the font-fetch callback base:
// both results are ignored unless a subclass overrides them.
package com.google.android.material.resources;

import android.graphics.Typeface;

public class TextAppearanceFontCallback {

    /** The font was retrieved; fromCache tells whether it was resolved at once. */
    public void onFontRetrieved(Typeface typeface, boolean fromCache) {
    }

    /** The font could not be retrieved, for the given reason code. */
    public void onFontRetrievalFailed(int reason) {
    }
}
