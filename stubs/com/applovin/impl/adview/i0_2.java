// Stand-in for the ad SDK's hash helper: folds a string's hash into a running hash.
package com.applovin.impl.adview;

public final class i0_2 {

    /**
     * (hash + the string's hash, 0 for null) * multiplier.
     */
    public static int a(String s, int hash, int multiplier) {
        return (hash + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}
