package com.norbefen.whiteboarddrawing;

import g3.b_2;

/**
 * Listener passed to the ads setup. It ignores the completion call.
 */
public final class InitCallback implements b_2 {
    @Override
    public final void a() {
    }
}
