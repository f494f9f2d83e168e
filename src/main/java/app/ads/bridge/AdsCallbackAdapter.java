/*
 * Holds two untyped slots, first and second, plus a variant number fixed by the constructor, and
 * each callback casts the slots to the types its own case expects. Only d_4 looks at variant;
 * every other method casts without checking, so calling it on an instance built with different
 * contents throws ClassCastException. The list helpers addToFirst, addToSecond and build work on
 * the slots as lists, and build wraps both in an xe2.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.b90;
import com.google.android.gms.internal.ads.gw1;
import com.google.android.gms.internal.ads.ha1;
import com.google.android.gms.internal.ads.hj1;
import com.google.android.gms.internal.ads.jv1;
import com.google.android.gms.internal.ads.li2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.mj1;
import com.google.android.gms.internal.ads.na0;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.xe2;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.ze2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adevents.StringPairHandler;
import adslog.AdLogger;

// Shared callback; the variant set by the constructor decides how the stored values are used.
public final class AdsCallbackAdapter implements ObjectCallback, o40, ll0, b90, jv1, ha1 {
    /**
     * Constructors set 2, 3, 7 or 8, or whatever value is passed to the three-argument
     * constructor.
     */
    public final int variant;
    public final Object first;
    /**
     * Unlike first this is not final, though nothing here reassigns it; the single-argument
     * constructor leaves it null.
     */
    public Object second;

    /**
     * The arguments are stored in swapped order, result into first and engine into second, which
     * is the layout a_7 casts to.
     */
    public AdsCallbackAdapter(qt engine, m40 result) {
        variant = 2;
        first = result;
        second = engine;
    }

    @Override
    public final void a_7() {
        AdLogger.log("callJs > getEngine: Promise rejected");
        wt error = new wt("Unable to obtain a JavascriptEngine.");
        ((m40) this.first).b(error);
        ((qt) second).e();
    }

    /**
     * Casts the slot to List, so this only works when that slot holds a list; otherwise it throws
     * ClassCastException.
     */
    public final void addToSecond(ze2 entry) {
        ((List) second).add(entry);
    }

    public final void addToFirst(ze2 entry) {
        ((List) first).add(entry);
    }

    @Override
    public final void d_4(Object o) {
        // Only variant 4 acts, passing first and second as two strings to the handler; any other
        // variant ignores the call.
        switch (variant) {
            case 4:
                ((StringPairHandler) o).handle((String) first, (String) second);
                return;
            default:
                return;
        }
    }

    public final xe2 build() {
        return new xe2((List) first, (List) second);
    }

    @Override
    public final void f(Object o) {}

    @Override
    public final void m(String text, int count, String extra, boolean flag) {
        xp0 loader = (xp0) this.first;
        Map params = (Map) this.second;
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) params.get("id"));
        loader.b.b(map);
    }

    @Override
    public final void n(Throwable e) {
        // The throwable and false are recorded on the target before the target is handed to
        // first's a.
        hj1 target = (hj1) this.second;
        target.m0(e);
        target.k0(false);
        ((mj1) first).a(target);
    }

    /**
     * Variant 3 leaves second null.
     */
    public AdsCallbackAdapter(na0 source) {
        variant = 3;
        this.first = source;
    }

    public AdsCallbackAdapter(li2 source, String value) {
        variant = 8;
        this.first = source;
        this.second = value;
    }

    public AdsCallbackAdapter(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public AdsCallbackAdapter(int firstSize, int secondSize) {
        variant = 7;
        first = gw1.j(firstSize);
        second = gw1.j(secondSize);
    }
}
