/*
 * Two callbacks: one binds a value to an item, and one reports a drop.
 */
package app.pair;

import androidx.fragment.app.f0_2;

import java.util.ArrayList;

public interface Listener {
    void bindItem(f0_2 item, Object value);

    void onDrop(ElementPath path, int index, ArrayList list, ElementPath other);
}
