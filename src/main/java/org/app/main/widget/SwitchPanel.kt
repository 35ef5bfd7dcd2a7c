/*
 * Starts unchecked; the AtomicBoolean makes every write visible to reads on other threads.
 */
package org.app.main.widget

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A switch whose checked state can be set from any thread.
 */
class SwitchPanel {
    val checked = AtomicBoolean(false)
}
