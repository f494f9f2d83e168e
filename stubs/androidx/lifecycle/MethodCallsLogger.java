// Stand-in for AndroidX's MethodCallsLogger: which observer methods one dispatch already called.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    /** Method name to the bit mask of the calls made. */
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
