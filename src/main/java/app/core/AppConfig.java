/*
 * Plain holder of SDK settings; encryptEnabled defaults to true, and a null excludedActivities is
 * treated by ActivityTracker as an empty list.
 */
package app.core;

import java.util.List;

import label.DefaultLabelFormatter;

public final class AppConfig {
    public String appId;
    public String appName;
    public String region;
    public ScrollWheelBase sdkListener;
    public boolean reportEnabled;
    public String serverUrl;
    public DefaultLabelFormatter appChannel;
    public List excludedActivities = null;
    public boolean encryptEnabled = true;
    public boolean debugEnabled;
    public boolean autoTrackEnabled;
    public String backupUrl;
    public String userAgent;
}
