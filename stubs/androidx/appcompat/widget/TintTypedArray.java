// Stand-in for AppCompat's TintTypedArray: a wrapper around a TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class TintTypedArray {
    private final TypedArray array;

    public TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public int getResourceId(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    /**
     * AppCompat resolves this through AppCompatResources; this stub returns the TypedArray's list
     * directly.
     */
    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }
}
