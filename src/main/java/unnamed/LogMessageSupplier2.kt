/*
 * Turns a numeric message type and an untyped payload into log text only when asked. Each instance
 * holds one type code and one payload. Calling the instance runs a single when-dispatch that casts
 * the payload to the type that code expects and formats a string from its fields. Because the
 * class implements () -> Any?, an instance can go wherever a zero-argument lambda is accepted, and
 * no string is built until invoke runs. A payload of the wrong runtime type fails at invoke time,
 * not at construction. One branch also writes a value back into the settings store it receives.
 */
package unnamed

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import app.ads.AdController
import app.ads.AdFrameHolder
import app.ads.AdLoaderHolder
import app.ads.AdLogFormatter
import app.ads.AdSlot
import app.ads.AdSlotHolder
import app.ads.NativeListener
import app.ads.request.AdRequestBuilder
import app.bookmark.BookmarkPanel
import app.bookmark.InitPageTask
import app.download.dialog.DownloadTaskDialog
import com.liulishuo.okdownload.DownloadTask
import app.download.result.ReparseHolder
import app.download.result.ResultCache
import app.download.result.ResultHolder
import app.download.result.ResultPanel
import app.download.result.SnifferState
import app.download.task.TaskUtils
import com.helper.core.misc.FileEntityUtils
import app.download2.TaskState
import app.items.FolderItem
import app.core.downloader.SendUrlHelper
import app.home.BlockingListLoader
import app.home.MoveToPrivateTask
import app.config.AppConfig
import app.media.settings.AppSettingsHolder
import app.media.settings.SettingsStore
import app.download.task.DeleteResultCallback
import android.widget.CompoundButton
import com.app.media.ui.base.BaseTabsFragment
import app.util.http.HttpBase
import app.video.VideoPageFragment
import com.lanmetec.downloader.room.FileEntity
import com.lanmetec.downloader.ui.MulitProgressBar
import com.vincent.filepicker.filter.entity.BaseFile
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * messageType picks a branch in invoke and should be one of the companion constants. Each branch
 * casts payload to its own expected type, so the caller must pair each code with a matching
 * payload. The return type is Any? rather than String because INIT_UA returns the store's stored
 * value, and AD_SHOW_COUNT_RESET and CFG_PROCESS_GET_APP_CFG_MD5 return what other helpers produce
 * rather than a template built here.
 */
