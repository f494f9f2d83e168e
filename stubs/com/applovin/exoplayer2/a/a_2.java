// Stand-in for the media player's analytics collector: delivers an event to a listener.
package com.applovin.exoplayer2.a;

public final class a_2 {

    public static void q(b_2.a_2 eventTime, b_2 listener) {
        listener.a(eventTime);
    }
}
