package app.download.task

import com.lanmetec.downloader.room.FileEntity

/**
 * Coroutine class for initializing the downloader with pending and active items
 */
class InitDownloaderCoroutine(private val pendingList: ArrayList<FileEntity>,
                              private val activeList: ArrayList<FileEntity>) {

    /**
     * Replaces both repository lists with the given ones. Returns addAll's result, which is false
     * when activeList is empty.
     */
    operator fun invoke(): Boolean {
        DownloadRepository.pendingDownloads.clear()
        DownloadRepository.pendingDownloads.addAll(pendingList)

        DownloadRepository.activeDownloads.clear()
        return DownloadRepository.activeDownloads.addAll(activeList)

    }

}
