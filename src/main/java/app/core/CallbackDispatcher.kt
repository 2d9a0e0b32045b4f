/*
 * Implements several unrelated callback interfaces in one class. The constructor's kind code and
 * the untyped target decide which cast each method makes. The result callbacks retry or report to
 * a BaseConfigLoader when kind is 0, and otherwise forward a Boolean to a LineFillFormatter. The
 * insets, constructor, converter, accessibility and token methods each cast target to the single
 * type they need, and fail with a cast exception when it holds something else. The token callbacks
 * read and clear shared login state in PhoneLoginConfig, and onTokenFailed ends by detaching the
 * auth listener and leaving the login page.
 */
package app.core

import android.app.Activity
import android.view.View
import app.accessibility.ViewCommand
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import loader.BaseConfigLoader
import app.coroutines.CoroutineScopes
import app.coroutines.DispatcherProvider
import app.concurrent.CoroutineUtils
import login.LoginApi
import login.LoginCallback
import app.login.config.PhoneLoginConfig
import app.login.ui.CoroutineErrorHandler
import app.login.ui.CoroutineRunner
import app.login.ui.LogUtil
import app.login.ui.NoteLoginCompanion
import app.login.ui.OneKeyLoginLambda
import app.login.ui.TokenResultHandler
import app.net.BodyConverter
import com.google.gson.internal.reflect.ReflectionHelper
import app.request.RequestConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.internal.ObjectConstructor
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects which behaviour an instance serves
 * and [target] holds the object it works on.
 */
