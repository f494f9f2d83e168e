// Stand-in for AppCompat's TintTypedArray: a wrapper around a TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class m1_2 {
    private final TypedArray array;

    public m1_2(TypedArray array) {
        this.array = array;
    }

    /** hasValue */
    public boolean l(int index) {
        return array.hasValue(index);
    }

    /** getResourceId */
    public int i(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    /** getColorStateList */
    public ColorStateList b(int index) {
        return array.getColorStateList(index);
    }
}
