// Stand-in for the tab library's list of pager items.
package e7;

import android.content.Context;

import java.util.ArrayList;

public class c_2 extends ArrayList<a_2> {
    public c_2(Context context) {
    }
}
