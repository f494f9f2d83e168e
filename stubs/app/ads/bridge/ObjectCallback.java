// Stand-in for the mobile ads SDK: consumer of an object (no network, no creatives).
package app.ads.bridge;

public interface ObjectCallback {
    void d_4(Object o);
}
