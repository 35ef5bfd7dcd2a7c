/*
 * Wraps one FileEntity as a suspend function of a CoroutineScope, so it can be passed straight to
 * a coroutine builder. Running it adds the entity to history; the scope is not used.
 */
package app.video

import app.download.DataSource
import com.lanmetec.downloader.room.FileEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the video page is given a stored file: the file goes to the top of the play
 * history that the home grid and the page's history tab show.
 */
class PlayEntityTask(private val entity: FileEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataSource.addHistory(entity)
    }
}
