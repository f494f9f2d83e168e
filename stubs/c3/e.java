// Stand-in for the mobile ads SDK's ad request (no network, no creatives).
package c3;

/**
 * An ad request. The stand-in sends nothing, so a request carries no targeting.
 */
public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
