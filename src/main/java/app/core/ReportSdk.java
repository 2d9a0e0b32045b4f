package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.util5.ReportManager;
import app.util6.AppUtils;
import app.util6.CommonUtils;
import app.util6.Logger2;
import config.DeviceConfig;
import cache.CacheCondition;
import app.core2.MultiRoleHolder;
import net.RequestHelper;

/**
 * Static SDK state. config may be null, and every getter below falls back when it is.
 */
public abstract class ReportSdk {

    public static Application application;
    public static boolean started;
    public static AppConfig config;
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static ActivityTracker pendingReport;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String currentId = "";
    /** Name of the main process; "start" is reported only from it. */
    public static String targetState;

    public static String currentState() {
        return Application.getProcessName();
    }

    public static void onAppStart() {
        started = true;
        // A start report held back during init is sent here. Clearing initDeferred stops it being
        // sent a second time.
        if (pendingReport != null && Boolean.TRUE.equals(pendingReport.initDeferred)) {
            Logger2.h("activity created, report start after init");
            reportEvent("xh_start", null, false);
            pendingReport.checkLauncherActivity();
            pendingReport.initDeferred = null;
        }

        ReportManager.flushReports();
        RequestHelper.scheduleReport();

        // Loads are staggered: the init config starts at once, the ibu and promotion plan loads
        // after 1000 ms.
        StartupTasks.run();
        InitConfigLoader.instance.scheduleLoad(0L);
        IbuConfigLoader.instance.scheduleLoad(1000L);
        PromotionPlanLoader.INSTANCE.scheduleLoad(1000L);
        String urlCId = RequestHelper.buildQueryUrl(application, getServerUrl() + "/v/v");
        new MultiRoleHolder(urlCId, new JSONObject(), new CacheCondition(28)).execute();
    }

