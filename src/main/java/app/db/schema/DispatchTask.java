/*
 * Runs one of several unrelated deferred actions, picked by an integer kind, over three untyped
 * slots whose meaning depends on that kind. Kind 2 runs a Callable and posts a kind 1 task to a
 * Handler, so the consumer receives the result on that Handler's thread. The other kinds deliver a
 * typeface, launch an Intent and signal failure, show a certificate warning dialog, step a header
 * fling by reposting themselves, or attach a view to a frame. Any other kind loads new patch dex
 * files and initialises an anti-fraud implementation chosen and created by reflection.
 */
package app.db.schema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.w_2;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.pool.ValueConsumer;
import app.runner.FontCallback;
import app.utils.PayTask;
import app.util6.BizLogger;
import app.util5.AntiFraudManager;
import app.util5.ReflectHelper;
import web.chrome.CertWarningListener;
import web.chrome.DialogKeyListener;
import com.google.android.material.appbar.HeaderBehaviorAccess;
import frame.FrameHeaderHandler;
import hotfix.HotfixLoader;
import font.FontRequestState;
import util.ViewUtils;

public final class DispatchTask
        implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 6 have their own cases, and every other value,
     * negatives included, falls to the default anti-fraud initialisation.
     */
    public final int kind;
    /**
     * The three slots are cast per kind only inside run(), so wrong types for a kind fail with
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0: the payload carries the callback and extra holds the typeface. A null
                // callback makes this a no-op.
                FontRequestState font = (FontRequestState) payload;
                Typeface typeface = (Typeface) this.extra;
                FontCallback callback = (FontCallback) font.callback;
                if (callback != null) {
                    callback.onTypefaceReady(typeface);
                }
                break;
            }
            case 1: {
                ((ValueConsumer) this.payload).accept(this.extra);
                break;
            }
            case 2: {
                Object result = null;
                try {
                    // A thrown exception is swallowed, so the result stays null and the consumer
                    // is still invoked with null.
                    result = ((Callable<?>) payload).call();
                } catch (Exception ignored) {
                }
                ValueConsumer consumer = (ValueConsumer) this.extra;
                ((Handler) this.target).post(new DispatchTask(this, consumer, result, 1));
                break;
            }
            case 3: {
                try {
                    // Prefers the PayTask's activity. Without one it logs and falls back to the
                    // business context. If that context is also null, nothing is started and
                    // nothing is signalled.
                    if (((PayTask) this.target).activity != null) {
                        ((PayTask) this.target).activity.startActivity((Intent) this.payload);
                    } else {
                        BizLogger.logAction(((PayTask) this.target).bizContext, "biz", "ErrActNull2", "");
                        Context ctx2 = ((PayTask) this.target).bizContext.context;
                        if (ctx2 != null) {
                            ctx2.startActivity((Intent) this.payload);
                        }
                    }
                } catch (Throwable e) {
                    BizLogger.logError(((PayTask) this.target).bizContext, "biz", "ErrActEx2", e);
                    PayTask out = (PayTask) this.target;
                    ViewUtils.recordFailure(out.activity, out.bizContext, "startActivityEx");
                    // The extra slot serves as a monitor. The status is written and notify is
                    // called while holding it, which notify requires, so a thread waiting on the
                    // same object wakes and can read scheme_failed. Only this failure path
                    // notifies.
                    Object lock = this.extra;
                    synchronized (lock) {
                        try {
                            ((PayTask) this.target).resultStatus = "scheme_failed";
                            this.extra.notify();
                        } catch (Throwable th) {
                            BizLogger.logError(((PayTask) this.target).bizContext, "biz", "BSAResultEx", th);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Kind 4 builds a certificate-warning dialog on the payload activity, with a
                // single confirm button whose listener receives this task.
                Activity act = (Activity) payload;
                CertWarningListener listener = new CertWarningListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog dialog = builder.create();
                // Touches outside the dialog do not dismiss it, and key presses are routed to
                // DialogKeyListener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogKeyListener());
                // show() can throw, for example when the activity window is gone. The throwable is
                // caught so run() does not propagate it.
                try {
                    dialog.show();
                } catch (Throwable th) {
                    StringWriter sw = new StringWriter();
                    th.printStackTrace(new PrintWriter(sw));
                    sw.toString();
                }
                break;
            }
            case 5: {
                // Kind 5 steps a fling. While the scroller still has offset to compute, the header
                // offset is set to the scroller's current Y and the task reposts itself for the
                // next animation frame. Once the scroller finishes, onFlingFinished is called and
                // no repost happens. A null child or null scroller ends the loop silently.
                View child = (View) this.extra;
                if (child != null) {
                    Object behavior = this.target;
                    if (HeaderBehaviorAccess.getScroller(behavior) != null) {
                        CoordinatorLayout parent = (CoordinatorLayout) this.payload;
                        if (HeaderBehaviorAccess.getScroller(behavior).computeScrollOffset()) {
                            HeaderBehaviorAccess.setHeaderTopBottomOffset(behavior, parent, child, HeaderBehaviorAccess.getScroller(behavior).getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            AppBarLayout header = (AppBarLayout) child;
                            HeaderBehaviorAccess.onFlingFinished(behavior, parent, header);
                        }
                    }
                }
                break;
            }
            case 6: {
                ((FrameHeaderHandler) this.target).attachView((View) payload, (FrameLayout) this.extra);
                break;
            }
            default: {
                // Default kind: target is the manager, and payload and extra are the two strings
                // later passed to the implementation's init.
                AntiFraudManager af = (AntiFraudManager) this.target;
                try {
                    Class cls;
                    AntiFraudManager.prepare(af);

                    Context ctx = AntiFraudManager.appContext;
                    File hotfixDir = new File(ctx.getFilesDir(), "patch");
                    // list() returns null when the patch directory is missing; that is treated as
                    // an empty directory, so class selection and init still run.
                    String[] files = hotfixDir.list();
                    if (files == null) {
                        files = new String[0];
                    }
                    List<String> hotfixFiles = new ArrayList<>();
                    // Collects patch dex files that are not loaded yet; patchB only when version B is enabled
                    for (String lib : files) {
                        File soFile = new File(hotfixDir, lib);
                        // Non-.dex entries are ignored. Paths already in loadedPaths are skipped,
                        // so a repeated run does not load the same dex twice.
                        if (lib.endsWith(".dex") && !HotfixLoader.loadedPaths.contains(soFile.getAbsolutePath())) {
                            if (!lib.endsWith("patchB.dex") || af.useVersionB) {
                                hotfixFiles.add(soFile.getAbsolutePath());
                            }
                        }
                    }
                    // Loading is skipped when no new dex was found. When it runs, it uses the
                    // application class loader with the app cache directory.
                    if (!hotfixFiles.isEmpty()) {
                        HotfixLoader.loadDexFiles(
                                AntiFraudManager.appContext.getClassLoader(),
                                hotfixFiles,
                                AntiFraudManager.appContext.getCacheDir());
                    }
                    Log.d("AntiFraud", "exist hotfix: " + HotfixLoader.loadedPaths.toString());
                    Log.d("AntiFraud", "hotfix: " + hotfixFiles.toString());
                    Log.d("AntiFraud", "exist hotfix: " + HotfixLoader.loadedPaths.toString());
                    // With version B disabled, A is used without reading any VERSION field.
                    if (!af.useVersionB) {
                        cls = Class.forName("com.verify.antifraud_A.AntiFraudInternal");
                    } else {
                        int localVersion = -1;
                        int hotfixVersion = -1;
                        try {
                            Class<?> cls2 = Class.forName("com.verify.antifraud_A.AntiFraudInternal");
                            Object value;
                            try {
                                Field field;
                                try {
                                    // Looks for a public VERSION field first, including inherited
                                    // ones. Failing that, it walks declared fields up the
                                    // superclass chain and makes the match accessible. Running out
                                    // of superclasses throws w_2.
                                    field = cls2.getField("VERSION");
                                } catch (NoSuchFieldException e) {
                                    Class<?> tmp = cls2;
                                    while (true) {
                                        try {
                                            field = (Field) ReflectHelper.makeAccessible(tmp.getDeclaredField("VERSION"));
                                            break;
                                        } catch (NoSuchFieldException e2) {
                                            tmp = tmp.getSuperclass();
                                            if (tmp == null) {
                                                throw new w_2(e, 6);
                                            }
                                        }
                                    }
                                }
                                // The class object is passed as receiver, so this read succeeds
                                // only for a static field. The value must be a String, and a
                                // non-numeric one makes Integer.valueOf throw into the enclosing
                                // catch.
                                value = field.get(cls2);
                            } catch (Exception e3) {
                                throw new w_2(cls2.getClass().getName(), e3, 6);
                            }
                            localVersion = Integer.valueOf((String) value);
                            // Version B is only read once version A is known
                            try {
                                Class<?> cls3 = Class.forName("com.verify.antifraud_B.AntiFraudInternal");
                                Object value2;
                                try {
                                    Field field2;
                                    try {
                                        field2 = cls3.getField("VERSION");
                                    } catch (NoSuchFieldException e4) {
                                        Class<?> tmp2 = cls3;
                                        while (true) {
                                            try {
                                                field2 = (Field) ReflectHelper.makeAccessible(tmp2.getDeclaredField("VERSION"));
                                                break;
                                            } catch (NoSuchFieldException e5) {
                                                tmp2 = tmp2.getSuperclass();
                                                if (tmp2 == null) {
                                                    throw new w_2(e4, 6);
                                                }
                                            }
                                        }
                                    }
                                    value2 = field2.get(cls3);
                                } catch (Exception e6) {
                                    throw new w_2(cls3.getClass().getName(), e6, 6);
                                }
                                hotfixVersion = Integer.valueOf((String) value2);
                            } catch (Throwable e7) {
                                // If B's version cannot be read, hotfixVersion stays -1 and A is
                                // kept.
                                Log.e("AntiFraud", "failed to get version:", e7);
                            }
                        } catch (Throwable e8) {
                            // Any failure reading A resets it to -1. B is then never read, so both
                            // stay -1 and A is selected.
                            localVersion = -1;
                            Log.e("AntiFraud", "failed to get version:", e8);
                        }
                        Log.d("AntiFraud", "AntiFraud versions: A=" + localVersion + ", B=" + hotfixVersion);
                        // B is chosen only when strictly newer. A=12, B=13 selects B, while A=12
                        // with B=12 or B=-1 selects A.
                        if (hotfixVersion > localVersion) {
                            // This Class.forName sits outside the version try blocks, so a missing
                            // class goes to the outer catch and skips instance creation.
                            cls = Class.forName("com.verify.antifraud_B.AntiFraudInternal");
                        } else {
                            cls = Class.forName("com.verify.antifraud_A.AntiFraudInternal");
                        }
                    }
                    AntiFraudManager.internalClass = cls;
                    // The chosen class is published on the manager first. Then get_instance is
                    // invoked on it through ReflectHelper, the result is stored as the shared
                    // instance, and init is called with the app context and the two strings.
                    Object instance = new ReflectHelper(cls).call("get_instance").target;
                    AntiFraudManager.instance = instance;
                    new ReflectHelper(instance).call("init", AntiFraudManager.appContext, (String) this.payload, (String) this.extra);
                } catch (Throwable e9) {
                    Log.e("AntiFraud", "initInternal error", e9);
                }
                // This is set after the catch, so initDone becomes true whether initialisation
                // succeeded or failed. It marks that an attempt finished, not that the instance is
                // usable.
                af.initDone = true;
                break;
            }
        }
    }
}
