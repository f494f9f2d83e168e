// Stand-in for AndroidX's Lifecycle.
package androidx.lifecycle;

public abstract class Lifecycle {

    public abstract void addObserver(LifecycleObserver observer);

    /**
     * AndroidX also has create, resume, pause, destroy and any events.
     */
    public enum Event {
        ON_START,
        ON_STOP
    }
}
