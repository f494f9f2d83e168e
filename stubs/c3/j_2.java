// Stand-in for the mobile ads SDK's ad error (no network, no creatives).
package c3;

public class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
