package app.download.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.file.downloader.free.idm.adm.R;
import com.helper.core.misc.FileEntityUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import app.download.site.reparse.ReparseHelper;
import app.download2.TaskState;
import app.download.task.TaskDispatcher;
import app.download.task.TaskLogger;
import app.media.util.IconHelper;

import com.lanmetec.downloader.room.FileEntity;
import com.lanmetec.downloader.ui.MulitProgressBar;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import unnamed.LogMessageSupplier2;

/**
 * Binds one download task to its row: per-block progress, action icon, status text, title and
 * cover. bindClickListeners runs for every task, with or without a TaskState.
 */
public final class DownloadTaskAdapter
  extends BaseItemAdapter
{
  public static final Companion Companion = new Companion(null);
  /**
   * Copied once when the class loads, so a later change to the colorAccentGary id is not picked
   * up here.
   */
  public static int accentGrayColor = R.color.colorAccentGary;
  public Function5<? super BaseItemAdapter<DownloadTask, DownloadViewHolder>, ? super DownloadTask, ? super View, ? super Integer, ? super Boolean, Unit> onItemClick;
  /** The listeners of the rows that show a task, one per task. */
  public final TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;

  public DownloadTaskAdapter(Function5 paramd)
  {
    super(paramd);
    onItemClick = paramd;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder paramViewHolder, Object paramObject)
  {
    DownloadViewHolder localDownloadViewHolder = (DownloadViewHolder)paramViewHolder;
    DownloadTask localTask = (DownloadTask)paramObject;
    TaskState localTaskState = FileEntityUtils.getTaskState(localTask);
    if (localTaskState != null)
    {
      // Each bind replaces the listener with one tied to this task and this holder, so a recycled
      // row does not report to the task it showed before.
      dispatcher.setListener(new TaskStateListener(this, localTask, localDownloadViewHolder));
      localTaskState.refreshStatus();
      MulitProgressBar localProgressBar = localDownloadViewHolder.progressBar;
      // Emptied first, so a recycled row never shows the blocks of the task it showed before.
      localProgressBar.getMBlockPercent().clear();
      // Download info and block percentages are only filled when no refresh is in progress.
      if (!localTaskState.isRefreshing)
      {
        Ref.ObjectRef<String> localMessage = new Ref.ObjectRef<>();
        localMessage.element = "breakInfo exist ";
        // Info is created only when none exists and no check has run yet. Any other bind sets
        // isChecking, so once a task has had info, a later loss of it is not recreated here.
        if ((localTaskState.downloadInfo == null) && (!localTaskState.isChecking))
        {
          localMessage.element = "breakInfo no exist android create new";
          try
          {
            FileEntityUtils.prepareTask(localTaskState.task);
            localTaskState.downloadInfo = OkDownload.with().breakpointStore().createAndInsert(localTaskState.task);
            BreakpointInfo localInfo = localTaskState.downloadInfo;
            // If no info can be built, or building throws, task.cancel() is called, and the log message
            // records which case happened.
            if (localInfo == null)
            {
              localMessage.element = "breakInfo no exist , exec cancel";
              localTaskState.task.cancel();
            }
            else
            {
              localMessage.element = "breakInfo no exist but create succeed " + localInfo.getUrl() + " " + localInfo.getTotalLength();
            }
          }
          catch (Exception localException)
          {
            localMessage.element = "breakInfo create fail , exec cancel";
            localTaskState.task.cancel();
          }
        }
        else
        {
          localTaskState.isChecking = true;
        }
        // One log line per bind, holding whichever message the branches above left.
        TaskLogger.companion.getLogger().log(new LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete_DbInfo, localMessage));
        BreakpointInfo localInfo = localTaskState.downloadInfo;
        if (localInfo != null)
        {
          int blockCount = localInfo.getBlockCount();
          for (int i = 0; i < blockCount; i++)
          {
            BlockInfo localBlock = localInfo.getBlock(i);
            if (localBlock != null)
            {
              int percent;
              // Blocks with a size of 0 or less show 0%, which also avoids dividing by zero.
              if (localBlock.getContentLength() > 0L)
              {
                long downloaded = localBlock.getCurrentOffset();
                // A count saved under the block index can exceed the live one, and the larger is
                // used so the bar does not drop back. Example: size 200, downloaded 50, saved 80
                // gives 80 * 100 / 200 = 40%.
                Long localSaved = localTaskState.attributes.get(i);
                if (localSaved == null) {
                  localSaved = 0L;
                }
                percent = (int)(Math.max(downloaded, localSaved.longValue()) * 100 / localBlock.getContentLength());
              }
              else
              {
                percent = 0;
              }
              if (localProgressBar != null)
              {
                HashMap<Integer, Integer> localBlockPercent = localProgressBar.getMBlockPercent();
                if (localBlockPercent != null) {
                  localBlockPercent.put(i, percent);
                }
              }
            }
          }
          if (localProgressBar != null)
          {
            // The block count is set after all percentages are filled, then invalidate() redraws
            // with both.
            localProgressBar.setMBlockCount(localInfo.getBlockCount());
            localProgressBar.invalidate();
          }
        }
      }
      View localReparseView = localDownloadViewHolder.reparseText;
      // The reparse label is VISIBLE (0) only when reparse is enabled and the task is selected;
      // otherwise it is GONE (8).
      int i = (ReparseHelper.isEnabled()) && (localTaskState.isSelected) ? 1 : 0;
      int hiddenVisibility = 8;
      localReparseView.setVisibility(i != 0 ? 0 : 8);
      localDownloadViewHolder.reparseText.setText(ReparseHelper.getReparseText(localTask));
      Companion localCompanion = DownloadTaskAdapter.Companion;
      ImageView localPauseButton = localDownloadViewHolder.pauseButton;
      // Status is refreshed again, so the icon and texts reflect any change made by the info
      // handling above.
      localTaskState.refreshStatus();
      int iconRes;
      // Selection overrides the status icon. Any status other than the four listed gets the error
      // icon.
      if (localTaskState.isSelected)
      {
        iconRes = R.drawable.ic_download_reparse;
      }
      else
      {
        StatusUtil.Status localStatus = localTaskState.status;
        if (localStatus == StatusUtil.Status.IDLE) {
          iconRes = R.drawable.ic_download_start;
        } else if (localStatus == StatusUtil.Status.PENDING) {
          iconRes = R.drawable.ic_download_pending;
        } else if (localStatus == StatusUtil.Status.RUNNING) {
          iconRes = R.drawable.ic_download_pause;
        } else if (localStatus == StatusUtil.Status.UNKNOWN) {
          iconRes = R.drawable.ic_close;
        } else {
          iconRes = R.drawable.ic_download_error;
        }
      }
      localCompanion.setIcon(localPauseButton, iconRes);
      localDownloadViewHolder.progress.setText(localTaskState.progressText);
      String localStatusText = localTaskState.statusText;
      // PENDING always shows the fixed pending string instead of statusText.
      String str = localTaskState.status == StatusUtil.Status.PENDING ? IconHelper.instance.getString(R.string.status_download_pending) : localStatusText;
      localDownloadViewHolder.status.setText(str);
      TextView localTitle = localDownloadViewHolder.title;
      FileEntity localFileEntity = localTaskState.fileEntity;
      localTitle.setText(localFileEntity != null ? localFileEntity.getTitle() : null);
      String localFilename = localTask.getFilename();
      if (localFilename == null) {
        localFilename = "";
      }
      // The result of this filename check hides the play icon and collapses the cover below.
      boolean bool = StringsKt.contains((CharSequence)localFilename, (CharSequence)"file_size_", false);
      localDownloadViewHolder.playIcon.setVisibility(!bool ? 0 : hiddenVisibility);
      ViewGroup.LayoutParams localLayoutParams = localDownloadViewHolder.cover.getLayoutParams();
      if (localLayoutParams != null)
      {
        int width;
        // INVISIBLE (4) with a width of 1 keeps the cover in the layout while it takes almost no
        // space.
        if (bool)
        {
          localDownloadViewHolder.cover.setVisibility(4);
          width = 1;
        }
        else
        {
          localDownloadViewHolder.cover.setVisibility(0);
          width = (int)IconHelper.instance.getDimension(R.dimen.icon_tiny);
        }
        localLayoutParams.width = width;
      }
      // Cleared first, so a row with no entity or cover does not keep another task's cover.
      localDownloadViewHolder.cover.setImageDrawable(null);
      FileEntity localCoverEntity = localTaskState.fileEntity;
      if (localCoverEntity != null)
      {
        String localCover = localCoverEntity.getCover();
        if (localCover != null)
        {
          // Outside the loading case the image is cleared, so a recycled row does not keep another
          // task's cover.
          if ((!StringsKt.isBlank(localCover)) && (!bool))
          {
            RequestOptions localOptions = new RequestOptions();
            View localItemView = localDownloadViewHolder.itemView;
            RequestBuilder<Drawable> localRequest = Glide.with(localItemView.getContext()).asDrawable();
            localRequest = localRequest.load(localCover);
            localRequest.apply(localOptions.centerCrop()).into(localDownloadViewHolder.cover);
          }
          else
          {
            localDownloadViewHolder.cover.setImageDrawable(null);
          }
        }
      }
    }
    bindClickListeners(localTask, localDownloadViewHolder.title, localDownloadViewHolder.pauseButton, localDownloadViewHolder.linkButton, localDownloadViewHolder.deleteButton, localDownloadViewHolder.cover);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    View localView = paramLayoutInflater.inflate(R.layout.item_download_task, paramViewGroup, false);
    return new DownloadViewHolder(localView);
  }

  /**
   * Returns the callback stored in the constructor, typed to this adapter's item and holder.
   */
  @Override
  public Function5<BaseItemAdapter<DownloadTask, DownloadViewHolder>, DownloadTask, View, Integer, Boolean, Unit> getOnItemClick()
  {
    return (Function5<BaseItemAdapter<DownloadTask, DownloadViewHolder>, DownloadTask, View, Integer, Boolean, Unit>)(Function5)onItemClick;
  }

  /**
   * Shared by the rows: sets an icon tinted in accentGrayColor on a view and returns the view.
   */
  public static final class Companion
  {
    public Companion(DefaultConstructorMarker paramMarker) {}

    public static ImageView setIcon(ImageView paramImageView, int paramInt)
    {
      paramImageView.setImageDrawable(IconHelper.tint(paramInt, accentGrayColor, 0, 0));
      return paramImageView;
    }
  }
}
