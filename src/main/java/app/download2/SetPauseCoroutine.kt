package app.download2

import app.download.task.DownloadRepository

internal class SetPauseCoroutine(private val task: TaskState) {
    suspend operator fun invoke() {
        // Nothing is paused while the task has no file entity.
        task.fileEntity?.let {
            DownloadRepository.pause(it)
        }
    }

}
