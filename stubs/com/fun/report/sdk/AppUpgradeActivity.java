// Stand-in for the fun report SDK's AppUpgradeActivity (not served): a plain Activity.
package com.fun.report.sdk;

import android.app.Activity;

public class AppUpgradeActivity extends Activity {
}
