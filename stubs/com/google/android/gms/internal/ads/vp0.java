// Stand-in for the mobile ads SDK: receiver of messages to an HTML ad (no network, no creatives).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface vp0 {
    void b(Map<String, String> message);
}
