/*
 * Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), which no
 * registry serves here. Only what this project needs, done through AndroidX's FragmentManager:
 * loadRootFragment into a container of the activity, and back presses handed to the shown
 * SupportFragment (onBackPressedSupport) before the back stack is popped or the activity finishes.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    /** Puts toFragment into containerId as the root; it is not on the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        SupportFragment top = SupportFragment.topFragment(manager);
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment took the back press and nothing is left to pop: finishes. */
    public void onBackPressedSupport() {
        finish();
    }
}
