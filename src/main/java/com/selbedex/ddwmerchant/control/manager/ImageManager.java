package com.selbedex.ddwmerchant.control.manager;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.view.GlideCircleTransform;
import com.selbedex.ddwmerchant.view.GlideRoundTransform;

/**
 * 图片加载显示统一控制类，使用glide加载。
 */

public class ImageManager {

    public static final String FOREWARD_SLASH = "/";
    public static final String ANDROID_RESOURCE = "android.resource://";
    /**
     * PLACEHOLDER_HEAD serves the circle and target loads. PLACEHOLDER_SMALL, PLACEHOLDER_BIG,
     * ERROR_SMALL and ERROR_BIG all refer to the same drawable, so big and small variants look
     * identical.
     */
    private static final int PLACEHOLDER_HEAD = R.drawable.img_placeholder_head;
    private static final int PLACEHOLDER_SMALL = R.drawable.bg_image_placeholder_big;
    private static final int PLACEHOLDER_BIG = R.drawable.bg_image_placeholder_big;
    private static final int ERROR_SMALL = R.drawable.bg_image_placeholder_big;
    private static final int ERROR_BIG = R.drawable.bg_image_placeholder_big;
    
    /**
     * Passed to Glide.with on every load and also used for the package name and size conversions.
     * When it is an Activity, Glide ties the requests to that Activity's lifecycle.
     */
    private Context mContext;

