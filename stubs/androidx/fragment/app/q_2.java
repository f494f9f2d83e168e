// Stand-in for the AndroidX activity class that fragments return as their host.
package androidx.fragment.app;

public class q_2 extends FragmentActivity {
}
