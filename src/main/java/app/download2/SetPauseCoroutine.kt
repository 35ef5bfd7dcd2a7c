/*
 * Pauses the task's file entity through DownloadRepository and does nothing when the task has
 * none; the scope passed in is ignored.
 */
package app.download2

import app.download.task.DownloadRepository
import kotlinx.coroutines.CoroutineScope

internal class SetPauseCoroutine(private val task: TaskState) : suspend (CoroutineScope) -> Unit {
    /** The block TaskState.setPaused launches. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        task.fileEntity?.let {
            DownloadRepository.pause(it)
        }
    }

}
