// Stand-in for the fun report SDK's AppStatusActivity (not served): a plain Activity.
package com.fun.report.sdk;

import android.app.Activity;

public class AppStatusActivity extends Activity {
}
