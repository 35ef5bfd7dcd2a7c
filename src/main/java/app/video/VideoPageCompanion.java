/*
 * Gives static access to the video page. setSource writes a file path, a file URI, a remote URL, a
 * title and the pendingPlay flag into the shared VideoPageFragment.instance. play does the same
 * from a FileEntity after launching a PlayEntityTask on GlobalScope. setupPlayer reads these
 * fields when it runs, so they only take effect if they are written before then.
 */
package app.video;

import android.net.Uri;

import com.lanmetec.downloader.room.FileEntity;

import java.io.File;

import app.media.util.Logger;
import com.helper.core.misc.FileEntityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// 伴生对象
public final class VideoPageCompanion {

    public final Logger getLogger()   {return VideoPageFragment.logger;}

    public final void setSource(String localPath, String remoteUrl, String title , boolean pendingPlay) {
        // Null becomes an empty string, so the @NotNull fields on the page never hold null.
        VideoPageFragment.instance.localPath = localPath == null ? "" : localPath;
        File localFile;
        String uri;
        // uri stays empty when the path is null or names no existing file, and setupPlayer then
        // falls back to remoteUrl. For example, a deleted download gives uri "" and plays from
        // remoteUrl.
        if (localPath != null && (localFile = new File(localPath)).exists()) {
            uri = Uri.fromFile(localFile).toString();
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(localFile).toString()");
        } else {
            uri = "";
        }

        VideoPageFragment.logger.logWithTag("view", "local file=" + localPath + " uri:" + uri + " remote=" + remoteUrl);
        VideoPageFragment page = VideoPageFragment.instance;
        page.uri = uri;
        page.remoteUrl = remoteUrl == null ? "" : remoteUrl;
        page.title = title == null ? "" : title;
        page.pendingPlay = pendingPlay;
    }

    /**
     * autoPlay becomes pendingPlay, which VideoPlayerCallback.onPlayError uses to start remoteUrl once.
     */
    public final void play(FileEntity entity, boolean autoPlay) {
        // The task is launched before setSource and runs asynchronously, so nothing orders its
        // work relative to the fields written below.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayEntityTask(entity));
        this.setSource(FileEntityUtils.getPath(entity), entity.getUrl(), entity.getFilename(), autoPlay);
    }

    public VideoPageCompanion(DefaultConstructorMarker marker) {
    }
}
