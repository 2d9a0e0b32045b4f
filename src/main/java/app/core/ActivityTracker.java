/*
 * Tracks the app's activities through lifecycle callbacks, keeping weak references to live
 * activities, a count of created activities and a count of started ones. The first created
 * activity triggers a start report and a launcher check once ReportSdk has started; otherwise it
 * only records that the activity came before init. The started count going from 0 to 1 marks the
 * move to foreground, which runs each loader's pending task and the foreground hooks. Its return
 * to 0 marks the move to background, and resuming an activity whose class is in the config's
 * excluded list runs the single pending action.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.fun.report.sdk.AppStatusActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import loader.BaseConfigLoader;
import app.task.DeferredTask;
import app.behavior.BehaviorReporter;
import app.util4.AppUtils;
import app.util6.CursorUtils;
import app.util6.Logger2;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        if (!(activity instanceof AppStatusActivity)) {
            if (CursorUtils.blockActivities) {
                activity.finish();
                return;
            }
        }

        // to track all activities
        activities.add(new WeakReference<>(activity));

        // Post-increment tests the old value, so this is true only on the move from 0 to 1: with a
        // count of 0, incr1 is true and the count becomes 1.
        final boolean incr1 = activityCount++ == 0;
        if (incr1) { // 第一个activity
            if (ReportSdk.started) {
                Logger2.h("activity created, report start");
                ReportSdk.reportEvent("xh_start", null, false);

                checkLauncherActivity();
            } else {
                // activity 在前，init 在后
                initDeferred = Boolean.TRUE;
                Logger2.h("activity created, but not init");
            }
        }
        if (ReportSdk.started) {
            com.bumptech.glide.d_2.b();
        }
    }

    /**
     * 检测是否为启动Activity
     */
    public void checkLauncherActivity() {
        // Resolves the launcher class name once from the package's launch intent and caches it,
        // then reports the launch referrer for the first tracked live activity of that class and
        // stops; every exception is swallowed.
        try {
            for (WeakReference<Activity> wrActivity : activities) {
                Activity activity = wrActivity.get();
                if (activity == null) {
                    continue;
                }
                if (launcherClassName == null) {
                    try {
                        PackageManager pm = activity.getPackageManager();
                        Intent launchIntent = pm.getLaunchIntentForPackage(activity.getPackageName());
                        if (launchIntent != null) {
                            ComponentName cn = launchIntent.getComponent();
                            if (cn != null) {
                                launcherClassName = cn.getClassName();
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                if (launcherClassName == null) {
                    // An unresolvable name is stored as empty, so later calls skip the lookup; no
                    // real class name equals it, so nothing is reported.
                    launcherClassName = "";
                }

                if (TextUtils.equals(activity.getClass().getName(), launcherClassName)) {
                    ReportSdk.reportLaunchReferrer(activity); // 启动页
                    break;
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes only the first reference that points to this exact instance; references already
        // cleared are left in the list.
        activityCount -= 1;
        LinkedList<WeakReference<Activity>> activities = this.activities;
        for (final Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); ) {
            final WeakReference<Activity> wrActivity = iterator.next();
            if (wrActivity != null && wrActivity.get() == activity) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated on every resume, so it always holds the class of the most recently resumed
        // activity.
        currentActivityClass = activity.getClass();
        // 当前Activity在配置的列表中时，执行待处理的任务
        List excludedActivitys_;
        final AppConfig conf = ReportSdk.config;
        // A missing config or a null list counts as empty, so the pending action is not run.
        if (conf != null) {
            excludedActivitys_ = conf.excludedActivities;
            if (excludedActivitys_ == null) {
                excludedActivitys_ = new ArrayList();
            }
        } else {
            excludedActivitys_ = new ArrayList();
        }

        // Entries are compared as Class objects, and the action is cleared after running so it
        // fires once per assignment.
        if (excludedActivitys_.contains(activity.getClass())) {
            if (pendingAction != null){
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so with two started activities the first stop leaves 1 and only the
        // second stop reaches 0 and signals background.
        if (--startedCount == 0) {
            BaseConfigLoader.inForeground = false;
            notifyBackground();
        }
    }

    private void notifyBackground() {
        try {
            for (final LoaderHolder listener : startListeners) {
                listener.getClass();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so the foreground work runs only on the move from 0 to 1.
        if (startedCount == 0) {
            BaseConfigLoader.inForeground = true;
            notifyForeground();
            AppUtils.onAppForeground();
            BehaviorReporter.onAppForeground();
            AppLogReporter.retrySavedEvents();
        }
        startedCount += 1;
    }

    /**
     * Runs each holder's pending loader task once and then nulls it; the catch sits outside the
     * loop, so an exception stops the remaining holders.
     */
    private void notifyForeground() {
        try {
            for (LoaderHolder listener : startListeners) {
                BaseConfigLoader loader = listener.loader;
                Runnable task = (Runnable) loader.pendingTask;
                if (task != null) {
                    task.run();
                    loader.pendingTask = null;
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Walks from the newest reference to the oldest, finishing each live activity and removing its
     * reference; cleared references stay.
     */
    public void finishAllActivities() {
        final LinkedList<WeakReference<Activity>> activities = this.activities;
        for (final ListIterator<WeakReference<Activity>> iterator = activities.listIterator(activities.size());
             iterator.hasPrevious(); ) {
            final WeakReference<Activity> activityRef = iterator.previous();
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
                iterator.remove();
            }
        }
    }

    /**
     * activity数量
     */
    public int activityCount = 0;
    /**
     * 已启动数量
     */
    public int startedCount = 0;
    /**
     * Weak references in creation order, so tracking does not keep destroyed activities reachable.
     */
    public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    public DeferredTask pendingAction = null;
    public Class currentActivityClass = null;
    /**
     * Holders whose loaders' pending tasks are run on entering foreground.
     */
    public final ArrayList<LoaderHolder> startListeners = new ArrayList<>();
    /**
     * activity 创建时尚未 init
     */
    public Boolean initDeferred = null;
    /**
     * 启动Activity类
     */
    public String launcherClassName =  null;
}