class LogMessageSupplier2(
    private val messageType: Int,
    private val payload: Any?
) : () -> Any? {

    /**
     * The codes run from 0 to 160 with no gaps and no repeats, so each one maps to exactly one
     * branch. Several codes produce identical text, such as the two CHOOSE_AD_BLOCKER show-ad
     * codes or LOAD_DOWNLOADING_LIST and loadDownloadingList2. The printed line alone therefore
     * does not always tell which code produced it.
     */
    companion object {
        const val LOAD_DOWNLOADING_LIST = 0
        const val LOAD_DOWNLOADED_LIST = 1
        const val ASSETS_BOOKMARKS_SIZE = 2
        const val BOOKMARK_BUTTON_CLICKED_DELETE = 3
        const val BOOKMARK_BUTTON_CLICKED_ADD = 4
        const val INIT_PAGE = 5
        const val CHOOSE_AD_BLOCKER_SHOW_AD = 6
        const val CHOOSE_AD_BLOCKER_BLOCK_AD = 7
        /**
         * Formats exactly the same text as CHOOSE_AD_BLOCKER_SHOW_AD.
         */
        const val CHOOSE_AD_BLOCKER_SHOW_AD_2 = 8
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_AD = 9
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_APK = 10
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_NORMAL_URL = 11
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_ABOUT_URL = 12
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_FILE_URL = 13
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_MAIL_OR_INTENT = 14
        const val INTENT_UTILS_SHOULD_OVERRIDE_LOADING_OTHER_FORMAT = 15
        const val RANDOM_REFRESH_SECOND = 16
        const val AD_ID_TEST_DEVICE = 17
        const val AD_ID_ADMOB = 18
        /**
         * Produces the same text as AD_ID_ADMOB.
         */
        const val AD_ID_ADMOB_2 = 19
        const val AD_ID_FB = 20
        const val AD_ID_FB_TEST_DEVICE = 21
        const val AD_ID_BANNER = 22
        const val AD_ID_BANNER_TEST_DEVICE = 23
        const val ADMOB_UNIT_ID = 24
        const val ADMOB_UNIT_ID_LOADER_FAIL = 25
        const val AD_SHOW_COUNT_RESET = 26
        const val AD_RELOAD_AFTER_CLICK_OR_CLOSE = 27
        /**
         * Same template as LOAD_DOWNLOADING_LIST, with the same requirement that the payload be an
         * ArrayList.
         */
        const val AD_RELOAD_AFTER_CLICK_OR_CLOSE_2 = 28
        const val AD_CLICK = 29
        const val AD_CLOSE = 30
        const val AD_HAS_LOADED = 31
        const val AD_LOADED = 32
        const val RELOAD = 33
        const val SHOW = 34
        const val CALL_LOAD_AFTER_INIT = 35
        const val INITIALIZE = 36
        const val ON_GAP_CHANGE = 37
        const val LOAD_AFTER_AD_CLOSED = 38
        const val TIME_DIF = 39
        const val HAS_TAG_BLANK = 40
        const val HAS_TAG = 41
        const val APP_JSON = 42
        const val INVALID_JSON = 43
        const val INIT_UA = 44
        const val CFG_PROCESS_GET_APP_CFG = 45
        const val CFG_PROCESS_GET_APP_CFG_MD5 = 46
        const val CFG_PROCESS_UPDATE = 47
        const val GET_FRAGMENT_TITLES = 48
        const val ADD_CLICK_INFO = 49
        const val ALL_FAIL = 50
        const val APP_LABEL_SIZE = 51
        const val APP_LABEL_NAME = 52
        const val APP_LABEL_NAME_NOT_FOUND = 53
        const val DEVICE_MSG = 54
        const val GET_SIMPLE_LANGUAGE = 55
        const val CREATE_BUILDER_HEADS = 56
        const val HTTP_CONTENT_START = 57
        const val HTTP_CONTENT_LENGTH_START = 58
        const val GET_START = 59
        const val POST_FORM_ADD = 60
        const val GET_MINE_TYPE = 61
        const val HANDLE_FILE = 62
        const val MkdirsFail_in_detach = 63
        const val onScanCompleted_toprivate = 64
        const val onScanCompleted_dirPath = 65
        const val find_first_urls = 66
        const val INIT_HTTP_BASE = 67
        const val RESUME_TASK = 68
        const val ON_WEBVIEW_CREATE = 69
        const val createReparseTask = 70
        const val showBrowserThenload = 71
        const val moveToPrivate = 72
        const val updateWhenCompelete_exist = 73
        const val updateWhenCompelete_fail = 74
        const val wrong_url = 75
        const val toFileEntity_info = 76
        const val validFileName = 77
        const val getFilterResult_done = 78
        const val getFilterResult_child = 79
        const val getFilterResult_ignore = 80
        const val updateWhenCompelete_DbInfo = 81
        const val mRefreshComment_fail = 82
        const val load_all_recent = 83
        const val initConfigure_2 = 84
        const val loadDownloadingList2 = 85
        const val loadDownloadedList2 = 86
        const val load_local = 87
        const val select_change = 88
        const val on_back_pressed = 89
        const val banner_dis_start = 90
        const val banner_disable = 91
        const val recyclerView_click_start = 92
        const val recyclerView_click_end = 93
        const val add_forbidden = 94
        const val httpReq_response = 95
        const val httpReq_callback = 96
        const val evaluateJavascript_onPageUrlChange = 97
        const val addJsInterface_UA = 98
        const val handleRusult_start = 99
        const val handleRusult_start2 = 100
        const val addButton = 101
        const val reset = 102
        const val updateDownloadCount = 103
        const val parseUrl_url_is = 104
        const val parseBefore_return_unlike = 105
        const val parseBefore_return_already = 106
        const val parseBefore_start = 107
        const val getNativeResult_no_sniffer = 108
        const val getNativeResult_need_sniffer = 109
        const val getTargetUrl_e = 110
        const val evaluateJavascript_remove_ad_js = 111
        const val reparseWeb_fail_exception = 112
        const val onReparse_reparseWeb_fail = 113
        const val onReparse_continue_success = 114
        const val delete_fileStoreHelper = 115
        const val insert_fileStoreHelper = 116
        const val delete_newTasks = 117
        const val insert_newTasks = 118
        const val onStartCommand_onCreate = 119
        const val onDestroy_stopSelf_2 = 120
        const val play_video = 121
        const val add = 122
        const val onStartCommand = 123
        const val onTaskEnd = 124
        const val checkDownloadingTask = 125
        const val onTaskStart = 126
        const val onConnectEnd = 127
        const val onConnectStart = 128
        const val onInfoReady = 129
        const val progress = 130
        const val onTaskStart2 = 131
        const val deleteFromSDCard_fail = 132
        const val getHttpHeads = 133
        const val getHttpHeads2 = 134
        const val deleteDownloaded = 135
        const val deleteDownloaded_2 = 136
        const val updateWhenReparse_old = 137
        const val updateWhenReparse = 138
        const val updateWhenCompelete_old = 139
        const val updateWhenCompelete = 140
        const val deleteBreakPoint_fail_ex = 141
        const val deleteBreakPoint_fail_bol = 142
        const val downloadListener_onCompelete = 143
        const val createTask_fileInfo = 144
        const val taskToKeep = 145
        const val initTask = 146
        const val initAttr_start = 147
        const val initAttr_end = 148
        const val onSwitch = 149
        const val refreshAll = 150
        const val onBackPressedSupport = 151
        const val onConfigurationChanged = 152
        const val initVideo = 153
        const val onDestroy = 154
        const val onPause = 155
        const val onResume = 156
        const val startPlay = 157
        const val onClickStop = 158
        const val onPrepare = 159
        const val onQuitFullscreen = 160
    }

    /**
     * The message is rebuilt on every call, and nothing is cached here. The only lasting effect is
     * the user agent that INIT_UA stores, so later INIT_UA calls with the same store return that
     * same value.
     */
    override fun invoke(): Any? {
        // Every constant has a branch. Any other code falls to the else branch and throws
        // NullPointerException, so a bad code only shows up when the message is actually
        // evaluated.
        return when (messageType) {
            // The payload must be a java.util.ArrayList instance, and other List implementations
            // fail the cast. A list of 3 items gives "loadDownloadingList 3".
            LOAD_DOWNLOADING_LIST -> "loadDownloadingList ${(payload as ArrayList<*>).size}"
            LOAD_DOWNLOADED_LIST -> "loadDownloadedList ${(payload as ArrayList<*>).size}"
            // The template interpolates the size twice, so a 5-item list gives "assetsBookmarks
            // size=5 5".
            ASSETS_BOOKMARKS_SIZE -> "assetsBookmarks size=${(payload as List<*>).size} ${(payload as List<*>).size}"
            // Title and url both come from the same click handler, and the trailing space is part
            // of the returned text.
            BOOKMARK_BUTTON_CLICKED_DELETE -> "bookmarkButtonClicked deleteBookmark ${(payload as BookmarkPanel.BookmarkClickHandler).title} ${(payload as BookmarkPanel.BookmarkClickHandler).url} "
            BOOKMARK_BUTTON_CLICKED_ADD -> "bookmarkButtonClicked addBookmark ${(payload as BookmarkPanel.BookmarkClickHandler).title} ${(payload as BookmarkPanel.BookmarkClickHandler).url} "
            // intentRef.element and its dataString may each be null; the safe call then prints the
            // word null instead of throwing.
            INIT_PAGE -> "initPage = ${(payload as InitPageTask).owner.currentPage()} ${(payload as InitPageTask).intentRef.element?.dataString}"
            // Ref.ObjectRef is the box Kotlin uses for captured mutable locals, so this prints the
            // variable's value at invoke time, not at construction.
            CHOOSE_AD_BLOCKER_SHOW_AD -> "chooseAdBlocker show ad ${(payload as Ref.ObjectRef<String>).element}"
            CHOOSE_AD_BLOCKER_BLOCK_AD -> "chooseAdBlocker block ad ${(payload as Ref.ObjectRef<String>).element}"
            CHOOSE_AD_BLOCKER_SHOW_AD_2 -> "chooseAdBlocker show ad ${(payload as Ref.ObjectRef<String>).element}"
            // The seven shouldOverrideLoading codes share one shape: the payload must be the URL
            // String itself, and a null payload fails the cast.
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_AD -> "intentUtils shouldOverrideLoading is ad ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_APK -> "intentUtils shouldOverrideLoading is apk ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_NORMAL_URL -> "intentUtils shouldOverrideLoading normal url ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_ABOUT_URL -> "intentUtils shouldOverrideLoading about url ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_FILE_URL -> "intentUtils shouldOverrideLoading file url ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_IS_MAIL_OR_INTENT -> "intentUtils shouldOverrideLoading is mail or intent ${payload as String}"
            INTENT_UTILS_SHOULD_OVERRIDE_LOADING_OTHER_FORMAT -> "intentUtils shouldOverrideLoading other format ${payload as String}"
            // Ref.IntRef boxes a captured Int, so a value of 30 gives "randomRefreshSecond 30".
            RANDOM_REFRESH_SECOND -> "randomRefreshSecond ${(payload as Ref.IntRef).element}"
            // Calls the builder's device id provider with the global app context, so building this
            // message runs that provider's lookup.
            AD_ID_TEST_DEVICE -> "getAdRequest testDevice=${(payload as AdRequestBuilder).deviceIdProvider.testDeviceId(AppSettingsHolder.getContext())}"
            AD_ID_ADMOB -> "aad = ${(payload as Ref.ObjectRef<String>).element}"
            AD_ID_ADMOB_2 -> "aad = ${(payload as Ref.ObjectRef<String>).element}"
            // The message is followed by the exception's own toString, which includes its class
            // name. The line stays informative even when message is null.
            AD_ID_FB -> "aad = ${(payload as Exception).message} $payload"
            // Joins device brand and model, an upper-cased hash of the secure device id, and the
            // captured value from the payload into one line.
            AD_ID_FB_TEST_DEVICE -> {
                // A missing context is not swallowed by the catch below
                val context = AppSettingsHolder.getContext()!!
                "testDevice:[configure] : admob=|${Build.BRAND}${Build.MODEL}:" +
                        try {
                            // Any exception while reading or hashing the id becomes an empty
                            // string, so the rest of the line is still produced.
                            HttpBase.hash(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)).uppercase()
                        } catch (e: Exception) {
                            ""
                        } +
                        " facebook=${(payload as Ref.ObjectRef<String>).element}"
            }
            // Interpolates the payload through toString, so any type, including null, is accepted.
            AD_ID_BANNER -> "uuid = ad = $payload"
            AD_ID_BANNER_TEST_DEVICE -> "uuid = ad = $payload"
            // Adds the global holder's current status next to the captured unit id.
            ADMOB_UNIT_ID -> "getAdUnitId ${(payload as Ref.ObjectRef<String>).element} fail ${AppSettingsHolder.status()}"
            // Reads the loader's isLoaded flag at the moment the message is built.
            ADMOB_UNIT_ID_LOADER_FAIL -> "ignoreAfterWaitTime isLoaded = ${(payload as AdLoaderHolder).loader.state.isLoaded}"
            // Hands formatting to AdLogFormatter with the slot's ad type, and returns its result
            // as is.
            AD_SHOW_COUNT_RESET -> AdLogFormatter.format((payload as AdSlot).getAdType(), 11)
            // The slot id and the slot's runtime class simple name are separated by pipes, so
            // these lines can be split on the | character.
            AD_RELOAD_AFTER_CLICK_OR_CLOSE -> "ignore_reload_after_click_or_close|id=${(payload as AdSlotHolder).slot.id()}|type=${(payload as AdSlotHolder).slot.javaClass.simpleName}"
            AD_RELOAD_AFTER_CLICK_OR_CLOSE_2 -> "reload_after_click_or_close|id=${(payload as AdFrameHolder).slot.id()}|type=${(payload as AdFrameHolder).slot.javaClass.simpleName}"
            // The underscores pad each event word to ten characters so the id fields line up. For
            // example, click plus five underscores is ten, and has_loaded is also ten.
            AD_CLICK -> "click_____|id=${(payload as AdSlot).id()}"
            AD_CLOSE -> "close_____|id=${(payload as AdSlot).id()}"
            AD_HAS_LOADED -> "has_loaded|id=${(payload as AdSlot).id()}"
            AD_LOADED -> "loaded____|id=${(payload as AdSlot).id()}"
            RELOAD -> "====reload|id=${(payload as AdSlot).id()}"
            SHOW -> "show______|id=${(payload as AdSlot).id()}"
            CALL_LOAD_AFTER_INIT -> "call_load_after_init|id=${(payload as AdSlot).id()}"
            INITIALIZE -> "initialize AdmobID=$payload"
            // Combines the captured flag with two global values, the controller's show count and
            // the config threshold, both read when the message is built.
            ON_GAP_CHANGE -> "onGapChange canExec=${(payload as Ref.BooleanRef).element} current=${AdController.showCount} max=${AppConfig.getCpThreshold()}"
            // Follows the listener's owner to its ad listener and prints that listener's adId.
            LOAD_AFTER_AD_CLOSED -> "load start onAdClosed: ${(payload as NativeListener).owner.adListener.adId}"
            // Prints the stored start time next to the current wall-clock milliseconds and leaves
            // the subtraction to the reader. For example, 1000 and 4500 mean 3500 ms elapsed.
            TIME_DIF -> "TimeDif ${(payload as SettingsStore).startTime} ${System.currentTimeMillis()}"
            HAS_TAG_BLANK -> "hasTag , tag is blank ${(payload as Ref.ObjectRef<String>).element}"
            HAS_TAG -> "hasTag ${(payload as Ref.ObjectRef<String>).element}"
            // JSONObject interpolates through its toString, which renders compact JSON text.
            APP_JSON -> "app json = ${payload as JSONObject}"
            INVALID_JSON -> "invalid json ${payload as JSONObject}"
            // Unlike most branches, this one has a side effect. It fills in the store's initial
            // user agent only when that value is null or blank, then returns the stored value.
            // Repeated calls with the same store return the same string.
            INIT_UA -> {
                val store = payload as SettingsStore
                val initialUA = store.initialUA
                // pick a random user agent when none is stored yet
                if (initialUA == null || initialUA.isBlank()) {
                    // The list is rebuilt each time this branch runs. It holds seven entries, so
                    // nextInt(7) yields an index from 0 to 6.
                    val uas = arrayListOf(
                        "Mozilla/5.0 (Linux; Android 8.0.0; SM-G930F Build/R16NW; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; ANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.157 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; SM-G935F Build/R16NW; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; moto g(6) play Build/OPP27.91-143) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; SAMSUNG SM-G950F Build/R16NW) AppleWebKit/537.36 (KHTML, like Gecko) SamsungBrowser/7.2 Chrome/59.0.3071.125 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; WAS-LX3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36",
                        "Mozilla/5.0 (Linux; Android 8.0.0; FLA-LX3 Build/HUAWEIFLA-LX3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36"
                    )
                    val uaslen = uas.size
                    var result = ""
                    // nextInt needs a positive bound. For an empty list this check skips the pick
                    // and leaves result as the empty string.
                    if (uaslen > 0) {
                        result = uas[Random().nextInt(uaslen)]
                    }
                    // Writing the pick back makes it stick: the next call finds a non-blank value
                    // and skips the random choice.
                    store.initialUA = result
                }
                // Returns the store's value rather than a log sentence. A value that was already
                // non-blank comes back unchanged.
                store.initialUA
            }
            // Joins the captured value with the version code, channel and country read from the
            // global config.
            CFG_PROCESS_GET_APP_CFG -> "cfg_process|getAppCfg ${(payload as Ref.ObjectRef<String>).element} ${AppConfig.versionCode()} ${AppConfig.channel()} ${AppConfig.country()}"
            // Returns only the hash of the config's current text, with no message prefix.
            CFG_PROCESS_GET_APP_CFG_MD5 -> HttpBase.hash((payload as AppConfig).configText())
            CFG_PROCESS_UPDATE -> "update ${(payload as AppConfig).currentConfig}"
            // The letter j after map= is fixed text. Titles and titleMap print through their own
            // toString.
            GET_FRAGMENT_TITLES -> "getFragmentTitles = ${(payload as BaseTabsFragment).titles} map=j${(payload as BaseTabsFragment).titleMap}"
            ADD_CLICK_INFO -> "addClickInfo$payload"
            ALL_FAIL -> "get all fail : $payload"
            APP_LABEL_SIZE -> "APP LABEL ${(payload as List<*>).size}"
            // first() throws NoSuchElementException on an empty list, so this code needs at least
            // one resolved entry. Only the package name of that first entry is printed.
            APP_LABEL_NAME -> "APP LABEL ${(payload as List<ResolveInfo>).first().activityInfo.packageName}"
            APP_LABEL_NAME_NOT_FOUND -> "APP LABEL $payload"
            DEVICE_MSG -> "device msg = $payload"
            GET_SIMPLE_LANGUAGE -> "getSimpleLanguage l=\$l c=${(payload as Ref.ObjectRef<String>).element}"
            CREATE_BUILDER_HEADS -> "createBuilder headers $payload"
            HTTP_CONTENT_START -> "httpContent start $payload"
            HTTP_CONTENT_LENGTH_START -> "httpContentLength start $payload"
            GET_START -> "get start $payload"
            POST_FORM_ADD -> "post form add $payload"
            GET_MINE_TYPE -> "getMimeType = ${(payload as Ref.ObjectRef<String>).element}"
            // After the first cast, Kotlin smart-casts payload to Intent, so payload.type needs no
            // second cast. Intent data and type may each print as null.
            HANDLE_FILE -> "handleFile ${(payload as Intent).data} ${payload.type}"
            MkdirsFail_in_detach -> "detachMedioAudeo mkdirs fail$payload"
            onScanCompleted_toprivate -> "onScanCompleted $payload"
            onScanCompleted_dirPath -> "onScanCompleted $payload"
            // groupValues holds the whole match at index 0 followed by each group, with an empty
            // string for any group that did not take part.
            find_first_urls -> "find first url value=${(payload as MatchResult).value} group=${payload.groupValues}"
            INIT_HTTP_BASE -> "init http base ${(payload as HttpBase).baseUrl}"
            // Task description comes from FileEntityUtils.describeTask, the same helper wrong_url,
            // progress and downloadListener_onCompelete use, so those four lines describe tasks
            // the same way.
            RESUME_TASK -> {
                val description = FileEntityUtils.describeTask(payload as DownloadTask)
                "DownloadListener resume task in Service $description"
            }
            // The nullable WebView cast turns a null payload into exist=false instead of a
            // failure. The second flag invokes the helper's provider each time the message is
            // built.
            ON_WEBVIEW_CREATE -> "onWebViewCreate webview exist=${(payload as WebView?) != null} parser_view_exist=${SendUrlHelper.statusViewProvider.invoke() != null}"
            createReparseTask -> "createReparseTask reparse start ${(payload as FileEntity).url}"
            showBrowserThenload -> "showBrowserThenload $payload"
            // Prints only the second element of the task's path pair.
            moveToPrivate -> "moveToPrivate refreshDirectory ${(payload as MoveToPrivateTask).paths.second}"
            // element is read as a File without a null check, so the captured variable must hold a
            // file when the message is built.
            updateWhenCompelete_exist -> "updateWhenCompelete exist ${(payload as Ref.ObjectRef<File>).element.absolutePath}"
            updateWhenCompelete_fail -> "updateWhenCompelete rename fail $payload"
            wrong_url -> {
                val description = FileEntityUtils.describeTask(payload as DownloadTask)
                "url is wrong $description"
            }
            // The second access reuses the smart-cast payload. dir is the parent path, which can
            // be null for a bare name, and name is the last path segment.
            toFileEntity_info -> "toFileEntity dir=${(payload as Ref.ObjectRef<File>).element.parent}  name=${(payload).element.name}"
            validFileName -> "validFileName = ${(payload as Ref.ObjectRef<String>).element}"
            getFilterResult_done -> "FilterResultCallback load done ${(payload as List<*>).size}"
            getFilterResult_child -> "FilterResultCallback load childs ${(payload as FolderItem).children}"
            getFilterResult_ignore -> "FilterResultCallback load ignore ${(payload as BaseFile).path}"
            updateWhenCompelete_DbInfo -> "updateWhenCompelete|DownloadBindInfo ${(payload as Ref.ObjectRef<String>).element}"
            mRefreshComment_fail -> "refreshing fail ${(payload as Exception).message}"
            load_all_recent -> "load all recent ${(payload as BlockingListLoader).fragment.title}"
            initConfigure_2 -> "initConfigure hasPin = ${(payload as Ref.BooleanRef).element}"
            loadDownloadingList2 -> "loadDownloadingList ${(payload as ArrayList<*>).size}"
            loadDownloadedList2 -> "loadDownloadedList ${(payload as ArrayList<*>).size}"
            // Puts the folder path next to the configured local path so the two can be compared by
            // eye.
            load_local -> "load local path equal = ${(payload as FolderItem).path} ${AppSettingsHolder.getSettings().localPath}"
            select_change -> "onChanged pos=${(payload as Ref.IntRef).element}"
            // The !! throws for a null payload; otherwise only the runtime class's simple name is
            // printed.
            on_back_pressed -> "onBackPressedSupport ${payload!!.javaClass.simpleName}"
            banner_dis_start -> "refreshBanner start notify index = ${(payload as Ref.IntRef).element}"
            banner_disable -> "refreshBanner not notify index = ${(payload as Ref.IntRef).element}"
            // Reads status from the captured TaskState, which must be non-null when the message is
            // built.
            recyclerView_click_start -> "btn_pause status= ${(payload as Ref.ObjectRef<TaskState>).element.status}"
            recyclerView_click_end -> "mOnViewBinderItemClick ${payload!!.javaClass.simpleName}"
            add_forbidden -> "ForbiddenMgr show msg $payload"
            httpReq_response -> "httpReq response = $payload"
            httpReq_callback -> "httpReq callbackJs = ${(payload as Ref.ObjectRef<String>).element}"
            evaluateJavascript_onPageUrlChange -> "evaluateJavascript onPageUrlChange add ajax listener $payload"
            addJsInterface_UA -> "addJsInterface ua=${(payload as WebView?)?.settings?.userAgentString} "
            // All three values come from one ResultHolder: the file size, the regained size, then
            // the page URL.
            handleRusult_start -> "ResultTrace|ResultHolder: file size = ${(payload as ResultHolder).fileSize}, ${(payload as ResultHolder).regainedSize} pageUrl=${(payload as ResultHolder).pageUrl}"
            handleRusult_start2 -> "ResultTrace|ResultHolder: file size regain ${(payload as ResultHolder).regainedSize}"
            addButton -> "addButton $payload"
            reset -> "reset : $payload"
            updateDownloadCount -> "updateDownloadCount ${(payload as ResultPanel).downloadCount.value}"
            parseUrl_url_is -> "return : url is not valid url , url= ${(payload as Ref.ObjectRef<String>).element}"
            parseBefore_return_unlike -> "return : url unlike video , url= ${(payload as Ref.ObjectRef<String>).element}"
            // Looks up the captured URL in the parsed-result cache at message time. It prints that
            // entry, which may be null, before the URL itself.
            parseBefore_return_already -> "return : it is already parsed, ${ResultCache.parsedResults().get((payload as Ref.ObjectRef<String>).element)} ${(payload).element}"
            parseBefore_start -> "start parse ${(payload as Ref.ObjectRef<String>).element}"
            getNativeResult_no_sniffer -> "noSniffer ${(payload as SnifferState).url}"
            getNativeResult_need_sniffer -> "needSniffer ${(payload as SnifferState).url}"
            getTargetUrl_e -> "getTargetUrl $payload"
            // Prints the script's length before the full script, so a 120-character script starts
            // with 120.
            evaluateJavascript_remove_ad_js -> "evaluateJavascript remove ad js = ${(payload as Ref.ObjectRef<String>).element.length} ${(payload).element}"
            reparseWeb_fail_exception -> "reparseWeb fail Exception=$payload"
            onReparse_reparseWeb_fail -> "onReparse reparseWeb fail url = null ${(payload as ReparseHolder).urlRef.element}"
            onReparse_continue_success -> "onReparse reparseWeb succeed new url = ${(payload as Ref.ObjectRef<String>).element}"
            delete_fileStoreHelper -> "delete $payload"
            insert_fileStoreHelper -> "insert $payload"
            delete_newTasks -> "delete $payload"
            insert_newTasks -> "insert $payload"
            onStartCommand_onCreate -> "service_life_notifyOnCreate $payload"
            // The Int cast rejects a null payload.
            onDestroy_stopSelf_2 -> "service_life_stopSelf after onStartCommand ${payload as Int}"
            play_video -> "music_play_$payload"
            add -> "music_play_$payload"
            onStartCommand -> "DownloadService control start $payload"
            // Prints the word null when no task was passed and nothing after the prefix otherwise,
            // so the line only records whether a task was present.
            onTaskEnd -> "taskEnd ${if ((payload as DownloadTask?) == null) null else ""}"
            checkDownloadingTask -> "checkDownloadingTask wait=${(payload as Ref.IntRef).element}"
            onTaskStart -> "taskStart ${if ((payload as DownloadTask?) == null) null else ""}"
            // TaskUtils.info is called at invoke time, so the status shown is the one current when
            // the message is built.
            onConnectEnd -> "connectEnd ${TaskUtils.info(payload as DownloadTask).status}"
            onConnectStart -> "connectStart ${TaskUtils.info(payload as DownloadTask).status}"
            onInfoReady -> "infoReady ${TaskUtils.info(payload as DownloadTask).status}"
            progress -> {
                val description = FileEntityUtils.describeTask(payload as DownloadTask)
                "progressBlock $description"
            }
            onTaskStart2 -> "taskStart ${TaskUtils.info(payload as DownloadTask).status}"
            // exists() checks the file system at message time. succeed and path come from the
            // captured variables held by the callback.
            deleteFromSDCard_fail -> "deleteFromSDCard complete exist=${(payload as DeleteResultCallback).file.exists()} succeed=${payload.succeedRef.element} ${payload.pathRef.element}"
            getHttpHeads -> "getRequestHeads ${(payload as Ref.ObjectRef<HashMap<String, String>>).element}"
            getHttpHeads2 -> "getRequestHeads ${(payload as Ref.ObjectRef<HashMap<String, String>>).element}"
            deleteDownloaded -> "delete downloaded item: ${(payload as Ref.ObjectRef<String>).element}"
            deleteDownloaded_2 -> "isDownloading${(payload as Ref.ObjectRef<String>).element}"
            updateWhenReparse_old -> "updateWhenReparse start $payload"
            updateWhenReparse -> "updateWhenReparse by filename ${(payload as FileEntity).filename}"
            updateWhenCompelete_old -> "updateWhenCompelete start ${(payload as FileEntity).filename} $payload"
            updateWhenCompelete -> "updateWhenCompelete end ${(payload as FileEntity).filename} "
            deleteBreakPoint_fail_ex -> "updateWhenCompelete deleteBreakPoint fail ${payload as Exception}"
            // Prints the task's id from TaskUtils.info, not its status.
            deleteBreakPoint_fail_bol -> "updateWhenCompelete deleteBreakPoint start update ${TaskUtils.info(payload as DownloadTask).id}"
            downloadListener_onCompelete -> {
                val description = FileEntityUtils.describeTask(payload as DownloadTask)
                "DownloadListener onCompelete  $description"
            }
            createTask_fileInfo -> "createTask fileInfo = $payload"
            // Uses the same null-or-empty scheme as onTaskEnd, applied to the captured task
            // variable.
            taskToKeep -> "createTask existTask = ${if ((payload as Ref.ObjectRef<DownloadTask?>).element == null) null else ""}"
            // Shows the dialog's configured connection count next to the count actually set on the
            // task.
            initTask -> "createTask taskDownloadFrom thread count=${DownloadTaskDialog.instance.getConnectionCount()} setConnectionCount=${(payload as DownloadTask).connectionCount}"
            // The smart cast lets the later fields be read without recasting. initAttr_start and
            // initAttr_end share one template and differ only in the start or end word, so logging
            // both shows whether the four values changed in between.
            initAttr_start -> "initAttr start gap=${(payload as MulitProgressBar).mGap} corner=${payload.mCorner} bg=${payload.mBlockBG} ac=${payload.mBlockColor}"
            initAttr_end -> "initAttr end gap=${(payload as MulitProgressBar).mGap} corner=${payload.mCorner} bg=${payload.mBlockBG} ac=${payload.mBlockColor}"
            onSwitch -> "SwitchViewBinder update ${(payload as CompoundButton).isChecked}"
            refreshAll -> "refreshAll msg $payload"
            // orientationUtils is nullable, so a missing helper prints null instead of failing.
            onBackPressedSupport -> "onBackPressed backToProtVideo isLand = ${(payload as VideoPageFragment).orientationUtils?.isLand}"
            onConfigurationChanged -> "onConfigurationChanged isLand=${(payload as VideoPageFragment).isPortrait()}"
            // Prints the fragment's player and title through their toString.
            initVideo -> "onCreateView video = ${(payload as VideoPageFragment).player} ${payload.title}"
            // isPlay and isPaused go on one line so both flags are captured at the same moment.
            onDestroy -> "onDestroy isPlay = ${(payload as VideoPageFragment).isPlay} isPause = ${payload.isPaused}"
            onPause -> "onPause isPlay = ${(payload as VideoPageFragment).isPlay} isPause = ${payload.isPaused}"
            onResume -> "onPause isPlay = ${(payload as VideoPageFragment).isPlay} isPause = ${payload.isPaused}"
            // Prints the local uri and the remote URL side by side.
            startPlay -> "play ${(payload as VideoPageFragment).uri} remote=${payload.remoteUrl}"
            onClickStop -> "onClickStop $payload"
            onPrepare -> "onPrepare $payload"
            // Like onClickStop and onPrepare, this prints the payload through toString and accepts
            // any type or null.
            onQuitFullscreen -> "onQuitFullscreen $payload"
            else -> throw NullPointerException()
        }
    }
}
