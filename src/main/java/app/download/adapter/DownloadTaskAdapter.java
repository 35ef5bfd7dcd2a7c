package app.download.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.FileEntityUtils;
import app.download.DimenRes;
import app.download.DrawableRes;
import app.download.LayoutRes;
import app.download.StringRes;
import app.download.site.reparse.ReparseHelper;
import app.download2.TaskState;
import app.download.task.TaskLogger;
import app.media.MediaColors;
import app.media.util.IconHelper;

import com.lanmetec.downloader.room.FileEntity;
import com.lanmetec.downloader.ui.MulitProgressBar;

import java.util.HashMap;

import unnamed.LogMessageSupplier2;

/**
 * Binds one download task to its row: per-block progress, action icon, status text, title and
 * cover. bindCommon runs for every task, with or without a TaskState.
 */
public final class DownloadTaskAdapter
  extends BaseItemAdapter
{
  public static final Companion Companion = new Companion(null);
  /**
   * Copied once when the class loads, so later changes to MediaColors.colorAccentGary are not
   * picked up here.
   */
  public static int accentGrayColor = MediaColors.colorAccentGary;
  public p2.v.b.d<? super BaseItemAdapter<l2.j.a.e, DownloadViewHolder>, ? super l2.j.a.e, ? super View, ? super Integer, ? super Boolean, p2.p> onItemClick;

  public DownloadTaskAdapter(p2.v.b.d paramd)
  {
    super(paramd);
    onItemClick = paramd;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder paramViewHolder, Object paramObject)
  {
    DownloadViewHolder localDownloadViewHolder = (DownloadViewHolder)paramViewHolder;
    l2.j.a.e localTask = (l2.j.a.e)paramObject;
    TaskState localTaskState = FileEntityUtils.getTaskState(localTask);
    if (localTaskState != null)
    {
      // Each bind replaces the listener with one tied to this task and this holder, so a recycled
      // row does not report to the task it showed before.
      dispatcher.setListener(new TaskStateListener(this, localTask, localDownloadViewHolder));
      localTaskState.refreshStatus();
      MulitProgressBar localProgressBar = localDownloadViewHolder.progressBar;
      // Download info and block percentages are only touched when no refresh is in progress.
      if (!localTaskState.isRefreshing)
      {
        p2.v.c.t localMessage = new p2.v.c.t();
        localMessage.a = "breakInfo exist ";
        // Info is created only when none exists and no check has run yet. Any other bind sets
        // isChecking, so once a task has had info, a later loss of it is not recreated here.
        if ((localTaskState.downloadInfo == null) && (!localTaskState.isChecking))
        {
          localMessage.a = "breakInfo no exist android create new";
          try
          {
            FileEntityUtils.prepareTask(localTaskState.task);
            localTaskState.downloadInfo = l2.j.a.g.a().c.b(localTaskState.task);
            l2.j.a.j.f.c localInfo = localTaskState.downloadInfo;
            // If no info can be built, or building throws, task.p() is called, and the log message
            // records which case happened.
            if (localInfo == null)
            {
              localMessage.a = "breakInfo no exist , exec cancel";
              localTaskState.task.p();
            }
            else
            {
              localMessage.a = "breakInfo no exist but create succeed " + localInfo.b + " " + localInfo.d();
            }
          }
          catch (Exception localException)
          {
            localMessage.a = "breakInfo create fail , exec cancel";
            localTaskState.task.p();
          }
        }
        else
        {
          localTaskState.isChecking = true;
        }
        // One log line per bind, holding whichever message the branches above left.
        TaskLogger.companion.getLogger().log(new LogMessageSupplier2(81, localMessage));
        l2.j.a.j.f.c localInfo = localTaskState.downloadInfo;
        if (localInfo != null)
        {
          int blockCount = localInfo.b();
          for (int i = 0; i < blockCount; i++)
          {
            l2.j.a.j.f.a localBlock = localInfo.a(i);
            if (localBlock != null)
            {
              int percent;
              // Blocks with a size of 0 or less show 0%, which also avoids dividing by zero.
              if (localBlock.b > 0L)
              {
                long downloaded = localBlock.a();
                // A count saved under the block index can exceed the live one, and the larger is
                // used so the bar does not drop back. Example: size 200, downloaded 50, saved 80
                // gives 80 * 100 / 200 = 40%.
                Long localSaved = localTaskState.attributes.get(i);
                if (localSaved == null) {
                  localSaved = 0L;
                }
                percent = (int)(Math.max(downloaded, localSaved.longValue()) * 100 / localBlock.b);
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
            localProgressBar.setMBlockCount(localInfo.b());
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
        iconRes = DrawableRes.ic_download_reparse;
      }
      else
      {
        l2.j.a.i localStatus = localTaskState.status;
        if (localStatus == l2.j.a.i.IDLE) {
          iconRes = DrawableRes.ic_download_start;
        } else if (localStatus == l2.j.a.i.PENDING) {
          iconRes = DrawableRes.ic_download_pending;
        } else if (localStatus == l2.j.a.i.RUNNING) {
          iconRes = DrawableRes.ic_download_pause;
        } else if (localStatus == l2.j.a.i.UNKNOWN) {
          iconRes = DrawableRes.ic_close;
        } else {
          iconRes = DrawableRes.ic_download_error;
        }
      }
      localCompanion.setIcon(localPauseButton, iconRes);
      localDownloadViewHolder.progress.setText(localTaskState.progressText);
      String localStatusText = localTaskState.statusText;
      // PENDING always shows the fixed pending string instead of statusText.
      String str = localTaskState.status == l2.j.a.i.PENDING ? IconHelper.instance.getString(StringRes.status_download_pending) : localStatusText;
      localDownloadViewHolder.status.setText(str);
      TextView localTitle = localDownloadViewHolder.title;
      FileEntity localFileEntity = localTaskState.fileEntity;
      localTitle.setText(localFileEntity != null ? localFileEntity.getTitle() : null);
      String localFilename = localTask.x.a;
      if (localFilename == null) {
        localFilename = "";
      }
      // The result of this filename check hides the details view and collapses the cover below.
      boolean bool = p2.a0.o.a((CharSequence)localFilename, (CharSequence)"file_size_", false, 2);
      localDownloadViewHolder.detailsView.setVisibility(!bool ? 0 : hiddenVisibility);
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
          width = (int)IconHelper.instance.getDimension(DimenRes.icon_tiny);
        }
        localLayoutParams.width = width;
      }
      FileEntity localCoverEntity = localTaskState.fileEntity;
      if (localCoverEntity != null)
      {
        String localCover = localCoverEntity.getCover();
        if (localCover != null)
        {
          // Outside the loading case the image is cleared, so a recycled row does not keep another
          // task's cover.
          if ((!p2.a0.o.b(localCover)) && (!bool))
          {
            l2.d.a.y.a<l2.d.a.y.f> localOptions = new l2.d.a.y.f();
            View localItemView = localDownloadViewHolder.itemView;
            l2.d.a.p localRequest = l2.d.a.c.c(localItemView.getContext()).b();
            localRequest.I = localCover;
            localRequest.O = true;
            localRequest.a(localOptions.b(l2.d.a.u.q.b.t.b, new l2.d.a.u.q.b.g())).a(localDownloadViewHolder.cover);
          }
          else
          {
            localDownloadViewHolder.cover.setImageDrawable(null);
          }
        }
      }
    }
    bindCommon(localTask, localDownloadViewHolder.title, localDownloadViewHolder.pauseButton, localDownloadViewHolder.linkButton, localDownloadViewHolder.deleteButton, localDownloadViewHolder.cover);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    View localView = paramLayoutInflater.inflate(LayoutRes.item_download_task, paramViewGroup, false);
    return new DownloadViewHolder(localView);
  }

  /**
   * Returns the callback stored in the constructor, typed to this adapter's item and holder.
   */
  @Override
  public p2.v.b.d<BaseItemAdapter<l2.j.a.e, DownloadViewHolder>, l2.j.a.e, View, Integer, Boolean, p2.p> getOnItemClick()
  {
    return (p2.v.b.d<BaseItemAdapter<l2.j.a.e, DownloadViewHolder>, l2.j.a.e, View, Integer, Boolean, p2.p>)(p2.v.b.d)onItemClick;
  }
}
