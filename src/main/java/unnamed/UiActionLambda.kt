/*
 * Runs one of twenty argument-free actions on UI state, downloads and ads, picked by caseIndex.
 * target is cast to whatever that case needs, so a wrong type throws ClassCastException, and an
 * index outside 0..19 throws NullPointerException. Several cases first log a LogMessageSupplier
 * entry through the target's logger and then change state. Cases 17 and 19 post download start and
 * finish events through TaskEvents.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import app.ads.ActivityProvider
import app.ads.AdSlot
import app.media.settings.AppSettingsHolder
import com.app.common.util.CommonUtil
import com.app.common.util.FormattedValue
import com.app.common.util.ViewUtil
import com.app.download.AppInitializer
import com.app.download.DownloadCenter
import app.download.ListLoader
import app.suite.download.web.BrowserTabs
import app.download.DataSource
import app.core.downloader.web.WebParser
import com.liulishuo.okdownload.DownloadTask
import app.home.MoveToPublicAction
import com.app.download.home.ItemAction
import com.app.download.home.ItemMenu
import app.home.HomeFragment
import com.lanmetec.downloader.service.DownloadService
import app.actions.ActionRegistry
import com.app.download.task.TaskEvents
import com.lanmetec.downloader.parser.ParserStatusView
import kotlin.jvm.internal.Ref
import org.app.main.page.ContentPage
import org.app.main.ui.view.ControlView
import org.app.main.widget.SwitchPanel

class UiActionLambda(val caseIndex: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                (target as ActivityCallback).activity.finish()
            }
            1 -> {
                (target as ControlView).panel?.hide()
            }
            // The layout is built only when ActivityProvider has a current activity; with none,
            // the container keeps its old value.
            2 -> {
                (ActivityProvider.current().invoke() as Activity?)?.let {
                    (target as ContentPage).container = ViewUtil.factory().createLayout(it, false) as ViewGroup
                }
            }
            3 -> {
                (target as SwitchPanel).checked.set(true)
            }
            // Cases 4 and 5 both clear the switch.
            4 -> {
                (target as SwitchPanel).checked.set(false)
            }
            5 -> {
                (target as SwitchPanel).checked.set(false)
            }
            6 -> {
                val item = target as FormattedValue
                item.holder.value = CommonUtil.format(item.raw)
            }
            7 -> {
                (target as ParserStatusView).logger.log(LogMessageSupplier.RELOAD_PAGE)
                // With an open web view, loading is stopped and the parser reset before the script
                // reload. DataSource is refreshed whether or not a web view existed.
                BrowserTabs.shared.currentWebView()?.run {
                    stopLoading()
                    WebParser.reset(this)
                    evaluateJavascript("javascript:window.location.reload(true)", ScriptCallback.RELOAD)
                }
                DataSource.refresh()
            }
            8 -> {
                AdSlot.preload()
                DownloadCenter.listeners().register((target as AppInitializer).listener)
                DownloadCenter.setCallback(InitCallback.DEFAULT)
            }
            9 -> {
                // AdSlot.init runs on the calling thread while the Thread argument is evaluated;
                // the new thread receives only its result.
                Thread(AdSlot.init(target as Application)).start()
            }
            10 -> {
                (target as ListLoader<*>).loader.finishLoad()
            }
            11 -> {
                val fragment = target as HomeFragment
                // enabled is stored on the setting before its row is found and notified, so the
                // redrawn row shows the new value; DataSource.init runs only when enabled.
                val setting = fragment.pinLockerSetting
                val enabled: Boolean = ActionRegistry.isEnabled(AppSettingsHolder.getContext())
                if (enabled) {
                    DataSource.init()
                }
                setting.enabled = enabled

                // The index is held in an IntRef because LogMessageSupplier2 receives the reference,
                // not a copy of the number.
                val index = Ref.IntRef()
                index.element = fragment.mAdapter.items.indexOf(setting)
                fragment.logger.log(LogMessageSupplier2(LogMessageSupplier2.select_change, index))
                // indexOf gives -1 when the setting is not in the adapter's items, and then no row
                // is notified.
                if (index.element >= 0) {
                    fragment.mAdapter.notifyItemChanged(index.element)
                }
            }
            12 -> {
                (target as HomeFragment).refreshHome()
            }
            // The logger is reached four parent levels up from the menu.
            13 -> {
                (target as ItemMenu).parent.parent.parent.parent.logger.log(LogMessageSupplier.ITEM_MENU)
            }
            // The entry's first and second values are passed to the handler two parent levels up.
            14 -> {
                (target as ItemAction).entry.parent.parent.handle(
                        (target as ItemAction).entry.first,
                        (target as ItemAction).entry.second
                )
            }
            // videoItems is cleared before refreshHome, so the refreshed home reads the emptied
            // list.
            15 -> {
                (target as MoveToPublicAction).listener.fragment.logger.log(LogMessageSupplier.CLEAR_ALL)
                (target as MoveToPublicAction).listener.fragment.videoItems.clear()
                (target as MoveToPublicAction).listener.fragment.refreshHome()
            }
            16 -> {
                (target as DownloadService).logger().log(LogMessageSupplier.STOP_SERVICE)
                (target as DownloadService).stopSelf()
            }
            17 -> {
                TaskEvents.started().post(target as DownloadTask)
            }
            // element is read at call time, so the function last stored in the ref is the one that
            // runs.
            18 -> {
                ((target as Ref.ObjectRef<*>).element as Function0<*>)()
            }
            19 -> {
                TaskEvents.finished().post(target as DownloadTask)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
