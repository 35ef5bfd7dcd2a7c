/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves
 * here: the fragment side of its contract, with only the members this project calls.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Called when the fragment becomes visible to the user (resumed, not hidden, parent visible). */
    void onSupportVisible();

    /** Called when the fragment stops being visible (paused, hidden, or its parent went). */
    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}
