/*
 * Shows the total byte size of the app's internal cache directory. On confirm, it clears Glide's
 * memory cache on the main thread, then uses a background thread to clear Glide's disk cache and
 * delete everything inside the cache directory. The toast and dismissal happen right away, without
 * waiting for the background deletion to finish.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.utils.ToastUtils;

import java.io.File;

/**
 * 清除缓存对话框：显示应用缓存目录（含图片缓存）的大小，确定后清空图片内存缓存和缓存目录。
 */
public class ClearCacheDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_dialog_clear_cache, container, false);
        // The application context is used by the background thread and by Glide, so neither keeps
        // a reference to the activity after dismissal.
        final Context appContext = getActivity().getApplicationContext();
        // The size is read each time the dialog opens.
        String size = Formatter.formatFileSize(appContext, sizeOf(appContext.getCacheDir()));
        ((TextView) view.findViewById(R.id.ui_clear_cache_tv_msg)).setText(getString(R.string.ui_clear_cache_msg_format, size));
        view.findViewById(R.id.ui_clear_cache_tvb_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ui_clear_cache_tvb_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide requires clearMemory to run on the main thread, which is where this click
                // handler runs.
                Glide.get(appContext).clearMemory();
                // Glide's disk cache has to be cleared off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(appContext).clearDiskCache();
                        // Only the directory's contents are deleted; the cache directory itself
                        // remains.
                        deleteContents(appContext.getCacheDir());
                    }
                }).start();
                // The toast appears before the background deletion finishes, so the reported size
                // may not yet be reached.
                ToastUtils.showToast(appContext, R.string.ui_clear_cache_done);
                dismiss();
            }
        });
        return view;
    }

    /**
     * Sums file lengths recursively: null or missing gives 0, a file gives its length, and a
     * directory gives the sum of its children. A directory holding files of 10 and 20 bytes and a
     * subdirectory with a 5-byte file gives 35.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The result of delete is not checked, so files that fail to delete stay where they
            // are.
            child.delete();
        }
    }
}
