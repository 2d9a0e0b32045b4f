package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.DeviceInfoPrefs;
import app.util.AppContext;
import app.util5.AntiFraudManager;
import app.util6.AppUtils;
import app.util6.Logger2;
import device.util.DeviceIdUtil;
import loader.BaseConfigLoader;
import app.config.IbuConfig;

/**
 * Fetches "/ibu" until an IBU config is cached.
 */
public final class IbuConfigLoader extends BaseConfigLoader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    @Override
    public final String getLoaderName() {
        return "IbuConfigLoader";
    }

    @Override
    public final boolean shouldLoad() {
        // A null config or disabled reporting skips the fetch entirely.
        if (ReportSdk.config == null || !ReportSdk.config.reportEnabled) {
            return false;
        }
        IbuConfig ibuCache = AppUtils.getIbuConfig();
        boolean shouldLoad = ibuCache == null;
        if (shouldLoad) {
            Logger2.h("IbuConfigLoader 数据为空，需尝试拉取");
        }
        return shouldLoad;
    }

    @Override
    public final String getUrl() {
        return ReportSdk.getServerUrl() + "/ibu";
    }

    @Override
    public final boolean handleResponse(JSONObject jsonObject) {
        int result = jsonObject.optInt("result", 0);
        int iss = jsonObject.optInt("iss", 0);
        // Any result other than 1, including a missing field, returns false without caching. iss
        // defaults to 0.
        if (result != 1) {
            return false;
        }
        Log.d("FunReportSdk", "ibu结果拉取成功");
        JSONObject jj = null;
        try {
            jj = new JSONObject();
            jj.put("result", result);
            jj.put("iss", iss);
        } catch (JSONException e) {
            e.printStackTrace();
            jj = null;
        }
        if (jj != null) {
            SharedPreferences adCounterPrefs = AppUtils.getAdCounterPrefs();
            adCounterPrefs.edit().putString("key_ibu_config", jj.toString()).apply();
        }
        // The config is read back after saving. Anti-fraud starts only with status 1 and a
        // non-null appChannel.
        if (ReportSdk.config != null && ReportSdk.config.appChannel != null) {
            IbuConfig ccb = AppUtils.getIbuConfig();
            if (ccb != null && ccb.iss == 1) {
                AntiFraudManager manager = AntiFraudManager.getInstance();
                Context context = AppContext.getContext();
                String androidId = DeviceInfoPrefs.instance.getValue().getAndroidId2();
                Context deviceContext = AppContext.getContext();
                String deviceId;
                // getDeviceId runs while holding the DeviceIdUtil class lock.
                synchronized (DeviceIdUtil.class) {
                    deviceId = DeviceIdUtil.getDeviceId(deviceContext, false);
                }
                manager.start(context, androidId, deviceId);
            }
        }
        // Reported only once per install, through reportEvent.
        ReportSdk.reportEvent("xh_is_ibu", null, false);
        return true;
    }
}
