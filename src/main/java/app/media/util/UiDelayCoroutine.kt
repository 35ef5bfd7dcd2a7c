package app.media.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UiDelayCoroutine(
    private val onStart: () -> Unit,
    private val delayMillis: Long,
    private val onFinish: () -> Unit
) {

    /**
     * onStart runs on the caller's context, and onFinish always runs on Main. A non-positive delay
     * skips the wait.
     */
    suspend fun run() {
        onStart.invoke()
        if (delayMillis > 0) {
            delay(delayMillis)
        }
        withContext(Dispatchers.Main) {
            onFinish.invoke()
        }
    }
}
