/*
 * Builds and launches system intents to take a photo, pick one from the gallery, or crop one.
 * Callers receive the outcome in onActivityResult under the request codes declared here: 110 for
 * picking, 111 for the camera, and a caller-chosen code for cropping. The camera and gallery
 * methods each have an Activity and a support Fragment variant, so the result reaches whichever
 * one started it; cropImage takes only an Activity.
 */
package com.selbedex.ddwmerchant.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * 功能简介：通过系统应用拍照、从相册选图和裁剪图片
 */
public class PhotoUtils {
    /** 相册选图的请求码 */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 110;
    /** 拍照的请求码 */
    public static final int REQUEST_CODE_TAKE_PHOTO = 111;

    /**
     * Description : 打开相机，照片保存到 outputUri，结果以请求码 111 返回
     */
    public static void takePhoto(Activity activity, Uri outputUri) {
        // The camera is asked to save the image at outputUri, so the caller must keep that uri to
        // find the photo when result 111 arrives.
        activity.startActivityForResult(getTakePhotoIntent(outputUri), REQUEST_CODE_TAKE_PHOTO);
    }

    public static void takePhoto(Fragment fragment, Uri outputUri) {
        // Fragment.startActivityForResult delivers the result to this fragment's onActivityResult.
        fragment.startActivityForResult(getTakePhotoIntent(outputUri), REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Description : 打开相册选图，选中图片的 uri 在结果 data.getData() 中，请求码 110
     */
    public static void onChoosePhoto(Activity activity) {
        activity.startActivityForResult(getChoosePhotoIntent(), REQUEST_CODE_CHOOSE_PHOTO);
    }

    public static void onChoosePhoto(Fragment fragment) {
        fragment.startActivityForResult(getChoosePhotoIntent(), REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * Description : 按 outputX:outputY 的比例裁剪 orgUri，结果写入 desUri，同时以 "data" 附带裁剪后的 Bitmap
     */
    public static void cropImage(Uri orgUri, Uri desUri, int outputX, int outputY, int requestCode, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(orgUri, "image/*");
        // Grants the receiving crop app read access to orgUri, so it can open the source image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Aspect ratio and output size share the same two numbers, so passing 300 and 300 asks for
        // a square 300x300 result.
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // The crop is asked both to write the image to desUri and, through "return-data", to put a
        // Bitmap in the result's "data" extra.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent getTakePhotoIntent(Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        return intent;
    }

    private static Intent getChoosePhotoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK on the external images content uri asks for one image from the shared media
        // store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
