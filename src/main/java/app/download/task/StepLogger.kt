/*
 * Writes one line per step boundary through the repository's logger: the step name followed by
 * start or end.
 */
package app.download.task

/** Traces the steps of adding a download: true when a step begins, false when it has passed. */
object StepLogger {
    fun log(step: String, begin: Boolean) {
        DownloadRepository.logger.log { if (begin) "$step start" else "$step end" }
    }
}
