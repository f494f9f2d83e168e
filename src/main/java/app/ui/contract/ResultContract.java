package app.ui.contract;

import androidx.activity.result.c_2;

/**
 * Final concrete subclass that adds nothing to c_2.
 */
public final class ResultContract extends c_2 {
}
