package app.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.google.gson.internal.e_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.runner.DispatchRunnable;
import app.util6.AppUtils;
import app.util6.CommonUtils;
import app.util6.Logger2;
import loader.BaseConfigLoader;

/**
 * Loads the AppLog settings from "/jinit". The cached response decides whether AppLog starts now,
 * polling goes on, or loading stops.
 */
public final class AppLogLoader extends BaseConfigLoader {

    public static final AppLogLoader instance = new AppLogLoader();

    public static boolean appLogAvailable;

    static {
        // Runs once at class load. The flag is true only if the AppLog class resolves, so callers
        // can skip AppLog when the library is not packaged.
        try {
            Class.forName("com.bytedance.applog.AppLog");
            appLogAvailable = true;
        } catch (Throwable e) {
            Log.d("FunReportSdk", "AppLog not implementation.\n" + Log.getStackTraceString(e));
            appLogAvailable = false;
        }
    }

    public static boolean bdConvertAvailable;

    static {
        try {
            // Referencing the singleton fails when BDConvert is not on the classpath
            BDConvert convert = BDConvert.INSTANCE;
            bdConvertAvailable = true;
        } catch (Throwable e) {
            Log.d("FunReportSdk", "BDConvert not implementation.\n" + Log.getStackTraceString(e));
            bdConvertAvailable = false;
        }
    }

    /**
     * Both checks always run, so every reason for refusing is logged. A null config counts as
     * disabled.
     */
    public static boolean isAppLogReady(String tag) {
        boolean logReady = true;
        if (!appLogAvailable) {
            Logger2.i(tag, "AppLog not implementation. ignore");
            logReady = false;
        }
        boolean encryptEnabled = ReportSdk.config != null && ReportSdk.config.encryptEnabled;
        if (!encryptEnabled) {
            Logger2.i(tag, "AppLog not enable. ignore");
            logReady = false;
        }
        return logReady;
    }

    @Override
    public final String getLoaderName() {
        return "AppLogLoader";
    }

    @Override
    public final boolean shouldLoad() {
        SharedPreferences adCounterPrefs = AppUtils.getAdCounterPrefs();
        String cachedResp = adCounterPrefs.getString("key_applog_config", null);
        e_2 initResult = null;
        // A missing, empty or unparsable cached response leaves initResult null, and that asks for
        // a fetch.
        if (!TextUtils.isEmpty(cachedResp)) {
            try {
                initResult = e_2.a(new JSONObject(cachedResp));
            } catch (JSONException ignored) {
            }
        }
        if (initResult == null) {
            Logger2.h("AppLogLoader 数据为空，需尝试拉取");
            return true;
        }
        // Codes 0 and 1 both stop loading, and 1 also starts AppLog with the cached key. Code 2
        // keeps polling. Any other code stops loading.
        if (initResult.b == 0) {
            Logger2.h("AppLogLoader code=0，无需初始化AppLog，无需轮询");
            return false;
        }
        if (initResult.b == 1) {
            Logger2.h("AppLogLoader code=1，开始初始化AppLog");
            startAppLog(initResult.a);
            return false;
        }
        if (initResult.b == 2) {
            Logger2.h("AppLogLoader code=2，继续轮询");
            return true;
        }
        return false;
    }

    @Override
    public final String getUrl() {
        return ReportSdk.getServerUrl() + "/jinit";
    }

    @Override
    public final boolean handleResponse(JSONObject jsonObject) {
        e_2 initResult = e_2.a(jsonObject);
        try {
            JSONObject object = new JSONObject();
            object.put("jappkey", initResult.a);
            object.put("code", initResult.b);
            AppUtils.getAdCounterPrefs().edit().putString("key_applog_config", object.toString()).apply();
        } catch (Exception ignored) {
        }
        // Code 2 returns false, like a response that is not final. Every other code returns true.
        if (initResult.b == 2) {
            Logger2.h("AppLogLoader code=2，继续轮询");
            return false;
        }
        if (initResult.b == 1) {
            Logger2.h("AppLogLoader code=1，开始初始化AppLog");
            startAppLog(initResult.a);
        } else {
            Logger2.h("AppLogLoader code=" + initResult.b + " 不处理");
        }
        return true;
    }

    @Override
    public final void retryLoad(boolean forceRetry) {
        SharedPreferences adCounterPrefs = AppUtils.getAdCounterPrefs();
        long timestamp = adCounterPrefs.getLong("key_event_time_AppLogLoader", 0);
        long xhAliveTime = AppUtils.getAdCounterPrefs().getLong("key_event_time_xh_alive", 0);
        // Retries go on while either timestamp is unset or xh_alive is within 48 hours
        // (172,800,000 ms). Math.abs also ends retries when the clock has been moved back by more
        // than that.
        if (timestamp <= 0 || xhAliveTime <= 0 || Math.abs(System.currentTimeMillis() - xhAliveTime) <= 1000 * 3600 * 48L) {
            int keyEventCount = AppUtils.getKeyEventCount("AppLogLoader");
            // A hard cap: after 200 recorded attempts, no further request is scheduled.
            if (keyEventCount >= 200) {
                Logger2.h("AppLogLoader retry load：重试次数已经用尽，后续不会再重试");
                return;
            }
            long delay = 0;
            // Backoff by attempt count: 0-2 gives 1 s, 3-4 gives 3 s, 5-9 gives 10 s, 10-19 gives
            // 15 s, 20-29 gives 60 s, then 120 s. A forced retry logs 0 s and requests at once.
            if (!forceRetry) {
                if (keyEventCount < 3) {
                    delay = 1000;
                } else if (keyEventCount < 5) {
                    delay = 3000;
                } else if (keyEventCount < 10) {
                    delay = 10000;
                } else if (keyEventCount < 20) {
                    delay = 15000;
                } else if (keyEventCount < 30) {
                    delay = 60000;
                } else {
                    delay = 120000;
                }
            }
            Logger2.h("AppLogLoader retry load：已重试 " + keyEventCount + " 次，" + delay / 1000 + " 秒后重试");
            if (forceRetry) {
                loadRetry(keyEventCount);
            } else {
                ((Handler) handler).postDelayed(new DispatchRunnable(keyEventCount, 2, this), delay);
            }
        } else {
            Logger2.h("AppLogLoader retry load：距离xh_alive超过48小时，后续不会再重试");
        }
    }

    public final void startAppLog(String appKey) {
        // Posted before the readiness checks, so it runs even when AppLog is not started.
        ReportSdk.mainHandler.post(new androidx.activity.m_2(22, this));
        if (!isAppLogReady("AppLogLoader.startAppLog")) {
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            Logger2.h("AppLogLoader appId为空，初始化失败");
            return;
        }
        // The channel given to InitConfig is the config region. When that is empty, the build
        // channel is used instead.
        String channel = ReportSdk.getAppKey();
        if (TextUtils.isEmpty(channel)) {
            channel = CommonUtils.getBuildChannel(ReportSdk.application);
        }
        InitConfig config = new InitConfig(appKey, channel);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setMacEnable(false);
        config.setIccIdEnabled(true);
        config.setSerialNumberEnable(true);
        config.setGaidEnabled(false);
        config.setOperatorInfoEnabled(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        config.setLogEnable(ReportSdk.isLogEnabled());
        config.setEnablePlay(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(ReportSdk.application, config);
        // Reported only the first time, since reportEvent posts each name once.
        ReportSdk.reportEvent("applog_init", null, false);
        Log.d("FunReportSdk", "AppLogLoader AppLog初始化完成");
    }

}
