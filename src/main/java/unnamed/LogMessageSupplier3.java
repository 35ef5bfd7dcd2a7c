/*
 * Builds debug log messages lazily, as a Kotlin no-argument function, so the text is only
 * assembled when a logger calls invoke. The kind set at construction selects one of 44 message
 * templates, and first and second hold the two values that template reads, cast to the type that
 * kind expects. Many of those values are Kotlin Ref holders, so the message shows each holder's
 * element as it stands at invocation, not at construction. Most kinds only read their inputs, but
 * kinds 6 and 8 call SwitchConfig.load and kinds 22 to 24 invoke a nested supplier.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.lanmetec.downloader.room.FileEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import modules.app.core.SwitchConfig;
import app.ads.AdListener;
import app.media.util.Logger;
import modules.app.core.remote.RemoteJsonConfig;
import modules.app.core.remote.RemoteValue;
import modules.app.core.remote.settings.CloakSettings;
import app.core.downloader.web.WebParser;
import modules.app.downloader.parse.ParseResult;
import app.core.downloader.web.ReparseJob;
import app.download.task.DeleteCallbackCoroutine;
import com.helper.core.misc.FileEntityUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LogMessageSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        // A cast throws ClassCastException when first or second does not have the type the chosen
        // kind expects.
        switch (kind) {
            case 0:
                // The activity is appended through its toString, after the flag and a space.
                return "isInSingleBrowser = " + ((Ref.BooleanRef) this.second).element + ' ' + ((Activity) this.first);
            case 1:
                return "onLoadResource exe break web=" + ((Ref.ObjectRef) this.first).element + " res=" + ((Ref.ObjectRef) this.second).element;
            case 2:
                return "onLoadResource exe js " + ((Ref.ObjectRef) this.second).element + " pageUrl=" + ((WebView) this.first).getUrl();
            case 3:
                WebView webView = (WebView) this.first;
                // A null web view is allowed here and prints as null, while kind 2 calls getUrl on
                // its web view directly.
                return "onLoadResource onPageStart " + (webView != null ? FileEntityUtils.webViewUrl(webView) : null) + ' ' + ((String) this.second);
            case 4:
                // The last part is whatever SwitchConfig.describeDefault returns for the key with
                // a default of false.
                return "popAdEnable " + ((Ref.BooleanRef) this.first).element + " | case=" + ((Ref.ObjectRef) this.second).element + " | " + SwitchConfig.describeDefault(SwitchConfig.INSTANCE, "hide_dialog_ad", false, 2);
            case 5:
                return "guideVisible " + ((Ref.BooleanRef) this.first).element + " | case=" + ((Ref.ObjectRef) this.second).element + " | " + SwitchConfig.describeDefault(SwitchConfig.INSTANCE, "show_guide", false, 2);
            case 6:
                boolean blackEnabled = ((Ref.BooleanRef) this.first).element;
                String blackCase = (String) ((Ref.ObjectRef) this.second).element;
                boolean cloakBlock = CloakSettings.current().cloakBlock;
                SwitchConfig config = SwitchConfig.INSTANCE;
                // load runs on the shared config after the cloak flag is read and before the three
                // describeDefault lookups, so only those lookups follow it.
                SwitchConfig.load(config);
                String hidePopAd = SwitchConfig.describeDefault(config, "hide_pop_ad", false, 2);
                String hideWebAd = SwitchConfig.describeDefault(SwitchConfig.INSTANCE, "hide_web_ad", false, 2);
                SwitchConfig blackConfig = SwitchConfig.INSTANCE;
                return "isBlackEnable = " + blackEnabled + " | case=" + blackCase + " | cloak_block=" + cloakBlock + " | " + hidePopAd + " | " + hideWebAd + " | " + SwitchConfig.describeDefault(blackConfig, blackConfig.blackKey(), false, 2);
            case 7:
                // Example: a count of 3 and a random value of 0.25 give "isShowBottom 3
                // random=0.25".
                return "isShowBottom " + ((Ref.IntRef) this.first).element + " random=" + ((Ref.DoubleRef) this.second).element;
            case 8:
                boolean popAdEnabled = ((Ref.BooleanRef) this.first).element;
                String popAdCase = (String) ((Ref.ObjectRef) this.second).element;
                SwitchConfig popConfig = SwitchConfig.INSTANCE;
                // Unlike kind 4, which describes another key without loading, this kind loads the
                // shared config before describing hide_pop_ad.
                SwitchConfig.load(popConfig);
                return "popAdEnable " + popAdEnabled + " | case=" + popAdCase + " | " + SwitchConfig.describeDefault(popConfig, "hide_pop_ad", false, 2);
            case 9:
                StringBuilder admobBuilder = new StringBuilder("admob_");
                // Example: type 2, text "shown" and a null callback give the fixed prefix followed
                // by "2 shown has_callback=false".
                admobBuilder.append(((AdListener) this.first).type);
                admobBuilder.append(' ');
                admobBuilder.append((String) this.second);
                admobBuilder.append(" has_callback=");
                admobBuilder.append(((AdListener) this.first).callback != null);
                return admobBuilder.toString();
            case 10:
                // The first string follows the fixed prefix with no space, and only the activity's
                // simple class name is printed.
                return "MoPub_OnActivity" + ((String) this.first) + ' ' + ((Activity) this.second).getClass().getSimpleName();
            case 11:
                StringBuilder analyticsBuilder = new StringBuilder("firebaseAnalytics logEvent ");
                analyticsBuilder.append((String) this.first);
                analyticsBuilder.append(' ');
                // The map is printed with its own toString, so every key and value passed is
                // logged.
                analyticsBuilder.append((Map) this.second);
                return analyticsBuilder.toString();
            case 12:
                // The first holder's element must be a JSONObject; the message shows whether it
                // and the config's defaults each contain an api key.
                return "json has api=" + ((JSONObject) ((Ref.ObjectRef) this.first).element).has("api") + " default=" + ((RemoteJsonConfig) this.second).defaults().has("api");
            case 13:
                return "blockStr = " + ((String) this.first) + " blocked = " + ((Ref.BooleanRef) this.second).element;
            case 14:
                StringBuilder decryptBuilder = new StringBuilder("getDecryptValue ");
                // No separator follows the element, so element "k" with an encoded length of 8
                // yields "getDecryptValue kencodeSize=8 ...".
                decryptBuilder.append((String) ((Ref.ObjectRef) this.second).element);
                decryptBuilder.append("encodeSize=");
                decryptBuilder.append(((RemoteValue) this.first).encodedValue().length());
                decryptBuilder.append(' ');
                decryptBuilder.append("decodeSize=");
                // decodedValue is called twice, once for the length and once for the preview; when
                // it returns null, both the size and the value print as null.
                String decoded = RemoteValue.decodedValue((RemoteValue) this.first);
                decryptBuilder.append(decoded != null ? Integer.valueOf(decoded.length()) : null);
                decryptBuilder.append(' ');
                decryptBuilder.append("decodeValue=");
                String decodedAgain = RemoteValue.decodedValue((RemoteValue) this.first);
                decryptBuilder.append(decodedAgain != null ? FileEntityUtils.preview(decodedAgain, 0, 1) : null);
                return decryptBuilder.toString();
            case 15:
                // Kinds 15 and 16 differ only in the leading word; both print the value's simple
                // class name, a preview of the first string and the remote id in brackets.
                return "update succeed " + ((RemoteValue) this.second).getClass().getSimpleName() + " content=" + FileEntityUtils.preview((String) this.first, 0, 1) + " remoteID=[" + ((RemoteValue) this.second).remoteId() + ']';
            case 16:
                return "update fail " + ((RemoteValue) this.second).getClass().getSimpleName() + " content=" + FileEntityUtils.preview((String) this.first, 0, 1) + " remoteID=[" + ((RemoteValue) this.second).remoteId() + ']';
            case 17:
                // Kinds 17 and 18 produce the same text from the same inputs.
                return "isFair = " + ((Ref.BooleanRef) this.first).element + ' ' + ((Ref.ObjectRef) this.second).element;
            case 18:
                return "isFair = " + ((Ref.BooleanRef) this.first).element + ' ' + ((Ref.ObjectRef) this.second).element;
            case 19:
                StringBuilder proxyBuilder = new StringBuilder("isWifiProxy ");
                // With host "h" and port "8080" the result is "isWifiProxy h port8080", since no
                // space follows the port label.
                proxyBuilder.append((String) ((Ref.ObjectRef) this.first).element);
                proxyBuilder.append(" port");
                proxyBuilder.append((String) ((Ref.ObjectRef) this.second).element);
                return proxyBuilder.toString();
            case 20:
                // The message ends with a space after the url.
                return "httpContent end result=" + ((Ref.ObjectRef) this.first).element + " url=" + ((String) this.second) + ' ';
            case 21:
                StringBuilder postBuilder = new StringBuilder("post start ");
                postBuilder.append((String) this.first);
                postBuilder.append(' ');
                postBuilder.append((HashMap) this.second);
                return postBuilder.toString();
            case 22:
                // Kinds 22 to 24 are identical: the nested supplier runs now, so its work happens
                // only when this message is built. A logger tag "A" and a nested result "x" give
                // "A_x".
                return ((Logger) this.first).tag + "_" + ((kotlin.jvm.functions.Function0) this.second).invoke();
            case 23:
                return ((Logger) this.first).tag + "_" + ((kotlin.jvm.functions.Function0) this.second).invoke();
            case 24:
                return ((Logger) this.first).tag + "_" + ((kotlin.jvm.functions.Function0) this.second).invoke();
            case 25:
                return "updateWhenCompelete rename start " + ((Ref.ObjectRef) this.second).element + ' ' + ((FileEntity) this.first).getJson();
            case 26:
                // No space separates the end marker from the file name, so a true flag and a file
                // named a.mp4 give "updateWhenCompelete rename true enda.mp4"; the second holder's
                // element must be a File.
                return "updateWhenCompelete rename " + ((Ref.BooleanRef) this.first).element + " end" + ((File) ((Ref.ObjectRef) this.second).element).getName();
            case 27:
                return "item offsets " + ((Ref.ObjectRef) this.first).element + " gravity=" + ((Ref.IntRef) this.second).element;
            case 28:
                StringBuilder renameBuilder = new StringBuilder("rename Compelete notify download pos = ");
                renameBuilder.append(((Ref.IntRef) this.second).element);
                renameBuilder.append(" , click pos ");
                renameBuilder.append("=");
                // The click position is printed as the caller gave it.
                renameBuilder.append(this.first);
                return renameBuilder.toString();
            case 29:
                StringBuilder pageBuilder = new StringBuilder("onPageUrlChange from ");
                WebParser parser = WebParser.INSTANCE;
                // The parser's page url is read now. It can already differ from the url the caller
                // compared against.
                pageBuilder.append(parser.getPageUrl());
                pageBuilder.append(" to ");
                pageBuilder.append((String) ((Ref.ObjectRef) this.first).element);
                pageBuilder.append(" , is same page = ");
                pageBuilder.append(((Ref.BooleanRef) this.second).element);
                return pageBuilder.toString();
            case 30:
                // The holder's element and the parse result are both printed through toString.
                return "add " + ((Ref.ObjectRef) this.first).element + " | " + ((ParseResult) this.second);
            case 31:
                StringBuilder mergeBuilder = new StringBuilder("merge start exit=");
                // Kind 31 prints each result's secondaryKey and kind 32 each primaryKey, under the
                // same prefix, so only the values tell the two messages apart.
                mergeBuilder.append(((ParseResult) this.first).secondaryKey);
                mergeBuilder.append(" result=");
                mergeBuilder.append(((ParseResult) this.second).secondaryKey);
                return mergeBuilder.toString();
            case 32:
                StringBuilder primaryMergeBuilder = new StringBuilder("merge start exit=");
                primaryMergeBuilder.append(((ParseResult) this.first).primaryKey);
                primaryMergeBuilder.append(" result=");
                primaryMergeBuilder.append(((ParseResult) this.second).primaryKey);
                return primaryMergeBuilder.toString();
            case 33:
                return "exist from:" + ((ParseResult) this.first) + " to:" + ((ParseResult) this.second);
            case 34:
                // Only the first element of the job's file info is printed as the target.
                return "onReparse reparseWeb fail result =" + ((String) this.second) + " target=" + ((ReparseJob) this.first).getFileInfo().getFirst();
            case 35:
                StringBuilder beginningBuilder = new StringBuilder("taskDownloadFromBeginning ");
                // Kinds 35 and 36 share a layout: the breakpoint's block count, a space, then the
                // task description from FileEntityUtils; only the prefix differs.
                beginningBuilder.append(((BreakpointInfo) this.first).getBlockCount());
                beginningBuilder.append(' ');
                beginningBuilder.append(FileEntityUtils.describeTask((DownloadTask) this.second));
                return beginningBuilder.toString();
            case 36:
                StringBuilder breakpointBuilder = new StringBuilder("taskDownloadFromBreakpoint ");
                breakpointBuilder.append(((BreakpointInfo) this.first).getBlockCount());
                breakpointBuilder.append(' ');
                breakpointBuilder.append(FileEntityUtils.describeTask((DownloadTask) this.second));
                return breakpointBuilder.toString();
            case 37:
                StringBuilder removeBuilder = new StringBuilder("updateWhenCompelete removeDownload ");
                removeBuilder.append(((Ref.IntRef) this.second).element);
                removeBuilder.append(' ');
                // The holder's state is read when the message is built, not when the supplier was
                // created.
                removeBuilder.append(((DeleteCallbackCoroutine) this.first).holder.state);
                return removeBuilder.toString();
            case 38:
                StringBuilder deleteBuilder = new StringBuilder("deleteFromSDCard fail ");
                deleteBuilder.append((kotlinx.coroutines.CoroutineScope) this.first);
                deleteBuilder.append(' ');
                // The exception is printed through toString, so the message carries its class and
                // message but no stack trace.
                deleteBuilder.append((Exception) this.second);
                return deleteBuilder.toString();
            case 39:
                StringBuilder reparseBuilder = new StringBuilder("updateWhenReparse by uid ");
                // Both file names are printed, labelled db for the first entity and in for the
                // second, so the two can be compared on one line.
                reparseBuilder.append(((FileEntity) this.first).getUid());
                reparseBuilder.append(" db=");
                reparseBuilder.append(((FileEntity) this.first).getFilename());
                reparseBuilder.append(" in=");
                reparseBuilder.append(((FileEntity) this.second).getFilename());
                return reparseBuilder.toString();
            case 40:
                StringBuilder failBuilder = new StringBuilder("DownloadListener fail notify pos=");
                failBuilder.append(((Ref.IntRef) this.first).element);
                failBuilder.append(" download taskID=");
                // The task's id, url and description are all read from the second value at
                // invocation.
                failBuilder.append(((DownloadTask) this.second).getId());
                failBuilder.append(' ');
                failBuilder.append(((DownloadTask) this.second).getUrl());
                failBuilder.append(' ');
                failBuilder.append(FileEntityUtils.describeTask((DownloadTask) this.second));
                return failBuilder.toString();
            case 41:
                StringBuilder deleteBindBuilder = new StringBuilder("taskDownloadFrom delete bind ");
                deleteBindBuilder.append(((Ref.BooleanRef) this.first).element);
                deleteBindBuilder.append(" | delete task ");
                deleteBindBuilder.append(((Ref.BooleanRef) this.second).element);
                return deleteBindBuilder.toString();
            case 42:
                StringBuilder loadAllBuilder = new StringBuilder("load all add download taskID=");
                loadAllBuilder.append(((DownloadTask) this.first).getId());
                loadAllBuilder.append(" url");
                loadAllBuilder.append(((DownloadTask) this.first).getUrl());
                loadAllBuilder.append(" | ");
                // The task's url sits next to the entity's url, so a difference between the two
                // shows in one line.
                loadAllBuilder.append(((FileEntity) this.second).getUrl());
                loadAllBuilder.append(' ');
                loadAllBuilder.append(FileEntityUtils.describeTask((DownloadTask) this.first));
                return loadAllBuilder.toString();
            case 43:
                StringBuilder vdVideosBuilder = new StringBuilder("load from vdVideos exit in db = ");
                vdVideosBuilder.append(((Ref.BooleanRef) this.first).element);
                vdVideosBuilder.append(' ');
                // A null second value throws a Kotlin null-pointer error naming filesInDefaultDir
                // before describe is reached; the message ends with a space.
                Intrinsics.checkNotNullExpressionValue(this.second, "filesInDefaultDir");
                vdVideosBuilder.append(FileEntityUtils.describe((FileEntity) this.second));
                vdVideosBuilder.append(' ');
                return vdVideosBuilder.toString();
            default:
                // Any kind outside 0 to 43 throws NullPointerException on invoke.
                throw null;
        }
    }

    public LogMessageSupplier3(int kind, Object first, Object second) {
        // super(0) declares a function of no arguments; nothing is checked here, so a wrong kind
        // or value type only fails when invoke runs.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
