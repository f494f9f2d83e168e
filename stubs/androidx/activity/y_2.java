// Stand-in for an AndroidX activity class the paint screen creates once; it holds no state.
package androidx.activity;

public class y_2 {
    public static y_2 a;

    public y_2() {
    }
}
