/*
 * Keeps one shared stack of activities, most recent on top, created on the first getInstance call.
 * push adds an activity or moves it to the top, and the finish methods take entries off the stack
 * and call finish on them. restartApp finishes everything, asks the system to restart the package
 * and then exits the process.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    private static final String TAG = ActivityStack.class.getSimpleName();
    private static ActivityStack instance;
    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    /**
     * 单一实例
     */
    public static ActivityStack getInstance() {
        // The first call creates both the instance and the shared stack; there is no locking
        // around this check.
        if (instance == null) {
            instance = new ActivityStack();
            activities = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * 堆栈中添加 activity
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        // Re-pushing an activity already in the stack moves it to the top instead of adding a
        // duplicate.
        int index = activities.indexOf(activity);
        if (index >= 0) {
            activities.remove(activity);
        }
        activities.add(activity);
        Log.i(TAG, "activity = " + activity.getLocalClassName());
    }

    /**
     * 获取当前堆栈的所有 activity
     */
    public Stack<Activity> getActivities() {
        return this.activities;
    }

    /**
     * 获取堆栈中最后一个 activity
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty, so something must
        // have been pushed first.
        Activity activity = activities.lastElement();
        return activity;
    }

    /**
     * 结束当前 activity
     */
    public void finishCurrent() {
        Activity activity = activities.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定 activity
     */
    public void finishActivity(Activity activity) {
        // Works for an activity anywhere in the stack; removing an absent or null entry changes
        // nothing, and finish is skipped for null.
        activities.remove(activity);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有 activity
     */
    public void finishActivitiesOf(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from the stack being looped
        // over.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 判断当前 top activity
     */
    public boolean isTopActivity(Class<?> cls) {
        // On an empty stack the index is -1 and get throws.
        int index = activities.size() - 1;
        return activities.get(index).getClass().equals(cls);
    }

    /**
     * 结束所有的 activity
     */
    public void finishAll() {
        // Entries are finished inside the loop but removed in a single clear afterwards, so the
        // stack is not changed during iteration.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 重启应用
     */
    public void restartApp(Context context) {
        try {
            finishAll();
            ActivityManager mgr = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // System.exit ends the process after the restart request; any exception along the way
            // is only printed, leaving the app running with its activities already finished.
            mgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
