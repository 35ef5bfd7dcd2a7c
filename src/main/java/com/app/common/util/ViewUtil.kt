/*
 * Hands out one shared LayoutFactory. createLayout builds a new LinearLayout on every call.
 */
package com.app.common.util

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

/**
 * Makes plain layouts for an activity.
 */
object ViewUtil {
    private val factory = LayoutFactory()

    fun factory(): LayoutFactory = factory

    class LayoutFactory {
        /**
         * A full-size linear layout, vertical or horizontal.
         */
        fun createLayout(activity: Activity, vertical: Boolean): View =
            LinearLayout(activity).apply {
                // Only the orientation is set. Layout parameters and everything else are left to
                // the caller.
                orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            }
    }
}