    /**
     * Reads Activity's private mReferrer field by reflection. Any failure is swallowed, and then
     * nothing is reported.
     */
    public static void reportLaunchReferrer(Activity activity) {
        try {
            Field referrerField = Activity.class.getDeclaredField("mReferrer");
            referrerField.setAccessible(true);
            String referrer = (String) referrerField.get(activity);
            Log.d("FunReportSdk", "launch referrer = " + referrer);
            Map<Object, Object> extraEvent = new HashMap<>();
            extraEvent.put("referrer", referrer);
            ReportManager.postReport("xh_launch_referrer", System.currentTimeMillis(), extraEvent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called only on the first occurrence of a name. A match with pointsX reports xh_main. An
     * empty or "0" installId means there is no activation event. Otherwise a match starts AppLog
     * with uuid.
     */
    public static void onEventHappened(String eventName) {
        ChannelInfo channelInoCache = AppUtils.getInitConfig();
        if (channelInoCache == null) {
            return;
        }
        if (TextUtils.equals(eventName, (String) channelInoCache.pointsX)) {
            reportEvent("xh_main", null, false);
        }
        if (TextUtils.isEmpty((String) channelInoCache.installId)) {
            return;
        }
        if ("0".equals((String) channelInoCache.installId)) {
            return;
        }
        if (TextUtils.equals(eventName, (String) channelInoCache.installId)) {
            Logger2.h("AppLog激活事件" + eventName + "发生，开始初始化AppLog");
            AppLogLoader.instance.startAppLog((String) channelInoCache.uuid);
        }
    }

    /**
     * Each event name is handled once per install, tracked by the pref "key_event_happened_" +
     * name. An empty name is ignored.
     */
    public static void reportEvent(String eventName, Map extraEvent, boolean isReportReal) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        boolean isUpgradeUser = false;
        // The upgrade flag is computed once and cached. A user counts as upgraded when
        // firstInstallTime differs from lastUpdateTime. If the package lookup fails, the flag
        // stays false, is not cached, and is tried again next call.
        if (CommonUtils.cachedFlagOne != null) {
            isUpgradeUser = CommonUtils.cachedFlagOne;
        } else {
            try {
                PackageManager pm = application.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(application.getPackageName(), 0);
                isUpgradeUser = pi.firstInstallTime != pi.lastUpdateTime;
                Logger2.h("firstInstallTime=" + pi.firstInstallTime + " lastUpdateTime=" + pi.lastUpdateTime + " isUpgradeUser=" + isUpgradeUser);
                CommonUtils.cachedFlagOne = isUpgradeUser;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // xh_is_upgrade_user is marked and posted directly, ahead of the event itself.
        if (isUpgradeUser && !AppUtils.hasEventHappened("xh_is_upgrade_user")) {
            AppUtils.getAdCounterPrefs().edit().putBoolean("key_event_happened_xh_is_upgrade_user", true).apply();
            ReportManager.postReport("xh_is_upgrade_user", System.currentTimeMillis(), null);
        }
        if (!AppUtils.hasEventHappened(eventName)) {
            // The flag is written before the upgrade filter, so an event suppressed for an upgrade
            // user is never posted later.
            AppUtils.getAdCounterPrefs().edit().putBoolean("key_event_happened_" + eventName, true).apply();
            // Upgrade users only report forced events and the listed ones
            if (!isUpgradeUser
                    || isReportReal
                    || TextUtils.equals(eventName, "xh_alive")
                    || TextUtils.equals(eventName, "xh_start")
                    || TextUtils.equals(eventName, "xh_device")
                    || TextUtils.equals(eventName, "xh_heartbeat")
                    || TextUtils.equals(eventName, "xh_png_level")
                    || TextUtils.equals(eventName, "xh_main")
                    || TextUtils.equals(eventName, "xh_is_ibu")
                    || TextUtils.equals(eventName, "xh_is_db_mode")
                    || TextUtils.equals(eventName, "xh_is_debugger_cond")
                    || TextUtils.equals(eventName, "xh_is_plugged_usb")
                    || TextUtils.equals(eventName, "xh_is_root")
                    || TextUtils.equals(eventName, "xh_is_xposed_ext")
                    || TextUtils.equals(eventName, "xh_maybe_emulator")
                    || TextUtils.equals(eventName, "xh_is_emulator")
                    || TextUtils.equals(eventName, "xh_is_acb_enabled")
                    || TextUtils.equals(eventName, "xh_is_vpn2")
                    || TextUtils.equals(eventName, "xh_is_vpn")
                    || TextUtils.equals(eventName, "xh_is_development_enabled")
                    || TextUtils.equals(eventName, "xh_is_adb_enabled")
                    || TextUtils.equals(eventName, "xh_is_upgrade_user")
                    || TextUtils.equals(eventName, "xh_ubc")
                    || TextUtils.equals(eventName, "xh_launch_referrer")) {
                ReportManager.postReport(eventName, System.currentTimeMillis(), extraEvent);
            } else {
                Logger2.h("onEvent isUpgradeUser, not report");
            }
            // Runs even when the post was suppressed.
            onEventHappened(eventName);
        }
    }

    public static String getAppKey() {
        // The region is returned as the key, or "" when there is no config.
        return config != null ? config.region : "";
    }

    public static String getServerUrl() {
        String serverUrl = config != null ? config.serverUrl : null;
        // Falls back to the default URL when the configured one is null or empty.
        return TextUtils.isEmpty(serverUrl) ? "https://api.report.example" : serverUrl;
    }

    public static String getChannel() {
        return config != null ? config.appName : null;
    }

    public static ScrollWheelBase getSettings() {
        ScrollWheelBase settings = config != null ? config.sdkListener : null;
        // A new DeviceConfig(0) is built on every call when no listener is set.
        return settings != null ? settings : new DeviceConfig(0);
    }

    public static boolean isLogEnabled() {
        return config != null && config.debugEnabled;
    }
}