    public ImageManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Util method that converts the resourceId into a URI in the form of:
     * android.resource://packageName/id
     * This is useful for loading resources with Glide
     *
     * @param resourceId Id of the resource you are trying to load
     * @return Android resource URI
     */
    public Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    /**
     * Returns url unchanged only when showWidth is -1, the value every size-less overload passes.
     * Any other width, 0 included, adds the size suffix.
     */
    private String convertUrl(String url, int showWidth, int showHeight) {
        if (showWidth != -1) {
            // Both sizes go through SizeUtils.dp2px before use, so callers pass them in the unit
            // that helper converts from.
            int dpWidth = SizeUtils.dp2px(mContext, showWidth);
            int dpHeight = SizeUtils.dp2px(mContext,showHeight);
            StringBuffer builder = new StringBuffer(url);
            // A width that converts to 0 falls back to the full screen width from ScreenUtils.
            if (dpWidth == 0) dpWidth = ScreenUtils.getScreenWidth(mContext);
            // A converted height of 0 selects the width-only form "?imageView2/2/w/W", and any
            // other height gives "?imageView2/1/w/W/h/H". Example: if the sizes convert to 300 and
            // 0, "a.jpg" becomes "a.jpg?imageView2/2/w/300"; if they convert to 300 and 200, it
            // becomes "a.jpg?imageView2/1/w/300/h/200".
            if (dpHeight == 0) {
                builder.append("?imageView2/2/w/");
                builder.append(dpWidth);
            } else {
                builder.append("?imageView2/1/w/");
                builder.append(dpWidth);
                builder.append("/h/");
                builder.append(dpHeight);
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * 加载网络图片(WEB大图)
     *
     * @param url
     * @param imageView
     */
    public void loadUrlImage(String url, ImageView imageView) {
        // Passing -1 makes convertUrl skip the suffix, so the URL loads exactly as given and the 0
        // height is never read.
        loadUrlImage(url, imageView, -1, 0);
    }

    /**
     * 加载网络图片(WEB大图)
     *
     * @param url
     * @param imageView
     * @param showWidth
     * @param showHeight
     */
    public void loadUrlImage(String url, ImageView imageView, int showWidth, int showHeight) {
        url = convertUrl(url, showWidth, showHeight);
        // dontAnimate, called after crossFade, turns off the fade, so the image appears without
        // animation. The same pair recurs in every load below.
        Glide.with(mContext)
                .load(url)
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .crossFade()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载网络图片(小图)
     *
     * @param url
     * @param imageView
     */
    public void loadUrlImageSmall(String url, ImageView imageView) {
        loadUrlImageSmall(url, imageView, -1, 0);
    }

    /**
     * 加载网络图片(小图)
     *
     * @param url
     * @param imageView
     * @param showWidth
     * @param showHeight
     */
    public void loadUrlImageSmall(String url, ImageView imageView, int showWidth, int showHeight) {
        // Builds the same request as loadUrlImage, including the big placeholder and error
        // drawables.
        url = convertUrl(url, showWidth, showHeight);
        Glide.with(mContext)
                .load(url)
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .crossFade()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载网络图片 (Target展示图片)
     *
     * @param url
     * @param imageView
     */
    public void loadUrlWithTarget(String url, final ImageView imageView) {
        loadUrlWithTarget(url, imageView, -1);
    }

    /**
     * 加载网络图片 (Target展示图片)
     *
     * @param url
     * @param imageView
     * @param showWidth
     */
    public void loadUrlWithTarget(String url, final ImageView imageView, int showWidth) {
        // showWidth sets both width and height, so any value other than -1 yields the
        // width-and-height form unless the converted height is 0.
        url = convertUrl(url, showWidth, showWidth);
        Glide.with(mContext)
                .load(url)
                .placeholder(PLACEHOLDER_HEAD)
                .crossFade()
                .dontAnimate()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * 加载应用中的大图片
     * @param resId
     * @param mImageView
     */
    public void loadResImage(int resId, ImageView mImageView) {
        // The resource id is turned into an android.resource URI first. Resource loads never add a
        // size suffix.
        Glide.with(mContext)
                .load(resourceIdToUri(resId))
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(R.drawable.bg_image_placeholder_big)
                .into(mImageView);
    }

    /**
     * 加载应用中的小图片
     * @param resId
     * @param mImageView
     */
    public void loadResImageSmall(int resId, ImageView mImageView) {
        Glide.with(mContext)
                .load(resourceIdToUri(resId))
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(R.drawable.bg_image_placeholder_big)
                .into(mImageView);
    }

    /**
     * 加载应用中的图片，不设置占位图
     * @param resId
     * @param mImageView
     */
    public void loadResNoPlaceHolder(int resId, ImageView mImageView) {
        // Unlike the other resource loads, this one gives Glide no placeholder and no error
        // drawable.
        Glide.with(mContext)
                .load(resourceIdToUri(resId))
                .crossFade()
                .dontAnimate()
                .into(mImageView);
    }

    /**
     * 加载本地图片
     *
     * @param path
     * @param mImageView
     */
    public void loadLocalImage(String path, ImageView mImageView) {
        Glide.with(mContext)
                .load("file://" + path)
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .into(mImageView);
    }

    /**
     * 加载本地图片
     *
     * @param path
     * @param mImageView
     */
    public void loadLocalImageSmall(String path, ImageView mImageView) {
        // Builds the same request as loadLocalImage, with the same big placeholder and error
        // drawables.
        Glide.with(mContext)
                .load("file://" + path)
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .into(mImageView);
    }

    /**
     * 加载网络头像
     *
     * @param url
     * @param mImageView
     */
    public void loadCircleImage(String url, ImageView mImageView) {
        loadCircleImage(url, mImageView, -1);
    }

    /**
     * 加载网络头像
     *
     * @param url
     * @param mImageView
     * @param showWidth
     */
    public void loadCircleImage(String url, ImageView mImageView, int showWidth) {
        // As in loadUrlWithTarget, showWidth sets both sides of the size suffix. The head
        // placeholder also serves as the error image.
        url = convertUrl(url, showWidth, showWidth);
        // Each request builds a new GlideCircleTransform from the stored context.
        Glide.with(mContext)
                .load(url)
                .placeholder(PLACEHOLDER_HEAD)
                .error(PLACEHOLDER_HEAD)
                .crossFade()
                .dontAnimate()
                .transform(new GlideCircleTransform(mContext))
                .into(mImageView);
    }

    /**
     * 加载应用中的图片中加载圆形图片
     * @param resId
     * @param mImageView
     */
    public void loadCircleResImage(int resId, ImageView mImageView) {
        Glide.with(mContext)
                .load(resourceIdToUri(resId))
                .placeholder(PLACEHOLDER_HEAD)
                .error(PLACEHOLDER_HEAD)
                .crossFade()
                .dontAnimate()
                .transform(new GlideCircleTransform(mContext))
                .into(mImageView);
    }

    /**
     * 加载本地图片
     *
     * @param path
     * @param mImageView
     */
    public void loadCircleLocalImage(String path, ImageView mImageView) {
        Glide.with(mContext)
                .load("file://" + path)
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_HEAD)
                .error(PLACEHOLDER_HEAD)
                .transform(new GlideCircleTransform(mContext))
                .into(mImageView);
    }

    /**
     * 加载网络大图片 圆角
     *
     * @param url
     * @param mImageView
     */
    public void loadRoundUrlImage(String url, ImageView mImageView) {
        loadRoundUrlImage(url, mImageView, -1, 0);
    }

    /**
     * 加载网络大图片 圆角
     *
     * @param url
     * @param mImageView
     * @param showWidth
     * @param showHeight
     */
    public void loadRoundUrlImage(String url, ImageView mImageView, int showWidth, int showHeight) {
        url = convertUrl(url, showWidth, showHeight);
        // Round-cornered counterpart of loadUrlImage: the URL goes through convertUrl in the same
        // way, and each request builds a new GlideRoundTransform.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .transform(new GlideRoundTransform(mContext))
                .into(mImageView);
    }

    /**
     * 加载本地大图片 圆角
     *
     * @param resId
     * @param mImageView
     */
    public void loadRoundResImage(int resId, ImageView mImageView) {
        // Resource counterpart of loadRoundUrlImage, built from resourceIdToUri, so no size suffix
        // applies.
        Glide.with(mContext)
                .load(resourceIdToUri(resId))
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .transform(new GlideRoundTransform(mContext))
                .into(mImageView);
    }

    /**
     * 加载本地大图片 圆角
     *
     * @param path
     * @param mImageView
     */
    public void loadRoundLocalImage(String path, ImageView mImageView) {
        Glide.with(mContext)
                .load("file://" + path)
                .crossFade()
                .dontAnimate()
                .placeholder(PLACEHOLDER_BIG)
                .error(ERROR_BIG)
                .transform(new GlideRoundTransform(mContext))
                .into(mImageView);
    }
}
