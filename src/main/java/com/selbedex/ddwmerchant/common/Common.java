/*
 * Static helpers with no shared state that turn server values into what the screens show and
 * connect to platform libraries. Callers pass a Context wherever string resources, screen size or
 * package metadata are needed. Timestamps are taken in seconds, order status codes from Constants
 * are folded into a few labels, and sharing and chat user caching go through the Umeng and RongIM
 * singletons.
 */
package com.selbedex.ddwmerchant.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.TimeUtils;
import com.selbedex.ddwmerchant.widget.dialogs.ProgressDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Common {

    /**
     * 返回时间字符串
     */
    public static String getTimeStr(long time) {
        // The server time is in seconds; multiplying by the long literal 1000l gives milliseconds
        // without int overflow, and only the date part is kept.
        return TimeUtils.milliseconds2String(time * 1000l, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * 返回完整时间字符
     */
    public static String getCompleteTimeStr(long time) {
        // Same seconds-to-milliseconds step, formatted with TimeUtils' default pattern.
        return TimeUtils.milliseconds2String(time * 1000l);
    }

    /**
     * 订单状态获取
     */
    public static String getStatusStr(Context context, int orderStatus) {
        // This default is returned for any status without a case, such as 0, 1, 14 or 21.
        int resId = R.string.order_status_grab;
        switch (orderStatus) {
            case Constants.ORDER_STATUS_GRAB:
            case Constants.ORDER_STATUS_APPOINT_SELLER:
                resId = R.string.order_status_grab;
                break;
            case Constants.ORDER_STATUS_PAYMENT:
            case Constants.ORDER_STATUS_SURE_PLAN:
            case Constants.ORDER_STATUS_READY_WEDDING:
                resId = R.string.order_status_serving;
                break;
            case Constants.ORDER_STATUS_COMPLETED:
                resId = R.string.order_status_completed;
                break;
            case Constants.ORDER_STATUS_REFUND:
            case Constants.ORDER_STATUS_REVIEW:
            case Constants.ORDER_STATUS_NOT_PASS:
            case Constants.ORDER_STATUS_PASS:
            case Constants.ORDER_STATUS_SURE_REFUND:
                resId = R.string.order_status_refund;
                break;
            // A refund that succeeded is labelled as completed, not as a refund.
            case Constants.ORDER_STATUS_REFUND_SUCCESS:
                resId = R.string.order_status_completed;
                break;
        }
        return context.getString(resId);
    }

    public static int getBenefitPrice(int price) {
        // Takes 20 percent, truncated to int, then rounds down to a multiple of 100. For example
        // 12345 gives 2469, then 2400; a negative price rounds toward zero, so -12345 gives -2400.
        int result = (int) (price * 0.2);
        result = result - result % 100;
        return result;
    }

    public static int getToolbarAlpha(int maxHeight, int value) {
        if (value < 0) {
            value = 0;
        }

        // Negative scroll values were clamped to 0 and the rate is capped at 1, so the result
        // stays between 0 and 255. For example maxHeight 400 and value 100 give 0.25, then 63.
        // With maxHeight 0, a positive value gives infinity, capped to 255, and 0/0 gives NaN,
        // which casts to 0.
        float rate = value / (float) maxHeight;
        if (rate > 1) {
            rate = 1;
        }
        return (int) (255 * rate);
    }

    public static int reckonImageShowHeight(Context context, int srcWidth, int realHeight) {
        int showHeight;
        // Any height below 100 (zero included) falls back to a fixed 200dp.
        if (realHeight == 0 || realHeight < 100) {
            //防止头图有问题
            showHeight = SizeUtils.dp2px(context, 200);
        } else {
            int width = ScreenUtils.getScreenWidth(context);
            // Scales the image to the full screen width, for example srcWidth 750 on a 1080px
            // screen with realHeight 400 gives a rate of 1.44 and a height of 576. srcWidth must
            // be positive for a usable result.
            float rate = width / (float) srcWidth;
            showHeight = (int) (realHeight * rate);
        }
        return showHeight;
    }

    public static void cacheIMUserInfo(String userId, String userName, String userIcon) {
        // An empty user id is ignored, so nothing is cached for it.
        if (!StringUtils.isEmpty(userId)) {
            UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(userIcon));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    public static String getMetaData(Context context, String key) {
        ApplicationInfo appi = null;
        // Returned unchanged only when the package lookup throws.
        String resultData = "1";
        try {
            appi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is missing or its value is not a String,
            // for example a numeric meta-data value.
            resultData = appi.metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static void shareUrl(Activity context, SHARE_MEDIA shareType, String title, String content, String url, String imgUrl,
                                UMShareListener umShareListener) {
        UMImage image = new UMImage(context, imgUrl);
        // Overwrites the static dialog field in Umeng's Config on every call, so the most recent
        // caller's dialog replaces any earlier one.
        Config.dialog = new ProgressDialog(context);
        // The outcome of the share is reported through umShareListener, not returned here.
        new ShareAction(context)
                .setPlatform(shareType)
                .setCallback(umShareListener)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }


}
