// Stand-in for AndroidX's ActivityResultLauncher.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    /** Launches the request; the result goes to the callback it was registered with. */
    public abstract void launch(I input);
}
