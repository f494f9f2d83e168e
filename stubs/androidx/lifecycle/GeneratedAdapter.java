// Stand-in for AndroidX lifecycle's GeneratedAdapter: the class generated for an observer that
// calls its annotated methods.
package androidx.lifecycle;

public interface GeneratedAdapter {

    /** Calls the observer's methods for event; onAny selects the ON_ANY pass. */
    void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
