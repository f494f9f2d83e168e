// Stand-in for the mobile ads SDK's initialisation listener (no network, no creatives).
package g3;

/**
 * Called once the SDK set-up has finished.
 */
public interface b_2 {
    void a();
}
