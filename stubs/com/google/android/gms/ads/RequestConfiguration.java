// Stand-in for the mobile ads SDK's request configuration (no network, no creatives).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The test device ids and a tag that every request carries.
 */
public class RequestConfiguration {
    public final List<String> testDeviceIds;
    public final int tag;

    public RequestConfiguration(List<String> testDeviceIds, int tag) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
        this.tag = tag;
    }
}
