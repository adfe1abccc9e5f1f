/*
 * Reads one file from the app's assets as UTF-8 text and returns it as a single string. If reading
 * fails partway, it returns what was read before the IOException; if the open itself fails, it
 * returns an empty string.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 功能简介：读取 assets 目录下的 json 文件
 */
public class JsonFileReaderUtils {

    /**
     * Description : 返回 assets 下 fileName 的全部内容（UTF-8），读取失败时返回已读到的部分
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and nothing is added back, so a file with the
                // lines "a" and "b" comes back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing in finally releases the asset stream on both the success and the
                    // failure path; a failure to close is ignored because the text has already
                    // been collected.
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }
}
