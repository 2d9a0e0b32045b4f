package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.util6.AppUtils;
import app.util6.Logger2;
import loader.BaseConfigLoader;

/**
 * Fetches the init config from "/einit". The cached copy is applied on every shouldLoad, so the
 * AppLog decision runs each start without a refetch.
 */
public final class InitConfigLoader extends BaseConfigLoader {

    public static final InitConfigLoader instance = new InitConfigLoader();

    @Override
    public final String getLoaderName() {
        return "InitConfigLoader";
    }

    @Override
    public final boolean shouldLoad() {
        ChannelInfo channelInfo = AppUtils.getInitConfig();
        if (channelInfo == null) {
            Logger2.h("InitConfigLoader 数据为空，需尝试拉取");
            return true;
        }
        handleInitConfig(channelInfo);
        return false;
    }

    @Override
    public final String getUrl() {
        return ReportSdk.getServerUrl() + "/einit";
    }

    @Override
    public final boolean handleResponse(JSONObject jsonObject) {
        // Saved under key_init_config with these keys: pointsX as ma, installId as jkey, uuid as
        // jappkey, and so on. A JSON error skips saving, but the config is still applied.
        ChannelInfo channelInfo = ChannelInfo.fromJson(jsonObject);
        JSONObject jj = null;
        try {
            jj = new JSONObject();
            jj.put("ma", (String) channelInfo.pointsX);
            jj.put("channel", (String) channelInfo.pointsY);
            jj.put("cpid", (String) channelInfo.pointsZ);
            jj.put("aid", (String) channelInfo.pointsW);
            jj.put("cid", (String) channelInfo.scaleX);
            jj.put("promotion_name", (String) channelInfo.scaleY);
            jj.put("project_name", (String) channelInfo.scaleZ);
            jj.put("ad_cpname", (String) channelInfo.scaleW);
            jj.put("ad_aname", (String) channelInfo.sessionId);
            jj.put("content", (String) channelInfo.deviceId);
            jj.put("jkey", (String) channelInfo.installId);
            jj.put("jappkey", (String) channelInfo.uuid);
        } catch (JSONException e) {
            e.printStackTrace();
            jj = null;
        }
        if (jj != null) {
            SharedPreferences adCounterPrefs = AppUtils.getAdCounterPrefs();
            adCounterPrefs.edit().putString("key_init_config", jj.toString()).apply();
        }
        Log.d("FunReportSdk", "初始化策略拉取成功");
        handleInitConfig(channelInfo);
        return true;
    }

    /**
     * jkey (installId) decides AppLog. Empty polls "/jinit". "0" never starts it. An event that
     * already happened starts it now with uuid. Otherwise ReportSdk.onEventHappened starts it
     * later.
     */
    public static void handleInitConfig(ChannelInfo channelInfo) {
        // Uses the same encryptEnabled flag that isAppLogReady checks.
        if (ReportSdk.config == null || !ReportSdk.config.encryptEnabled) {
            Logger2.h("InitConfigLoader AppLog已禁止，忽略jkey");
            return;
        }
        if (TextUtils.isEmpty((String) channelInfo.installId)) {
            Logger2.h("InitConfigLoader jkey为空，开始轮询AppLog配置");
            AppLogLoader.instance.scheduleLoad(0L);
        } else {
            if ("0".equals((String) channelInfo.installId)) {
                Logger2.h("InitConfigLoader jkey=0，无需初始化AppLog，无需轮询");
                return;
            }
            if (AppUtils.hasEventHappened((String) channelInfo.installId)) {
                Logger2.h("InitConfigLoader jkey=" + (String) channelInfo.installId + "，且事件已经发生，开始初始化AppLog");
                AppLogLoader.instance.startAppLog((String) channelInfo.uuid);
                return;
            }
            Logger2.h("InitConfigLoader jkey=" + (String) channelInfo.installId + "，等待事件发生");
        }
    }
}
