/*
 * Waits one second, then re-enables the clicked view on the main dispatcher, since Android views
 * are changed on the main thread.
 */
package app.home

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ClickDelayCoroutine(val clickedView: View) {
    suspend operator fun invoke() {
        delay(1000L)
        withContext(Dispatchers.Main) {
            EnableButtonCoroutine(this@ClickDelayCoroutine).invoke()
        }
    }
}
