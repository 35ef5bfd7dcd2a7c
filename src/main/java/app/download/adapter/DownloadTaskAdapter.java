/*
 * Renders one DownloadTask per row from its TaskState, which FileEntityUtils looks up. When there
 * is a state, bindViewHolder registers a TaskStateListener with the shared TaskDispatcher and
 * refreshes the state. Unless a refresh is running, it then makes sure OkDownload holds breakpoint
 * info for the task, creating and storing it when needed and cancelling the task when that fails.
 * That info feeds the per-block percentages of the progress bar. The row's icon, texts, title and
 * cover are set next, and the cover is skipped for filenames marked "file_size_". Icons are tinted
 * through Companion.setIcon.
 */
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
  /**
   * Single shared instance; setIcon is static, so it is also reachable without it.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Copied once when the class loads, so a later change to the colorAccentGary id is not picked
   * up here.
   */
  public static int accentGrayColor = R.color.colorAccentGary;
  /**
   * Row callback that takes the adapter, the task, the view, an int and a boolean. It is handed to
   * the base class and also kept here for getOnItemClick.
   */
  public Function5<? super BaseItemAdapter<DownloadTask, DownloadViewHolder>, ? super DownloadTask, ? super View, ? super Integer, ? super Boolean, Unit> onItemClick;
  /** The listeners of the rows that show a task, one per task. */
  public final TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;

  public DownloadTaskAdapter(Function5 onItemClick)
  {
    super(onItemClick);
    this.onItemClick = onItemClick;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item)
  {
    DownloadViewHolder holder = (DownloadViewHolder)viewHolder;
    DownloadTask task = (DownloadTask)item;
    TaskState state = FileEntityUtils.getTaskState(task);
    if (state != null)
    {
      // Built on each bind with the current holder, so the listener refers to the row the task is
      // shown in now.
      dispatcher.setListener(new TaskStateListener(this, task, holder));
      state.refreshStatus();
      MulitProgressBar progressBar = holder.progressBar;
      // Emptied first, so a recycled row never shows the blocks of the task it showed before.
      progressBar.getMBlockPercent().clear();
      // Download info and block percentages are only filled when no refresh is in progress.
      if (!state.isRefreshing)
      {
        // The log message sits in a Ref holder that is handed to LogMessageSupplier2. Each branch
        // overwrites it, so the last step reached is what gets logged; for example, existing info
        // logs "breakInfo exist ".
        Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
        message.element = "breakInfo exist ";
        // Info is created only when none is loaded and no check is flagged. Once the else branch
        // sets isChecking, later binds without info skip creation.
        if ((state.downloadInfo == null) && (!state.isChecking))
        {
          message.element = "breakInfo no exist android create new";
          try
          {
            FileEntityUtils.prepareTask(state.task);
            // createAndInsert builds breakpoint info for the task and saves it in OkDownload's
            // breakpoint store; prepareTask runs on the task before that.
            state.downloadInfo = OkDownload.with().breakpointStore().createAndInsert(state.task);
            BreakpointInfo info = state.downloadInfo;
            // If no info can be built, or building throws, task.cancel() is called, and the log message
            // records which case happened.
            if (info == null)
            {
              message.element = "breakInfo no exist , exec cancel";
              state.task.cancel();
            }
            else
            {
              message.element = "breakInfo no exist but create succeed " + info.getUrl() + " " + info.getTotalLength();
            }
          }
          catch (Exception ignored)
          {
            message.element = "breakInfo create fail , exec cancel";
            state.task.cancel();
          }
        }
        else
        {
          // Reached when info exists or a check is already flagged. Setting the flag here keeps
          // the creation branch from running on later binds.
          state.isChecking = true;
        }
        // One log line per bind that is not refreshing, whichever branch ran.
        TaskLogger.companion.getLogger().log(new LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete_DbInfo, message));
        BreakpointInfo info = state.downloadInfo;
        if (info != null)
        {
          int blockCount = info.getBlockCount();
          for (int i = 0; i < blockCount; i++)
          {
            BlockInfo block = info.getBlock(i);
            if (block != null)
            {
              int percent;
              // A block with zero or unknown length shows 0%, which also keeps the division below
              // from dividing by zero.
              if (block.getContentLength() > 0L)
              {
                long downloaded = block.getCurrentOffset();
                // A Long kept per block index in the state. When present and larger than the
                // block's current offset it wins; a missing entry counts as 0.
                Long saved = state.attributes.get(i);
                if (saved == null) {
                  saved = 0L;
                }
                // Integer percent of the larger offset: length 2000, offset 500 and saved 800 give
                // 800 * 100 / 2000 = 40. The product is taken in long before the cast.
                percent = (int)(Math.max(downloaded, saved.longValue()) * 100 / block.getContentLength());
              }
              else
              {
                percent = 0;
              }
              if (progressBar != null)
              {
                HashMap<Integer, Integer> blockPercent = progressBar.getMBlockPercent();
                if (blockPercent != null) {
                  blockPercent.put(i, percent);
                }
              }
            }
          }
          if (progressBar != null)
          {
            // The bar reads both the block count and the map when it redraws, so both are set
            // before invalidate.
            progressBar.setMBlockCount(info.getBlockCount());
            progressBar.invalidate();
          }
        }
      }
      View reparseView = holder.reparseText;
      // The reparse text shows only when reparse is enabled and the row is selected; otherwise it
      // is removed from the layout.
      int showReparse = (ReparseHelper.isEnabled()) && (state.isSelected) ? 1 : 0;
      reparseView.setVisibility(showReparse != 0 ? View.VISIBLE : View.GONE);
      holder.reparseText.setText(ReparseHelper.getReparseText(task));
      // Called again after the breakpoint steps, which may have cancelled the task, before status
      // and the texts below are read.
      state.refreshStatus();
      int iconRes;
      // A selected row shows the reparse icon whatever its status. Otherwise IDLE maps to start,
      // PENDING to pending, RUNNING to pause and UNKNOWN to close. Any other value, such as
      // COMPLETED or null, gets the error icon.
      if (state.isSelected)
      {
        iconRes = R.drawable.ic_download_reparse;
      }
      else
      {
        StatusUtil.Status status = state.status;
        if (status == StatusUtil.Status.IDLE) {
          iconRes = R.drawable.ic_download_start;
        } else if (status == StatusUtil.Status.PENDING) {
          iconRes = R.drawable.ic_download_pending;
        } else if (status == StatusUtil.Status.RUNNING) {
          iconRes = R.drawable.ic_download_pause;
        } else if (status == StatusUtil.Status.UNKNOWN) {
          iconRes = R.drawable.ic_close;
        } else {
          iconRes = R.drawable.ic_download_error;
        }
      }
      Companion.setIcon(holder.pauseButton, iconRes);
      holder.progress.setText(state.progressText);
      String statusText = state.statusText;
      // PENDING rows show the localized pending string instead of the state's own status text.
      String statusLabel = state.status == StatusUtil.Status.PENDING ? IconHelper.INSTANCE.getString(R.string.status_download_pending) : statusText;
      holder.status.setText(statusLabel);
      TextView titleView = holder.title;
      FileEntity entity = state.fileEntity;
      // With no entity the title is set to null, which a TextView shows as empty.
      titleView.setText(entity != null ? entity.getTitle() : null);
      String filename = task.getFilename();
      // A null filename becomes "", so the check below is false and the row is treated as a normal
      // file with a play icon and a cover.
      if (filename == null) {
        filename = "";
      }
      // The result of this filename check hides the play icon and collapses the cover below.
      boolean directFile = StringsKt.contains(filename, "file_size_", false);
      holder.playIcon.setVisibility(!directFile ? View.VISIBLE : View.GONE);
      ViewGroup.LayoutParams coverParams = holder.cover.getLayoutParams();
      if (coverParams != null)
      {
        int width;
        if (directFile)
        {
          holder.cover.setVisibility(View.INVISIBLE);
          // A 1-pixel width together with INVISIBLE collapses the cover while keeping it in the
          // layout.
          width = 1;
        }
        else
        {
          holder.cover.setVisibility(View.VISIBLE);
          // The icon_tiny dimension in pixels, truncated to int.
          width = (int)IconHelper.INSTANCE.getDimension(R.dimen.icon_tiny);
        }
        coverParams.width = width;
      }
      // Cleared first, so a row with no entity or cover does not keep another task's cover.
      holder.cover.setImageDrawable(null);
      FileEntity coverEntity = state.fileEntity;
      if (coverEntity != null)
      {
        String cover = coverEntity.getCover();
        if (cover != null)
        {
          // Glide loads the cover, center-cropped, only when the cover is not blank and the row is
          // not marked by the filename check. In every other case the view stays cleared.
          if ((!StringsKt.isBlank(cover)) && (!directFile))
          {
            RequestOptions options = new RequestOptions();
            View itemView = holder.itemView;
            RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).asDrawable();
            request = request.load(cover);
            request.apply(options.centerCrop()).into(holder.cover);
          }
          else
          {
            holder.cover.setImageDrawable(null);
          }
        }
      }
    }
    bindClickListeners(task, holder.title, holder.pauseButton, holder.linkButton, holder.deleteButton, holder.cover);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
  {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = inflater.inflate(R.layout.item_download_task, parent, false);
    return new DownloadViewHolder(view);
  }

  @Override
  public Function5<BaseItemAdapter<DownloadTask, DownloadViewHolder>, DownloadTask, View, Integer, Boolean, Unit> getOnItemClick()
  {
    // Cast through a raw Function5 to narrow the stored wildcard type; the type arguments are not
    // checked at run time.
    return (Function5<BaseItemAdapter<DownloadTask, DownloadViewHolder>, DownloadTask, View, Integer, Boolean, Unit>)(Function5)onItemClick;
  }

  /**
   * Shared by the rows: sets an icon tinted in accentGrayColor on a view and returns the view.
   */
  public static final class Companion
  {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Returns the same view so calls can be chained. The tint comes from accentGrayColor as it
     * stands at call time.
     */
    public static ImageView setIcon(ImageView view, int iconRes)
    {
      view.setImageDrawable(IconHelper.getDrawable(iconRes, accentGrayColor, 0, 0));
      return view;
    }
  }
}
