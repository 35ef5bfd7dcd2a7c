package browser.app.core.ui.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the built-in browser's drawer page (the outside browser is not part of this
 * project): finds views by id (its own first, then its screen's) and knows the drawer it sits in.
 */
public class DrawerFragment extends Fragment {
    public View findCachedView(int id) {
        View root = getView();
        View found = root == null ? null : root.findViewById(id);
        if (found == null && getActivity() != null) {
            found = getActivity().findViewById(id);
        }
        return found;
    }

    /**
     * The child of the DrawerLayout that holds this page, or null when it is not in a drawer.
     */
    public View getDrawerView() {
        View child = getView();
        while (child != null && child.getParent() instanceof View && !(child.getParent() instanceof DrawerLayout)) {
            child = (View) child.getParent();
        }
        return child != null && child.getParent() instanceof DrawerLayout ? child : null;
    }
}
