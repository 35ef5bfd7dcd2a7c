/*
 * Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
 * registry serves here. Only the members this project calls, done through AndroidX's
 * FragmentManager: visibility calls (onSupportVisible / onSupportInvisible), back handling
 * (onBackPressedSupport), start / pop inside the same container, and loadRootFragment into a
 * container of this fragment's view.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean supportVisible;

    /** Puts toFragment into containerId of this fragment's view, as the root of the child manager. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .replace(containerId, to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Shows toFragment in this fragment's container on top of it: this one is hidden and the step
     * goes on the back stack, so pop() (or back) shows this one again. A fragment that is already
     * added is left where it is.
     */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        if (to.isAdded() || !isAdded()) {
            return;
        }
        String tag = to.getClass().getName();
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Goes back one step in the manager that holds this fragment. */
    public void pop() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentVisible());
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        // Children follow their parent: all go invisible with it, and the shown, resumed ones come
        // back with it.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                SupportFragment fragment = (SupportFragment) child;
                if (!visible) {
                    fragment.dispatchSupportVisible(false);
                } else if (!fragment.isHidden() && fragment.isResumed()) {
                    fragment.dispatchSupportVisible(true);
                }
            }
        }
    }

    /**
     * The back press goes to the top shown child first, then to this fragment, then pops this
     * fragment's own child back stack. Returns true when one of them took it.
     */
    boolean dispatchBackPressed() {
        FragmentManager children = getChildFragmentManager();
        SupportFragment top = topFragment(children);
        if (top != null && top.dispatchBackPressed()) {
            return true;
        }
        if (onBackPressedSupport()) {
            return true;
        }
        if (children.getBackStackEntryCount() > 0) {
            children.popBackStack();
            return true;
        }
        return false;
    }

    /** The last added fragment of the manager that is shown, or null. */
    static SupportFragment topFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
