// Stand-in for an item type of the fragment library; it is only named as a parameter type.
package androidx.fragment.app;

public final class f0_2 {
}
