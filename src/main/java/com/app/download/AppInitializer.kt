/*
 * An implementer exposes a single read-only TaskEvents listener, which the registering side reads
 * as a property.
 */
package com.app.download

import com.app.download.task.TaskEvents

/**
 * The side that UiActionLambda case 8 starts from: the download listener it registers with the
 * DownloadCenter. Nothing in the app implements it.
 */
interface AppInitializer {
    val listener: TaskEvents.Listener
}
