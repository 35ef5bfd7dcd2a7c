package app.media.util

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UiDelayCoroutine(
    private val onStart: () -> Unit,
    private val delayMillis: Long,
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is the launch's, so it is not kept. */
    constructor(onStart: () -> Unit, delayMillis: Long, onFinish: () -> Unit, completion: Continuation<*>?) :
        this(onStart, delayMillis, onFinish)

    /** Launched as a coroutine block: runs run() in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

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
