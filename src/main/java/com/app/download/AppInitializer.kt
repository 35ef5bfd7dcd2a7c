package com.app.download

import com.app.download.task.TaskEvents

/**
 * The app's start-up side: the download listener it registers with the DownloadCenter.
 */
interface AppInitializer {
    val listener: TaskEvents.Listener
}
