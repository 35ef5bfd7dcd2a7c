/*
 * A lazy log message: invoke builds the text only when it is called and reads count.element at
 * that moment, so it shows the count at that time.
 */
package app.download.task

import kotlin.jvm.internal.Ref

/** Log line of a completed download leaving the downloading list. */
internal class CompletionCallback(
    private val index: Int,
    private val publisher: CompletedFilePublisher,
    private val count: Ref.IntRef
) : () -> Any? {
    override fun invoke(): Any? = "updateWhenCompelete removeDownload index=$index downloaded=${count.element} $publisher"
}