class CallbackDispatcher(var kind: Int, var target: Any?) : ResultCallback, OnApplyWindowInsetsListener, ViewCommand,
    com.google.android.material.button.a_2, ObjectConstructor<Any?>, TokenResultListener, BodyConverter {

    /**
     * Stores the toggle group as target under kind 4; the methods here that switch on kind treat 4
     * like any kind other than 0 or 9.
     */
    constructor(group: MaterialButtonToggleGroup) : this(4, group)

    /**
     * Holds a soft reference to an empty three-element string array.
     */
    constructor() : this(15, SoftReference(arrayOfNulls<String>(3)))

    /**
     * Configures the swipe behaviour: alpha fades between 10% and 60% of the swipe,
     * dismissing from start to end.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this(7, null) {
        // Each value is clamped to the range 0 to 1 before it is set, so 0.1 and 0.6 pass through
        // unchanged.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.swipeDirection = 0
    }

    /**
     * Kind 0 schedules a delayed retry (loadNow false) rather than loading at once. Every other
     * kind forwards false to the formatter, which does nothing when target is null. The data
     * argument is not read.
     */
    override fun onFailure(data: Int) {
        when (this.kind) {
            0 -> (target as BaseConfigLoader).retryLoad(false)

            else -> {
                val callback = target as LineFillFormatter?
                callback?.accept(false)
            }
        }
    }

    /**
     * For kind 0, only a ret of 200 with a data object that handleResponse accepts ends the load.
     * A missing ret (optInt gives 0), any other code, a missing data object or a rejected body all
     * fall through to retryLoad(false). For example, {"ret":200,"data":{"cid":0}} sent to
     * PromotionPlanLoader is rejected and retried.
     */
    override fun onResult(message: JSONObject) {
        when (this.kind) {
            0 -> {
                val ret: Int = message.optInt("ret")
                if (ret == 200) {
                    val data: JSONObject? = message.optJSONObject("data")
                    val success: Boolean = (data != null &&
                            (target as BaseConfigLoader).handleResponse(data))
                    if (success) {
                        return
                    }
                }

                (target as BaseConfigLoader).retryLoad(false)
            }

            else -> {
                // Any other kind reports true to the formatter whatever the message holds.
                val callback = target as LineFillFormatter?
                callback?.accept(true)
            }
        }
    }

    /**
     * Converts the response body and wraps the result in an Optional.
     */
    override fun convert(value: Any?): Any? {
        // value must be a ResponseBody or the cast throws; a null from the wrapped converter
        // becomes an empty Optional rather than null.
        val writer = value as ResponseBody
        return java.util.Optional.ofNullable((target as BodyConverter).convert(writer))
    }

    /**
     * Keeps the app bar's last insets in sync and redraws when they change.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        // Insets are only remembered while the bar fits system windows; otherwise null is stored,
        // so toggling fitsSystemWindows by itself counts as a change.
        val newInsets: WindowInsetsCompat? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Objects.equals accepts null on either side. Equal insets skip the redraw flag and the
        // layout request, so repeated identical dispatches do no extra work.
        if (!Objects.equals(appBar.lastInsets, newInsets)) {
            appBar.lastInsets = newInsets
            // Drawing stays enabled only when a status bar foreground exists and the top inset is
            // positive; for example, a topInset of 0 sets willNotDraw to true.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The incoming insets are returned unconsumed, so later listeners and children still
        // receive them.
        return insets
    }

    /**
     * Creates a new instance through the no-argument constructor.
     */
    override fun construct(): Any? {
        // Each reflective failure is rethrown unchecked. For InvocationTargetException the cause
        // is passed on, so the trace shows the exception thrown inside the constructor rather than
        // the reflection wrapper.
        return try {
            (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) + "' with no args",
                    e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) + "' with no args",
                    e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
            )
        }
    }

    /**
     * Dismisses the loading dialog and hides the loading state first, then reports the failure,
     * and only then resets isSdkInitialized and leaves the auth page.
     */
    override fun onTokenFailed(ret: String) {
        LogUtil.error("PhoneLoginHelper", "onTokenFailed：$ret")
        val loginHelper: PhoneLoginHelper = PhoneLoginHelper

        loginHelper.mLoadDialogCallback
        PhoneLoginConfig.loginCallback?.dismiss()
        PhoneLoginConfig.loginCallback = null

        PhoneLoginConfig.authHelper?.hideLoginLoading()

        try {
            // A parse failure, or an exception thrown by a callback, lands in the catch below.
            // That catch still opens the SMS page before the shared cleanup at the end runs.
            val tokenRet: TokenRet? = TokenRet.fromJson(ret)
            // Code 700000 takes the branch that only reports onUserClose and opens no SMS page.
            // Any other code, or a null TokenRet, is handled as a failure, with "-2" as the
            // fallback code.
            if ("700000" != tokenRet?.code) {
                // onTokenSuccess sets isSdkInitialized true on code 600001. So this reports
                // onLoginFail once the page has been shown, and onOneKeyLoginPageFail if it never
                // was.
                if (PhoneLoginConfig.isSdkInitialized) {
                    val plCallback: LoginCallback? = loginHelper.mPlCallback
                    if (plCallback != null) {
                        plCallback.onLoginFail(
                                "one_key_login",
                                tokenRet?.code ?: "-2",
                                tokenRet?.code ?: "-2",
                                tokenRet?.msg ?: ""
                        )
                    }
                } else {
                    val plCallback: LoginCallback? = loginHelper.mPlCallback
                    if (plCallback != null) {
                        plCallback.onOneKeyLoginPageFail(
                                tokenRet?.code ?: "-2",
                                tokenRet?.msg ?: ""
                        )
                    }
                }

                // Fall back to the SMS login page
                NoteLoginCompanion.launch(PlNoteLoginActivity.Companion, target as Activity?, 4)
            } else {
                val plCallback: LoginCallback? = loginHelper.mPlCallback
                if (plCallback != null) {
                    plCallback.onUserClose("one_key_login")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.error("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            NoteLoginCompanion.launch(PlNoteLoginActivity.Companion, target as Activity?, 4)
        }
        // Runs on every path, so the next attempt starts from the not-shown state and this
        // listener receives no further token events.
        PhoneLoginConfig.isSdkInitialized = false

        PhoneLoginConfig.authHelper?.quitLoginPage()

        PhoneLoginConfig.authHelper?.setAuthListener(null)
    }

    /**
     * Unlike onTokenFailed, this neither resets isSdkInitialized nor quits the page. A 600001
     * event only marks the page as shown and keeps the listener attached for the later token
     * event.
     */
    override fun onTokenSuccess(ret: String) {
        val loginHelper: PhoneLoginHelper = PhoneLoginHelper

        loginHelper.mLoadDialogCallback
        PhoneLoginConfig.loginCallback?.dismiss()
        PhoneLoginConfig.loginCallback = null

        try {
            // The !! turns a null parse result into an exception, which the catch handles by
            // opening the SMS page.
            val tokenRet: TokenRet = TokenRet.fromJson(ret)!!
            if ("600001" == tokenRet.code) {
                // 一键登录页面唤起成功
                loginHelper.mPlCallback?.onOneKeyLoginPageShow()
                LogUtil.debug("唤起授权页成功：$ret")
                PhoneLoginConfig.isSdkInitialized = true
            }
            if ("600000" == tokenRet.code) {
                LogUtil.debug("获取token成功")
                // The token is stored in PhoneLoginConfig first, and the request bean then reads
                // it back from there.
                PhoneLoginConfig.pendingToken = tokenRet.token

                //登录（调取登录接口进行登录）
                val quickLoginRequestBean: OneKeyLoginRequestBean = OneKeyLoginRequestBean()
                quickLoginRequestBean.accessToken = PhoneLoginConfig.pendingToken
                val api: LoginApi? = loginHelper.mRetrofit?.create(LoginApi::class.java)
                // With no Retrofit instance the login request is skipped without notice, yet the
                // listener is still detached below.
                if (api != null) {
                    val activity = target as Activity
                    val scope = CoroutineScopes.newDefaultScope()
                    val mainDispatcher = DispatcherProvider.main
                    val request = RequestConfig(28, 0)
                    request.block = OneKeyLoginLambda(api, quickLoginRequestBean, null)
                    request.onResult = TokenResultHandler(activity)
                    request.onError = androidx.fragment.app.g(15, activity)
                    // The block, result handler and error handler are all set on the request
                    // before launch, and CoroutineErrorHandler receives that same request object.
                    CoroutineUtils.launch(
                            scope,
                            CoroutineErrorHandler(request),
                            0,
                            CoroutineRunner(mainDispatcher, request, null),
                            2
                    )
                }

                // The token value is masked in the log.
                LogUtil.info("PhoneLoginHelper", "token = ***")
                PhoneLoginConfig.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            LogUtil.error("PhoneLoginHelper", "onTokenSuccess catch Exception" + e.message)
            e.printStackTrace()
            NoteLoginCompanion.launch(PlNoteLoginActivity.Companion, target as Activity?, 4)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 9 returns the wrapped field's description; every other kind uses the default
            // object string.
            9 -> (target as Field).toString()

            else -> super.toString()
        }
    }

    /**
     * Accessibility dismiss action: slides the view out towards the swipe direction and hides it.
     */
    override fun dismissView(child: View): Boolean {
        return if ((target as SwipeDismissBehavior<*>).canSwipeDismissView(child)) {
            // Right-to-left layout flips the direction. Direction 0 in RTL, or direction 1 in LTR,
            // moves the view left by its width; every other case, including other direction
            // values, moves it right.
            val reverse = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = (target as SwipeDismissBehavior<*>).swipeDirection
            val offsetView = if ((direction == 0 && reverse) ||
                (direction == 1 && !reverse)
            ) {
                -child.width
            } else {
                child.width
            }
            child.offsetLeftAndRight(offsetView)
            child.alpha = 0f
            (target as SwipeDismissBehavior<*>).listener?.onDismiss(child)
            true
        } else {
            // Returns false when the behaviour refuses the view, leaving the view untouched.
            false
        }
    }
}
