/*
 * Boxes the delete's result and path in Ref holders alongside the file and owner. When invoked, it
 * logs one entry with itself as the message argument.
 */
package app.download.task

import java.io.File
import kotlin.jvm.internal.Ref

/** Runs when a deleted download's task and media entry are gone: logs what the delete did. */
class DeleteResultCallback(
    val file: File,
    succeed: Boolean,
    val owner: DeleteFileCoroutine,
    path: String
) : () -> Unit {
    val succeedRef = Ref.BooleanRef().apply { element = succeed }
    val pathRef = Ref.ObjectRef<String>().apply { element = path }

    override fun invoke() {
        DownloadRepository.logger.log(unnamed.LogMessageSupplier2(unnamed.LogMessageSupplier2.deleteFromSDCard_fail, this))
    }
}
