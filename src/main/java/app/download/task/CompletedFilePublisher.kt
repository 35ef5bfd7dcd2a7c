/*
 * Publishes a completed download to the in-memory task list on the main thread.
 * FileCompletionUpdater supplies the finished entity, its pre-rename filename and a completion
 * message. The old list entry is logged, the entity is inserted at the front and dispatched, and
 * then the data source may be refreshed before the completion message is shown.
 */
package app.download.task

import app.download.DataSource
import com.lanmetec.downloader.room.FileEntity
import kotlin.jvm.internal.Ref
import unnamed.ActionLambda2

internal class CompletedFilePublisher(
    private val owner: FileCompletionUpdater,
    private val entityRef: Ref.ObjectRef<FileEntity?>,
    private val filenameRef: Ref.ObjectRef<String>
) {

    suspend fun publish() {
        val entity: FileEntity? = entityRef.element
        val taskCount = Ref.IntRef()
        taskCount.element = 0
        if (entity != null) {
            // owner.filenameRef still holds the name from before the rename, so this looks up the
            // entry as it was listed before completion.
            val oldIndex = DownloadRepository.indexOf(
                owner.filenameRef.element
            )
            DownloadRepository.logger.log(CompletionCallback(oldIndex, this, taskCount))
            val newIndex = DownloadRepository.indexOf(
                entity.filename
            )
            DownloadRepository.logger.log(FileLoadCallback(2, newIndex, entity))
            DownloadRepository.tasks.add(0, entity)
            // Counts tasks after the insert; with a null entity it stays 0, so the refresh below
            // still runs.
            taskCount.element = DownloadRepository.tasks.size
            owner.onComplete()
            DownloadRepository.dispatch(entity, ActionLambda2.instance30)
            if (!filenameRef.element.isNullOrBlank()) {
                TaskNotifier.show(filenameRef.element)
            }
        }
        // Runs on every second completed task count
        if (taskCount.element % 2 == 0) {
            DataSource.refresh()
        }
        // Shown whether or not an entity was published.
        TaskNotifier.show(owner.completionRef.element)
    }
}
