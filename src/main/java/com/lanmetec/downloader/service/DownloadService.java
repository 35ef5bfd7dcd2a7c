/*
 * Android service that watches OkDownload tasks while it is alive. onCreate installs a
 * DownloadMonitor that logs when a task resumes from a breakpoint or restarts from the beginning.
 * onDestroy removes that monitor and points the shared refresh callback at the no-op
 * ResetCallback. onStartCommand re-applies the foreground state from DownloadRepository on each
 * start. Launcher starts the service and forwards refresh calls to BaseService's callback.
 */
package com.lanmetec.downloader.service;

import android.content.Intent;
import android.os.Build;

import com.liulishuo.okdownload.DownloadMonitor;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import app.media.settings.AppSettingsHolder;
import app.media.util.AppLog;
import app.download.service.BaseService;
import app.download.task.DownloadRepository;

import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.LogMessageSupplier3;

public final class DownloadService extends BaseService {

	/**
	 * Static entry point, so callers can start or refresh the service without an instance.
	 */
	public static final Launcher Companion = new Launcher();

	public void onCreate() {
		super.onCreate();
		OkDownload okDownload = OkDownload.with();
		// Installs a monitor on the shared OkDownload instance; onDestroy sets it back to null.
		okDownload.setMonitor(new DownloadMonitor() {
			// Start and end events are not logged; only the two resume-path callbacks log.
			public void taskStart(DownloadTask task) {}

			public void taskDownloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
				logger().log(new LogMessageSupplier3(36, info, task));
			}

			public void taskDownloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
				logger().log(new LogMessageSupplier3(35, info, task));
			}

			public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {}
		});
	}

	public void onDestroy() {
		super.onDestroy();
		// Once the service is gone, refresh requests do nothing.
		BaseService.Companion.setOnRefresh(ResetCallback.INSTANCE);
		OkDownload okDownload = OkDownload.with();
		okDownload.setMonitor(null);
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Runs on every start request, so repeated starts re-apply the current foreground state.
		updateForeground(DownloadRepository.INSTANCE.getForegroundState());
		// If the process is killed, the system recreates the service.
		return START_STICKY;
	}

	public static final class Launcher {

		public final void refresh() {
			AppLog.logger.log(LogMessageSupplier.serviceRefresh);
			// Invokes whatever callback BaseService currently holds; after onDestroy that is
			// ResetCallback, so refresh does nothing.
			BaseService.Companion.getOnRefresh().invoke();
		}

		public final void startDownloadService(String where) {
			AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.onStartCommand, where));
			Intent serviceIntent = new Intent(AppSettingsHolder.INSTANCE.getContext(), DownloadService.class);
			// From Android O (API 26), apps must use startForegroundService to start a service
			// from the background; earlier versions use plain startService.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				AppSettingsHolder.INSTANCE.getContext().startForegroundService(serviceIntent);
			} else {
				AppSettingsHolder.INSTANCE.getContext().startService(serviceIntent);
			}

		}

		public final void reset() {
		}

	}

}
