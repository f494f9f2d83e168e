// Stand-in for the mobile ads SDK's video options (no network, no creatives).
package c3;

/**
 * Video options of native ads. The stand-in's blank ads have no video, so there are none to set.
 */
public class r_2 {
    public r_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
