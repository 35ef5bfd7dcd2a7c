/*
 * Holds only a container reference, which is null until one is assigned.
 */
package org.app.main.page

import android.view.ViewGroup

/**
 * A page whose content goes into a container made for the current activity.
 */
class ContentPage {
    var container: ViewGroup? = null
}
