// Stand-in for AndroidX's ActivityResultCallback.
package androidx.activity.result;

public interface ActivityResultCallback<O> {

    /** Receives the result. */
    void onActivityResult(O result);
}
