/*
 * Re-enables the parent's clicked view; ClickDelayCoroutine invokes it on the main dispatcher.
 */
package app.home

internal class EnableButtonCoroutine(private val parent: ClickDelayCoroutine) {
    suspend operator fun invoke() {
        parent.clickedView.isEnabled = true
    }

}
