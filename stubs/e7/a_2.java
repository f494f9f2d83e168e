// Stand-in for the tab library's pager item: a page title and the fragment class that makes the page.
package e7;

import androidx.fragment.app.Fragment;

public class a_2 {
    public final String title;
    public final Class<? extends Fragment> fragmentClass;

    private a_2(String title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public static a_2 a(String title, Class<? extends Fragment> fragmentClass) {
        return new a_2(title, fragmentClass);
    }
}
