// Stand-in for Bytedance AppLog's InitConfig (not served): records the settings it is given.
package com.bytedance.applog;

public class InitConfig {

    public final String appId;
    public final String channel;
    public int uriConfig;
    public boolean imeiEnable;
    public boolean macEnable;
    public boolean iccIdEnabled;
    public boolean serialNumberEnable;
    public boolean gaidEnabled;
    public boolean operatorInfoEnabled;
    public boolean autoTrackEnabled;
    public boolean deferredALinkEnabled;
    public boolean logEnable;
    public boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean enable) {
        imeiEnable = enable;
    }

    public void setMacEnable(boolean enable) {
        macEnable = enable;
    }

    public void setIccIdEnabled(boolean enabled) {
        iccIdEnabled = enabled;
    }

    public void setSerialNumberEnable(boolean enable) {
        serialNumberEnable = enable;
    }

    public void setGaidEnabled(boolean enabled) {
        gaidEnabled = enabled;
    }

    public void setOperatorInfoEnabled(boolean enabled) {
        operatorInfoEnabled = enabled;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void enableDeferredALink() {
        deferredALinkEnabled = true;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
        enablePlay = enable;
    }
}
