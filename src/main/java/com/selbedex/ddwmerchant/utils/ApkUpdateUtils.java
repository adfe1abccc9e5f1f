/*
 * Hands an APK download to the system DownloadManager, which runs it in the background and shows a
 * notification while it runs and after it finishes.
 */
package com.selbedex.ddwmerchant.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 功能简介：通过系统 DownloadManager 下载新版本安装包
 */
public class ApkUpdateUtils {

    /**
     * Description : 下载 url 指向的 apk，通知栏显示 title，下载完成后点通知即可安装
     */
    public static void download(Context context, String url, String title) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        // The APK MIME type lets the system open the finished file with the package installer when
        // the notification is tapped.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The app's own external download folder needs no storage permission.
        String fileName = uri.getLastPathSegment() == null ? "update.apk" : uri.getLastPathSegment();
        // Saved in the app's external files Downloads folder under the URL's last path segment,
        // e.g. a URL ending in /app.apk saves as app.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with a download id, which is not kept here.
        manager.enqueue(request);
    }
}
