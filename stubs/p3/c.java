// Stand-in for the mobile ads SDK's native-ad-loaded listener (no network, no creatives).
package p3;

public interface c {
    void onNativeAdLoaded(b_2 ad);
}
