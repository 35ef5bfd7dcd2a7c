package app.downloads;

import android.app.Activity;

import java.util.ArrayList;

import app.media.FeatureFlags;
import app.media.settings.AppSettingsHolder;
import app.media.util.IconHelper;
import app.download.DataSource;
import app.download.StringRes;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.download.dialog.HomeListLoader;

import p2.p;
import p2.v.b.a;
import p2.v.c.j;
import p2.v.c.r;
import p2.v.c.t;

import unnamed.ActionLambda;
import unnamed.ActionLambda2;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.MusicItemFilter;
import unnamed.UiUpdateRunnable;

/**
 * Builds the home list in a fixed order: fixed entries, groups, downloads, recent, edited, music,
 * hidden. It then hands the list to the UI thread.
 */
public final class HomeListBuilder extends j implements a {

   public final DownloadsFragment host;

   @Override
   public Object invoke() {
      // The list is held in a t wrapper so the actions created below share and extend the same
      // list.
      t itemsRef = new t();
      itemsRef.a = new ArrayList();
      ArrayList itemList = (ArrayList)itemsRef.a;
      this.host.logger.log(LogMessageSupplier.loadSetting);
      itemList.add(this.host.addButtonConfig);
      itemList.add(this.host.spacerItem);
      itemList.add(this.host.spacerItem);
      itemList.add(this.host.primaryEntryItem);
      itemList.add(this.host.secondaryEntryItem);
      itemList.add(this.host.tertiaryEntryItem);
      if(FeatureFlags.INSTANCE.showOptionalEntry()) {
         itemList.add(this.host.optionalEntryItem);
      }

      if(AppSettingsHolder.INSTANCE.getSettings().getRemoteConfig().has("service")) {
         itemList.add(this.host.serviceEntryItem);
         itemList.add(new DividerItem());
      }

      ArrayList localGroupedPlaylist = HomeListLoader.INSTANCE.loadGroups();
      ((ArrayList)itemsRef.a).addAll(localGroupedPlaylist);
      r cloadedItems = new r();
      cloadedItems.a = 0;
      // Counts everything before the downloads section, including the loaded groups.
      this.host.fixedItemCount = ((ArrayList)itemsRef.a).size();
      ArrayList aplaylist = HomeListLoader.INSTANCE.loadDownloading();
      t onLoadedRef = new t();
      // onLoadedRef holds an action that runs at most once per non-empty section. It is swapped
      // after use so it does not run again for the recent list.
      onLoadedRef.a = new ActionLambda(0, this, itemsRef);
      ((ArrayList)itemsRef.a).addAll(aplaylist);
      int count = cloadedItems.a;
      cloadedItems.a = count + aplaylist.size();
      // With downloads present the pending action runs now; otherwise it waits for the recent list.
      if(aplaylist.size() > 0) {
         ((a)onLoadedRef.a).invoke();
         onLoadedRef.a = ActionLambda2.instance0;
      } else {
         ((ArrayList)itemsRef.a).add(new HeaderItem(IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_downloading) + this.host.formatCount(0)));
         ((ArrayList)itemsRef.a).add(new DividerItem());
         // With no downloads, this runs only if the recent list is non-empty, so its item lands
         // after the recent items.
         onLoadedRef.a = new AddIfEnabledAction(this, itemsRef, cloadedItems, onLoadedRef);
      }

      this.host.logger.log(new LogMessageSupplier2(0, aplaylist));
      ArrayList rlist = HomeListLoader.INSTANCE.loadRecent(3, IconHelper.INSTANCE.getString(StringRes.home_recent_download));
      ((ArrayList)itemsRef.a).addAll(rlist);
      count = cloadedItems.a;
      cloadedItems.a = count + rlist.size();
      if(rlist.size() > 0) {
         ((a)onLoadedRef.a).invoke();
      } else {
         ((ArrayList)itemsRef.a).add(new HeaderItem(IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_recent_download) + this.host.formatCount(0)));
         ((ArrayList)itemsRef.a).add(new DividerItem());
      }

      this.host.logger.log(new LogMessageSupplier2(1, rlist));
      // cloadedItems counts downloads plus recent items. The empty state appears only when both
      // are zero.
      if(cloadedItems.a == 0) {
         this.host.showEmptyState((ArrayList)itemsRef.a);
      }

      this.host.logger.log(LogMessageSupplier.loadEdited);
      ArrayList eList = HomeListLoader.INSTANCE.loadNamed(3, "Edited");
      ((ArrayList)itemsRef.a).addAll(eList);
      this.host.logger.log(LogMessageSupplier.loadMusic);
      ArrayList mList = HomeListLoader.loadDirectory(HomeListLoader.INSTANCE, AppSettingsHolder.INSTANCE.getSettings().getMusicDir(), 3, IconHelper.INSTANCE.getString(com.file.downloader.free.idm.adm.R.string.home_music_converted), MusicItemFilter.INSTANCE, null, false, 48);
      ((ArrayList)itemsRef.a).addAll(mList);
      // Updated before the hidden section, so the count excludes hidden items and the trailing
      // divider.
      this.host.updateItemCount(((ArrayList)itemsRef.a).size());
      this.host.logger.log(LogMessageSupplier.loadHide);
      ArrayList hList = HomeListLoader.INSTANCE.loadHidden(3, IconHelper.INSTANCE.getString(StringRes.home_video_hidden));
      // An empty hidden section contributes only a divider.
      if(hList.size() == 0) {
         ((ArrayList)itemsRef.a).add(new DividerItem());
      } else {
         ((ArrayList)itemsRef.a).addAll(hList);
      }

      Activity activity = this.host.r();
      // When host.r() returns null, the list is built but not handed to the UI.
      if(activity != null) {
         activity.runOnUiThread(new UiUpdateRunnable(0, this, itemsRef));
      }

      DataSource.INSTANCE.runAsync(new PostToMainAction(this));
      return p.a;
   }

   public HomeListBuilder(DownloadsFragment host) {
      super(0);
      this.host = host;
   }
}
