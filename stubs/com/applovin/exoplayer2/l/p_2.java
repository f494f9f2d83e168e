// Stand-in for the media player's listener set: only its event type is used here.
package com.applovin.exoplayer2.l;

public final class p_2 {

    /**
     * An event, delivered to one listener at a time.
     */
    public interface a_2 {
        void invoke(Object listener);
    }
}
