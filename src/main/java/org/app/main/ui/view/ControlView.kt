/*
 * Holds an optional Panel; hide sets the panel's view to GONE, which also frees the space it took
 * in the layout.
 */
package org.app.main.ui.view

import android.view.View

/**
 * A view with a control panel that can be hidden.
 */
class ControlView {
    var panel: Panel? = null

    class Panel(val view: View) {
        fun hide() {
            view.visibility = View.GONE
        }
    }
}
