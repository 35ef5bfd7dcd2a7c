/*
 * Builds the downloads home list as a Kotlin Function0. It adds fixed setting entries, flagged and
 * config-dependent entries and categories, then the downloading, recent, edited, music and hidden
 * sections in that order. The list sits in a Ref.ObjectRef that is also given to the action
 * objects created here. Empty downloading or recent sections get a zero-count header and a
 * divider, and when both are empty the host adds tutorial items. The finished list goes to a
 * UiUpdateRunnable on the activity's UI thread, and a PostToMainAction is queued through
 * DataSource.runAsync.
 */
package app.downloads;

import android.app.Activity;

import java.util.ArrayList;

import app.media.FeatureFlags;
import app.media.settings.AppSettingsHolder;
import app.media.util.IconHelper;
import app.download.DataSource;
import com.file.downloader.free.idm.adm.R;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.download.dialog.HomeListLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.ActionLambda;
import unnamed.ActionLambda2;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.MusicItemFilter;
import unnamed.UiUpdateRunnable;

public final class HomeListBuilder extends Lambda implements Function0 {

   /**
    * Host object that supplies the entries and logger, and receives headerCount, the tutorial
    * items and the item count.
    */
   public final DownloadsFragment host;

   @Override
   public Object invoke() {
      // The list is held in a Ref wrapper so the actions created below share and extend the same
      // list.
      Ref.ObjectRef itemsRef = new Ref.ObjectRef();
      itemsRef.element = new ArrayList();
      ArrayList itemList = (ArrayList)itemsRef.element;
      this.host.logger.log(LogMessageSupplier.loadSetting);
      itemList.add(this.host.addButtonConfig);
      itemList.add(this.host.browserButtonConfig);
      itemList.add(this.host.nullSetting);
      itemList.add(this.host.feedbackSetting);
      itemList.add(this.host.shareSetting);
      itemList.add(this.host.pinLockerSetting);
      if(FeatureFlags.INSTANCE.showOptionalEntry()) {
         itemList.add(this.host.videoGuideSetting);
      }

      // The service entry and its divider appear only when the settings config reports a "service"
      // key.
      if(AppSettingsHolder.INSTANCE.getSettings().getConfig().has("service")) {
         itemList.add(this.host.serviceSetting);
         itemList.add(new DividerItem());
      }

      ArrayList categories = HomeListLoader.INSTANCE.loadCategories();
      ((ArrayList)itemsRef.element).addAll(categories);
      Ref.IntRef loadedCount = new Ref.IntRef();
      loadedCount.element = 0;
      // headerCount is the number of entries before the downloading section. For example, six
      // fixed entries, the video guide, the service entry with its divider and four categories
      // give 13.
      this.host.headerCount = ((ArrayList)itemsRef.element).size();
      ArrayList downloading = HomeListLoader.INSTANCE.loadDownloading();
      Ref.ObjectRef pendingRef = new Ref.ObjectRef();
      // pendingRef holds an action that runs at most once per non-empty section. It is swapped
      // after use so it does not run again for the recent list.
      pendingRef.element = new ActionLambda(0, this, itemsRef);
      ((ArrayList)itemsRef.element).addAll(downloading);
      loadedCount.element += downloading.size();
      // With downloads present the pending action runs now; otherwise it waits for the recent list.
      if(downloading.size() > 0) {
         ((Function0)pendingRef.element).invoke();
         pendingRef.element = ActionLambda2.instance0;
      } else {
         ((ArrayList)itemsRef.element).add(new HeaderItem(IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_downloading) + this.host.formatCount(0)));
         ((ArrayList)itemsRef.element).add(new DividerItem());
         // Swapping in AddIfEnabledAction defers the flagged downloading section: it runs only if
         // the recent list is non-empty, and then it lands after the recent items.
         pendingRef.element = new AddIfEnabledAction(this, itemsRef, loadedCount, pendingRef);
      }

      this.host.logger.log(new LogMessageSupplier2(LogMessageSupplier2.LOAD_DOWNLOADING_LIST, downloading));
      ArrayList recent = HomeListLoader.INSTANCE.loadRecentDownloads(3, IconHelper.INSTANCE.getString(R.string.home_recent_download));
      ((ArrayList)itemsRef.element).addAll(recent);
      // Example: no downloads and two recent items give loadedCount 2, so no tutorial items are
      // added, although the downloading header shows a zero count.
      loadedCount.element += recent.size();
      // If recent is empty, the pending action never runs.
      if(recent.size() > 0) {
         ((Function0)pendingRef.element).invoke();
      } else {
         ((ArrayList)itemsRef.element).add(new HeaderItem(IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_recent_download) + this.host.formatCount(0)));
         ((ArrayList)itemsRef.element).add(new DividerItem());
      }

      this.host.logger.log(new LogMessageSupplier2(LogMessageSupplier2.LOAD_DOWNLOADED_LIST, recent));
      // loadedCount counts downloads plus recent items. The empty state appears only when both
      // are zero.
      if(loadedCount.element == 0) {
         this.host.addTutorialItems((ArrayList)itemsRef.element);
      }

      this.host.logger.log(LogMessageSupplier.loadEdited);
      ArrayList edited = HomeListLoader.INSTANCE.loadEditedDirectory(3, "Edited");
      ((ArrayList)itemsRef.element).addAll(edited);
      this.host.logger.log(LogMessageSupplier.loadMusic);
      ArrayList music = HomeListLoader.buildFileList$default(HomeListLoader.INSTANCE, AppSettingsHolder.INSTANCE.getSettings().getMusicDir(), 3, IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_music_converted), MusicItemFilter.INSTANCE, null, false, 48);
      ((ArrayList)itemsRef.element).addAll(music);
      // The count reported here is taken before the hidden section, so it leaves out hidden items
      // and the divider that replaces them.
      this.host.onItemCountChanged(((ArrayList)itemsRef.element).size());
      this.host.logger.log(LogMessageSupplier.loadHide);
      ArrayList hidden = HomeListLoader.INSTANCE.loadSecondaryDirectory(3, IconHelper.INSTANCE.getString(R.string.home_video_hidden));
      // An empty hidden section adds only a divider, with no zero-count header, unlike downloading
      // and recent.
      if(hidden.size() == 0) {
         ((ArrayList)itemsRef.element).add(new DividerItem());
      } else {
         ((ArrayList)itemsRef.element).addAll(hidden);
      }

      Activity activity = this.host.getActivity();
      // When host.getActivity() returns null, the list is built but not handed to the UI.
      if(activity != null) {
         activity.runOnUiThread(new UiUpdateRunnable(0, this, itemsRef));
      }

      // Queued even when no activity was found; PostToMainAction posts onward through the host's
      // view.
      DataSource.INSTANCE.runAsync(new PostToMainAction(this));
      return Unit.INSTANCE;
   }

   public HomeListBuilder(DownloadsFragment host) {
      super(0);
      this.host = host;
   }
}
