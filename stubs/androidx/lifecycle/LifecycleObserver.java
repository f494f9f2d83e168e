// Stand-in for AndroidX's LifecycleObserver marker.
package androidx.lifecycle;

public interface LifecycleObserver {
}
