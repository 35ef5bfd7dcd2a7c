/*
 * Supplies log text on demand: each shared constant wraps one case index, and invoke() builds that
 * case's string only when it is called. Most cases return fixed text. Some read global state at
 * call time, such as DataSource's fragment and lists, AdController's show count, the app's version
 * name or the default locale, so the same constant can yield different text on different calls.
 * Callers such as ResultCallback hand a constant to a logger instead of a built string. A second
 * group of fields are plain aliases of existing constants.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads.AdController;
import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import app.config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.core.downloader.SendUrlHelper;
import app.download.DataSource;
import app.core.downloader.web.WebParser;
import com.liulishuo.okdownload.OkDownload;

import com.lanmetec.downloader.parser.ParserStatusView;

import java.util.Locale;

/**
 * Lazily builds a log message; the index given at construction selects the message.
 */
public final class LogMessageSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Each constant is built with the index of its branch in invoke(), numbered 0 to 132 in
     * declaration order. Adding a message means adding both a case and a constant with the
     * matching index, since nothing but the number links the two.
     */
    public static final LogMessageSupplier startLoadAll = new LogMessageSupplier(0);
    public static final LogMessageSupplier loadAllRun = new LogMessageSupplier(1);
    public static final LogMessageSupplier loadAllRunOnResume = new LogMessageSupplier(2);
    public static final LogMessageSupplier loadSetting = new LogMessageSupplier(3);
    public static final LogMessageSupplier loadHide = new LogMessageSupplier(4);
    public static final LogMessageSupplier loadEdited = new LogMessageSupplier(5);
    public static final LogMessageSupplier loadMusic = new LogMessageSupplier(6);
    public static final LogMessageSupplier refreshBannerStart1 = new LogMessageSupplier(7);
    public static final LogMessageSupplier refreshBannerStart2 = new LogMessageSupplier(8);
    public static final LogMessageSupplier initBrowserStart = new LogMessageSupplier(9);
    /**
     * This constant yields a language code such as "en" rather than a sentence.
     */
    public static final LogMessageSupplier defaultLocaleLanguage = new LogMessageSupplier(10);
    public static final LogMessageSupplier reloadCalled = new LogMessageSupplier(11);
    public static final LogMessageSupplier chooseAdBlockerStart = new LogMessageSupplier(12);
    public static final LogMessageSupplier onLoadResourceBreakSingleBrowser = new LogMessageSupplier(13);
    public static final LogMessageSupplier onLoadResourceBreakAd = new LogMessageSupplier(14);
    public static final LogMessageSupplier blockBlackAdKey = new LogMessageSupplier(15);
    public static final LogMessageSupplier isVipModeStart = new LogMessageSupplier(16);
    public static final LogMessageSupplier runAfterInitVipMode = new LogMessageSupplier(17);
    public static final LogMessageSupplier runAfterInitIdEmpty = new LogMessageSupplier(18);
    public static final LogMessageSupplier adBaseStartLoad = new LogMessageSupplier(19);
    public static final LogMessageSupplier loadAdAfterInitVipMode = new LogMessageSupplier(20);
    public static final LogMessageSupplier addGapGap = new LogMessageSupplier(21);
    public static final LogMessageSupplier showAfterCpSucceed = new LogMessageSupplier(22);
    public static final LogMessageSupplier showAfterCpFail = new LogMessageSupplier(23);
    public static final LogMessageSupplier showAfterCpFailGap = new LogMessageSupplier(24);
    public static final LogMessageSupplier showGapCpTime = new LogMessageSupplier(25);
    public static final LogMessageSupplier showGapCpIgnoreTime = new LogMessageSupplier(26);
    public static final LogMessageSupplier loadBannerVgChanged = new LogMessageSupplier(27);
    public static final LogMessageSupplier loadBannerReload = new LogMessageSupplier(28);
    public static final LogMessageSupplier loadBannerIgnored = new LogMessageSupplier(29);
    public static final LogMessageSupplier defaultJsonError = new LogMessageSupplier(30);
    /**
     * Indices 30 and 31 return fixed text only; no JSON content is included in either message.
     */
    public static final LogMessageSupplier defaultJsonValid = new LogMessageSupplier(31);
    /**
     * Index 32 yields the bare version name, and indices 33 and 34 yield the same name with an "r"
     * or "v" prefix. All three query the package manager each time they are invoked.
     */
    public static final LogMessageSupplier versionNameGet = new LogMessageSupplier(32);
    public static final LogMessageSupplier versionWithR = new LogMessageSupplier(33);
    public static final LogMessageSupplier versionWithV = new LogMessageSupplier(34);
    public static final LogMessageSupplier monkeyJsUpdateSucceed = new LogMessageSupplier(35);
    public static final LogMessageSupplier getAllSucceed = new LogMessageSupplier(36);
    public static final LogMessageSupplier activityNotFound = new LogMessageSupplier(37);
    public static final LogMessageSupplier releaseAll = new LogMessageSupplier(38);
    public static final LogMessageSupplier deviceWithHolderInit = new LogMessageSupplier(39);
    public static final LogMessageSupplier deviceWithHolderInitAlt = new LogMessageSupplier(40);
    public static final LogMessageSupplier initId = new LogMessageSupplier(41);
    public static final LogMessageSupplier autoShowRateInvisible = new LogMessageSupplier(42);
    public static final LogMessageSupplier autoShowRateIgnore = new LogMessageSupplier(43);
    public static final LogMessageSupplier onVideoSpiderParsed = new LogMessageSupplier(44);
    public static final LogMessageSupplier onWebViewCreateRetryInit = new LogMessageSupplier(45);
    public static final LogMessageSupplier onWebViewCreateRetryClick = new LogMessageSupplier(46);
    public static final LogMessageSupplier sendUrlHandler = new LogMessageSupplier(47);
    public static final LogMessageSupplier downloadListenerInit = new LogMessageSupplier(48);
    public static final LogMessageSupplier downloaderDelegateRefresh = new LogMessageSupplier(49);
    public static final LogMessageSupplier onAppCreateInitPrefs = new LogMessageSupplier(50);
    public static final LogMessageSupplier onAppCreateInitViews = new LogMessageSupplier(51);
    public static final LogMessageSupplier initDownloaderCfg = new LogMessageSupplier(52);
    public static final LogMessageSupplier onHomePause = new LogMessageSupplier(53);
    public static final LogMessageSupplier onHomeResume = new LogMessageSupplier(54);
    public static final LogMessageSupplier reparseCallbackExec = new LogMessageSupplier(55);
    public static final LogMessageSupplier sendUrlStart = new LogMessageSupplier(56);
    public static final LogMessageSupplier showDownloadA = new LogMessageSupplier(57);
    public static final LogMessageSupplier showDownloadB = new LogMessageSupplier(58);
    public static final LogMessageSupplier startTaskRefreshHome = new LogMessageSupplier(59);
    public static final LogMessageSupplier loadFailLoading = new LogMessageSupplier(60);
    public static final LogMessageSupplier loadDoneInvoke = new LogMessageSupplier(61);
    public static final LogMessageSupplier refreshingReturn = new LogMessageSupplier(62);
    public static final LogMessageSupplier refreshingGetStatus = new LogMessageSupplier(63);
    public static final LogMessageSupplier refreshingGetStatusEnd = new LogMessageSupplier(64);
    public static final LogMessageSupplier refreshingBreakPoint = new LogMessageSupplier(65);
    public static final LogMessageSupplier refreshingBreakPointEnd = new LogMessageSupplier(66);
    public static final LogMessageSupplier refreshingDone = new LogMessageSupplier(67);
    public static final LogMessageSupplier initView = new LogMessageSupplier(68);
    public static final LogMessageSupplier onActivityCreated = new LogMessageSupplier(69);
    public static final LogMessageSupplier refreshData = new LogMessageSupplier(70);
    public static final LogMessageSupplier mediaExtractorSucceed = new LogMessageSupplier(71);
    public static final LogMessageSupplier clipChangedListener = new LogMessageSupplier(72);
    /**
     * Indices 73 to 78 repeat the text of 0, 1, 2, 3, 5 and 6 in that order, so a log line alone
     * does not tell which constant produced it.
     */
    public static final LogMessageSupplier startLoadAllAgain = new LogMessageSupplier(73);
    public static final LogMessageSupplier loadAllRunAgain = new LogMessageSupplier(74);
    public static final LogMessageSupplier loadAllRunWhenResumeAgain = new LogMessageSupplier(75);
    public static final LogMessageSupplier loadSettingAgain = new LogMessageSupplier(76);
    public static final LogMessageSupplier loadEditedAgain = new LogMessageSupplier(77);
    public static final LogMessageSupplier loadMusicAgain = new LogMessageSupplier(78);
    public static final LogMessageSupplier loadAllLocalByCache = new LogMessageSupplier(79);
    public static final LogMessageSupplier loadAllLocalNewStart = new LogMessageSupplier(80);
    public static final LogMessageSupplier loadLocalDone = new LogMessageSupplier(81);
    public static final LogMessageSupplier loadLocalDoneNotify = new LogMessageSupplier(82);
    public static final LogMessageSupplier loadLocalCachedNotify = new LogMessageSupplier(83);
    public static final LogMessageSupplier onSupportInvisible = new LogMessageSupplier(84);
    public static final LogMessageSupplier onSupportVisible = new LogMessageSupplier(85);
    public static final LogMessageSupplier onCoverClick1 = new LogMessageSupplier(86);
    public static final LogMessageSupplier onCoverClick2 = new LogMessageSupplier(87);
    public static final LogMessageSupplier onCoverClick3 = new LogMessageSupplier(88);
    public static final LogMessageSupplier renameCompleteRefresh = new LogMessageSupplier(89);
    public static final LogMessageSupplier renameDownloadedOnly = new LogMessageSupplier(90);
    public static final LogMessageSupplier renameDownloadedAndLocal = new LogMessageSupplier(91);
    public static final LogMessageSupplier renameLocalOnly = new LogMessageSupplier(92);
    public static final LogMessageSupplier renameUpdateDb = new LogMessageSupplier(93);
    public static final LogMessageSupplier renameCompleteRefreshAgain = new LogMessageSupplier(94);
    public static final LogMessageSupplier loadAllDatasCall = new LogMessageSupplier(95);
    public static final LogMessageSupplier httpReqCallbackDone = new LogMessageSupplier(96);
    public static final LogMessageSupplier onPageUrlSame = new LogMessageSupplier(97);
    public static final LogMessageSupplier onSucceedPageUrlChange = new LogMessageSupplier(98);
    public static final LogMessageSupplier parserViewNull = new LogMessageSupplier(99);
    public static final LogMessageSupplier addForbiddenHint = new LogMessageSupplier(100);
    public static final LogMessageSupplier applyChange = new LogMessageSupplier(101);
    public static final LogMessageSupplier resetRemoveAllViews = new LogMessageSupplier(102);
    public static final LogMessageSupplier clearIgnore = new LogMessageSupplier(103);
    public static final LogMessageSupplier clearCachedSize = new LogMessageSupplier(104);
    public static final LogMessageSupplier clear = new LogMessageSupplier(105);
    public static final LogMessageSupplier alreadyDownloading = new LogMessageSupplier(106);
    public static final LogMessageSupplier onReparseEnd = new LogMessageSupplier(107);
    public static final LogMessageSupplier onReparseStart = new LogMessageSupplier(108);
    public static final LogMessageSupplier getAll = new LogMessageSupplier(109);
    public static final LogMessageSupplier getAllAgain = new LogMessageSupplier(110);
    public static final LogMessageSupplier serviceLifeOnCreate = new LogMessageSupplier(111);
    public static final LogMessageSupplier serviceLifeStopSelf = new LogMessageSupplier(112);
    public static final LogMessageSupplier onBind = new LogMessageSupplier(113);
    public static final LogMessageSupplier onCreate = new LogMessageSupplier(114);
    public static final LogMessageSupplier onDestory = new LogMessageSupplier(115);
    public static final LogMessageSupplier downloadServiceStop = new LogMessageSupplier(116);
    public static final LogMessageSupplier initDb = new LogMessageSupplier(117);
    public static final LogMessageSupplier updateWhenReparseIn = new LogMessageSupplier(118);
    public static final LogMessageSupplier updateWhenReparseEnd = new LogMessageSupplier(119);
    public static final LogMessageSupplier updateWhenCompleteRefreshDone = new LogMessageSupplier(120);
    public static final LogMessageSupplier updateWhenCompleteIn = new LogMessageSupplier(121);
    public static final LogMessageSupplier updateWhenCompleteDeleteBreakPoint = new LogMessageSupplier(122);
    public static final LogMessageSupplier createTaskUserAgent = new LogMessageSupplier(123);
    public static final LogMessageSupplier onBindViewHolderShowNative = new LogMessageSupplier(124);
    public static final LogMessageSupplier switchViewBinderStart = new LogMessageSupplier(125);
    public static final LogMessageSupplier refreshAllReady = new LogMessageSupplier(126);
    public static final LogMessageSupplier loadBookmark = new LogMessageSupplier(127);
    public static final LogMessageSupplier disableVipMode = new LogMessageSupplier(128);
    public static final LogMessageSupplier videoPause = new LogMessageSupplier(129);
    public static final LogMessageSupplier companionFilePath = new LogMessageSupplier(130);
    public static final LogMessageSupplier MULTIPLE_DOWNLOADS = new LogMessageSupplier(131);
    public static final LogMessageSupplier ITEM_MENU = new LogMessageSupplier(132);
    // The other names callers use for the same messages.
    public static final LogMessageSupplier releaseId = releaseAll;
    /**
     * Each alias is the same object as the constant it names, so identity checks between them
     * hold. An alias must stay below its target, because static fields initialize in textual order
     * and an alias placed earlier would read null.
     */
    public static final LogMessageSupplier LOAD_BOOKMARK = loadBookmark;
    public static final LogMessageSupplier loadAllLocalDone = loadLocalDone;
    /**
     * loadEditedStart is the constant with index 77, which yields "load edited".
     */
    public static final LogMessageSupplier loadEditedStart = loadEditedAgain;
    /**
     * loadEditedDone is the constant with index 78, which yields "load music".
     */
    public static final LogMessageSupplier loadEditedDone = loadMusicAgain;
    public static final LogMessageSupplier playListLoadStart = loadAllDatasCall;
    /**
     * cpSkippedAdFree, cpLoading and cpSkippedNoUnitId reuse indices 20, 19 and 18, whose texts
     * mention vip mode, the ad base load and an empty id.
     */
    public static final LogMessageSupplier cpSkippedAdFree = loadAdAfterInitVipMode;
    public static final LogMessageSupplier cpLoading = adBaseStartLoad;
    public static final LogMessageSupplier cpSkippedNoUnitId = runAfterInitIdEmpty;
    public static final LogMessageSupplier serviceRefresh = downloaderDelegateRefresh;
    public static final LogMessageSupplier RELOAD_PAGE = reloadCalled;
    public static final LogMessageSupplier CLEAR_ALL = clear;
    public static final LogMessageSupplier STOP_SERVICE = downloadServiceStop;
    /**
     * Picks the switch branch in invoke(); only 0 to 132 have a branch.
     */
    public final int caseIndex;

    /**
     * The constructor accepts any int without a range check, so an out-of-range instance shows up
     * only when invoke() runs and throws.
     */
    public LogMessageSupplier(int caseIndex) {
        // Zero is the arity given to Kotlin's Lambda base class, matching the argument-less
        // invoke() of Function0.
        super(0);
        this.caseIndex = caseIndex;
    }

    /**
     * Nothing is cached: every call re-runs its branch, so text that reads global state reflects
     * the moment the logger invokes it, not the moment the constant was created.
     */
    @Override
    public final Object invoke() {
        // The switch is the only place an index gains meaning, so fields with equal indices, such
        // as an alias and its target, always produce equal text.
        switch (this.caseIndex) {
            case 0: {
                // The fragment is read from the DataSource singleton when the message is built and
                // joined through its toString(); a null fragment appears as "null" under Java
                // string concatenation.
                return "start load all " + DataSource.INSTANCE.getFragment();
            }
            case 1: {
                // Plain-text branches like this one return a literal each time, so the constant
                // always yields the same string.
                return "load all run";
            }
            case 2: {
                return "load all run when resume";
            }
            case 3: {
                return "load setting";
            }
            case 4: {
                return "load hide";
            }
            case 5: {
                return "load edited";
            }
            case 6: {
                return "load music";
            }
            case 7: {
                return "refreshBanner start 1";
            }
            case 8: {
                return "refreshBanner start 2";
            }
            case 9: {
                return "initBrowser start";
            }
            case 10: {
                Locale locale = Locale.getDefault();
                // checkNotNullExpressionValue throws if the platform returns a null Locale, so the
                // code that follows can dereference it.
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // Locale.getLanguage() returns an empty string when the locale has no language,
                // which is the case handled next.
                String language = locale.getLanguage();
                // an empty language falls back to "en"
                if (language.length() == 0) {
                    // Setting the empty string to null lets the single conditional below supply
                    // the fallback. For example, a default language of "de" returns "de", while an
                    // empty language returns "en".
                    language = null;
                }
                return language == null ? "en" : language;
            }
            case 11: {
                // RELOAD_PAGE is an alias of this constant, so it also yields "reload called".
                return "reload called";
            }
            case 12: {
                return "chooseAdBlocker start";
            }
            case 13: {
                return "onLoadResource exe break : isSingleBrowser";
            }
            case 14: {
                return "onLoadResource exe break : isAD";
            }
            case 15: {
                // The lazy value is read through getValue(), which initializes it on first access,
                // and is then cast to String. If the suffix were "x", the message would be
                // "block_black_ad_x"; a non-String value throws ClassCastException.
                kotlin.Lazy blockKeySuffix = AppSettingsHolder.INSTANCE.getSettings().blockKeySuffix;
                kotlin.reflect.KProperty property = SettingsStore.properties[13];
                return "block_black_ad_" + (String) blockKeySuffix.getValue();
            }
            case 16: {
                return "isVipMode start";
            }
            case 17: {
                return "runAfterInit vip mode = true";
            }
            case 18: {
                // Indices 18, 19 and 20 are also reachable through the aliases cpSkippedNoUnitId,
                // cpLoading and cpSkippedAdFree.
                return "runAfterInit id is empty";
            }
            case 19: {
                return "ad Base Start Load";
            }
            case 20: {
                return "loadAdAfterInit vip mode = true";
            }
            case 21: {
                // AdController.showCount is read when the message is built; a count of 3 yields
                // "addGap gap = 3".
                return "addGap gap = " + AdController.showCount;
            }
            case 22: {
                return "showAfterCP succeed, and reset record Timer";
            }
            case 23: {
                return "showAfterCP fail";
            }
            case 24: {
                // The text after "current gap = " is whatever the recorder's name returns when
                // the message is built.
                return "showAfterCP fail current gap = " + AdController.getGapCp(AdController.INSTANCE).getName();
            }
            case 25: {
                // Indices 25 and 26 differ only in the word "ignore". Both read showCount at build
                // time, so a count of 5 gives "showGapCp time= 5" or "showGapCp ignore time= 5".
                return "showGapCp time= " + AdController.showCount;
            }
            case 26: {
                return "showGapCp ignore time= " + AdController.showCount;
            }
            case 27: {
                return "load banner exec : banner vg changed";
            }
            case 28: {
                return "load banner exec : banner reload";
            }
            case 29: {
                return "load banner ignore : banner loader has called";
            }
            case 30: {
                return "defaultJson is error";
            }
            case 31: {
                return "defaultJson is valid";
            }
            case 32: {
                // The package manager and the package name both come from AppSettingsHolder's
                // context, so that context must be available whenever this branch runs.
                PackageManager packageManager = AppSettingsHolder.INSTANCE.getContext().getPackageManager();
                // This empty default is what the branch returns when the package lookup throws
                // NameNotFoundException.
                String version = "";
                try {
                    // The lookup passes flags 0, so only basic package data is requested, and it
                    // asks about this app's own package name.
                    PackageInfo packageInfo = packageManager.getPackageInfo(AppSettingsHolder.INSTANCE.getContext().getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…nces.mApp.packageName, 0)");
                    String versionName = packageInfo.versionName;
                    // A null versionName makes this check throw. That exception is not the one
                    // caught below, so it propagates out of invoke().
                    Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
                    version = versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // The lookup failure is only printed, and the method carries on with the empty
                    // version.
                    e.printStackTrace();
                }
                // Returns either the version name or the empty default; this index adds no prefix.
                return version;
            }
            case 33: {
                StringBuilder builder = new StringBuilder();
                // The prefix is appended first, so a version name of "2.1" gives "r2.1", and a
                // failed lookup gives "r" alone.
                builder.append('r');
                String version = "";
                PackageManager packageManager = AppSettingsHolder.INSTANCE.getContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(AppSettingsHolder.INSTANCE.getContext().getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…nces.mApp.packageName, 0)");
                    String versionName = packageInfo.versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
                    version = versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                builder.append(version);
                return builder.toString();
            }
            case 34: {
                StringBuilder builder = new StringBuilder();
                // Same steps as index 33 with "v" as the prefix: "2.1" gives "v2.1", and a failed
                // lookup gives "v".
                builder.append('v');
                String version = "";
                PackageManager packageManager = AppSettingsHolder.INSTANCE.getContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(AppSettingsHolder.INSTANCE.getContext().getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…nces.mApp.packageName, 0)");
                    String versionName = packageInfo.versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
                    version = versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                builder.append(version);
                return builder.toString();
            }
            case 35: {
                return "monkey_js:onUpdateSucceed";
            }
            case 36: {
                return "get all succeed";
            }
            case 37: {
                return "ActivityNotFoundException";
            }
            case 38: {
                // releaseId is an alias of this constant, so both names log "releaseAll".
                return "releaseAll";
            }
            // Indices 39 and 40 fall through to one branch and return identical text.
            case 39: 
            case 40: {
                return "DeviceWithHolder init";
            }
            case 41: {
                // The id is fetched from the settings at call time; a null id prints as "init
                // id=null" under string concatenation.
                return "init id=" + AppSettingsHolder.INSTANCE.getSettings().getId();
            }
            case 42: {
                return "autoShowRate ignore, activity is invisilbe ";
            }
            case 43: {
                return "autoShowRate ignore";
            }
            case 44: {
                return "onVideoSpiderSucceed VideoSpider onParsed";
            }
            case 45: {
                // The status view provider is a function invoked each time this message is built.
                // Its result is cast to ParserStatusView and printed through toString(); a result
                // of another type throws ClassCastException.
                return "onWebViewCreate onRetryClick init " + (ParserStatusView) SendUrlHelper.INSTANCE.getStatusViewProvider().invoke();
            }
            case 46: {
                return "onWebViewCreate onRetryClick click " + (ParserStatusView) SendUrlHelper.INSTANCE.getStatusViewProvider().invoke();
            }
            case 47: {
                // The URL is appended directly after the fixed text with no space, whereas index
                // 56 wraps the same URL in square brackets.
                return "SendUrl handlerSendUlr" + SendUrlHelper.INSTANCE.getUrl();
            }
            case 48: {
                // Reads the DataSource fragment at build time, as indices 0, 49 and 73 also do.
                return "DownloadListener init fragment " + DataSource.INSTANCE.getFragment();
            }
            case 49: {
                // Joins the current fragment and the ad-free flag, so the text ends in " true"
                // whenever isAdFree() returns true at that moment.
                return "DownloaderDelegate refresh " + DataSource.INSTANCE.getFragment() + " " + AppConfig.isAdFree();
            }
            case 50: {
                return "onAppCreate init AppPreferences";
            }
            case 51: {
                return "onAppCreate initViews";
            }
            case 52: {
                // OkDownload.with() is called while the message is built, and only the simple
                // class name of what it returns is printed, so building this message calls into
                // the download library.
                return "initDownloaderCfg " + OkDownload.with().getClass().getSimpleName();
            }
            case 53: {
                return "onHomePause 0";
            }
            case 54: {
                return "onHomeResume 0";
            }
            case 55: {
                return "createReparseTask reparse callback exec";
            }
            case 56: {
                // The brackets make an empty URL visible: it prints as "SendUrl start url=[]".
                return "SendUrl start url=[" + SendUrlHelper.INSTANCE.getUrl() + "]";
            }
            case 57: 
            // Indices 57 and 58 fall through to the same text.
            case 58: {
                return "showDownload";
            }
            case 59: {
                return "startTask call refresh Home";
            }
            case 60: {
                return "load fail case: loading now";
            }
            case 61: {
                return "load done invoke";
            }
            case 62: {
                return "refreshing , so return";
            }
            case 63: {
                return "refreshing getStatus";
            }
            case 64: {
                return "refreshing getStatus end";
            }
            case 65: {
                return "refreshing getBreakPointInfo";
            }
            case 66: {
                return "refreshing getBreakPointInfoEnd";
            }
            case 67: {
                return "refreshing done";
            }
            case 68: {
                return "initView";
            }
            case 69: {
                return "onActivityCreated";
            }
            case 70: {
                return "refreshData";
            }
            case 71: {
                return "MediaExtractorUtils succeed";
            }
            case 72: {
                return "clip changed Listener";
            }
            case 73: {
                // Same text as index 0, including the fragment read from DataSource at call time.
                return "start load all " + DataSource.INSTANCE.getFragment();
            }
            case 74: {
                return "load all run";
            }
            case 75: {
                return "load all run when resume";
            }
            case 76: {
                return "load setting";
            }
            case 77: {
                return "load edited";
            }
            case 78: {
                return "load music";
            }
            case 79: {
                return "load all , load Local by cache";
            }
            case 80: {
                return "load all , load Local new start";
            }
            case 81: {
                // loadAllLocalDone is an alias of this constant, so it yields "load local done".
                return "load local done";
            }
            case 82: {
                return "load local done,notify";
            }
            case 83: {
                return "load local cached,notify";
            }
            case 84: {
                return "onSupportInvisible";
            }
            case 85: {
                return "onSupportVisible";
            }
            case 86: {
                return "onCover click1";
            }
            case 87: {
                return "onCover click2";
            }
            case 88: {
                return "onCover click3";
            }
            case 89: {
                // Index 94 repeats this exact text.
                return "rename Compelete refreshDirectory done";
            }
            case 90: {
                return "rename downloaded item only";
            }
            case 91: {
                return "rename downloaded item and local item";
            }
            case 92: {
                return "rename local item only";
            }
            case 93: {
                return "rename update db refreshDirectory done";
            }
            case 94: {
                // Returns the same text as index 89.
                return "rename Compelete refreshDirectory done";
            }
            case 95: {
                // playListLoadStart is an alias of this constant, so it also yields "loadAllDatas
                // call".
                return "loadAllDatas call";
            }
            case 96: {
                // ResultCallback in mode 2 logs this constant each time it receives a value.
                return "httpReq callback done";
            }
            case 97: {
                return "onPageUrlChange is same page";
            }
            case 98: {
                // The page URL is read from the WebParser singleton when the message is built, so
                // it is the URL current at that moment.
                return "onSucceed onPageUrlChange " + WebParser.INSTANCE.getPageUrl();
            }
            case 99: {
                return "parserView = null";
            }
            case 100: {
                return "addForbiddenHint";
            }
            case 101: {
                return "applyChange";
            }
            case 102: {
                return "reset : remove all view ";
            }
            case 103: {
                return "clear ignore";
            }
            case 104: {
                return "clear cached size";
            }
            case 105: {
                // CLEAR_ALL is an alias of this constant.
                return "clear";
            }
            case 106: {
                return "return : it is already in the downloading list";
            }
            case 107: {
                return "onReparseEnd";
            }
            case 108: {
                return "onReparseStart";
            }
            case 109: {
                return "getAll";
            }
            // Index 110 returns the same text as index 109.
            case 110: {
                return "getAll";
            }
            case 111: {
                return "service_life_onCreate";
            }
            case 112: {
                return "service_life_stopSelf";
            }
            case 113: {
                return "onBind";
            }
            case 114: {
                return "onCreate";
            }
            case 115: {
                return "onDestory";
            }
            case 116: {
                // STOP_SERVICE is an alias of this constant.
                return "DownloadService stop service";
            }
            case 117: {
                // Prints the current sizes of the task and record lists, so 4 tasks and 2 records
                // give "initDB 4 2". Both lists are static fields read at call time.
                return "initDB " + DataSource.taskList.size() + " " + DataSource.recordList.size();
            }
            case 118: {
                return "updateWhenReparse in";
            }
            case 119: {
                return "updateWhenReparse end ";
            }
            case 120: {
                return "updateWhenCompelete refreshDirectory done";
            }
            case 121: {
                return "updateWhenCompelete in";
            }
            case 122: {
                return "updateWhenCompelete deleteBreakPoint";
            }
            case 123: {
                // The user agent is fetched from DataSource each time this message is built.
                return "createTask User-Agent = " + DataSource.INSTANCE.getUserAgent();
            }
            case 124: {
                return "onBindViewHolder show native";
            }
            case 125: {
                return "SwitchViewBinder onBindViewHolder start";
            }
            case 126: {
                return "refreshAll ready";
            }
            case 127: {
                // LOAD_BOOKMARK is an alias of this constant.
                return "load bookmark";
            }
            case 128: {
                // The text ends in "true" or "false", depending on what isAdFree() returns when
                // the message is built.
                return "disable vip mode, vip mode = " + AppConfig.isAdFree();
            }
            case 129: {
                return "video pause";
            }
            case 130: {
                return "Companion = mFilePath = mFilePath";
            }
            case 131: {
                return "multiple downloads";
            }
            case 132: {
                // Index 132 is the last case, so a new message needs index 133 in both a case and
                // a constant.
                return "item menu";
            }
            default: {
                // Any index outside 0 to 132 ends here, and throw null raises
                // NullPointerException.
                throw null;
            }
        }
    }
}
