/*
 * Decodes image files at a reduced size and writes bitmaps as JPEG. Decoding runs twice: a
 * bounds-only pass reads the image size, calculateInSampleSize picks a power-of-two factor from
 * it, and a second pass decodes the pixels at that factor. saveBitmap works on its own and takes
 * any bitmap.
 */
package com.selbedex.ddwmerchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能简介：图片压缩工具类
 */
public class BitmapCompressor {

    /**
     * Description : 按目标宽高采样解码图片文件（按 2 的幂缩小，宽高仍不小于目标）；文件不可读时返回 null
     */
    public static Bitmap decodeSampledBitmapFromFd(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: no pixels are allocated, but outWidth and outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be turned off again, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    // Largest power of two that keeps both sides at or above the requested size.
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        // Example: a 4000x3000 image requested at 1000x1000 has halves 2000 and 1500; at factor 1
        // both pass, so the factor becomes 2; at 2, 1500/2 = 750 fails, so 2 is returned and the
        // decoded 2000x1500 stays at or above the request.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Description : 以 JPEG（质量 90）保存图片到 file，必要时创建上级目录
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the folders cannot be made, opening the stream below fails, and that error is
            // printed, not thrown.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale; any transparency in the bitmap is lost,
            // because JPEG has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the file handle is released even when compress or flush throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
