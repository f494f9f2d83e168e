// Stand-in for the media player's analytics listener, told of events stamped with an event time.
package com.applovin.exoplayer2.a;

public interface b_2 {

    /**
     * The time stamp of an event.
     */
    final class a_2 {
    }

    void a(a_2 eventTime);
}
