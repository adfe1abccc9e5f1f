/*
 * Singleton list of live activities, filled and emptied by BaseActivity's onCreate and onDestroy.
 * finishAllActivity closes every listed activity and empties the list; exit does only that.
 */
package com.selbedex.ddwmerchant.control.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开页面的栈，BaseActivity创建时加入、销毁时移除。
 */
public class ActivityPageManager {
    private static ActivityPageManager instance;
    /**
     * Kept in order of creation, oldest first. An activity added twice needs two remove calls.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityPageManager() {
    }

    /**
     * Synchronized so two threads asking first cannot create two instances.
     */
    public static synchronized ActivityPageManager getInstance() {
        if (instance == null) {
            instance = new ActivityPageManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        // A copy is walked, since each activity leaves the stack itself when it is destroyed.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Activities already finishing are left alone, so none has finish called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied right away; the removeActivity calls from the later onDestroy callbacks then
        // find nothing to remove.
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exit(Context context) {
        finishAllActivity();
    }
}
