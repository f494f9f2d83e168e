// Stand-in for AndroidX's ProcessLifecycleOwner: the whole app is started while any of its
// activities is started. ON_START goes out when the started count goes from 0 to 1, ON_STOP when
// it drops back to 0.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class ProcessLifecycleOwner {
    private static ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry();
    private int startedCount;

    /** The process-wide owner. */
    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** Starts a fresh owner that follows the application's activities (at process start). */
    static void init(Context context) {
        final ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        sInstance = owner;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (Build.VERSION.SDK_INT < 29) {
                            started();
                        }
                    }

                    /** After every other callback of the start, as AndroidX does from API 29. */
                    @Override
                    public void onActivityPostStarted(Activity activity) {
                        started();
                    }

                    private void started() {
                        if (++owner.startedCount == 1) {
                            owner.mRegistry.handle(Lifecycle.Event.ON_START);
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        if (--owner.startedCount == 0) {
                            owner.mRegistry.handle(Lifecycle.Event.ON_STOP);
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
