package app.login.ui2

import android.view.View
import app.login.ui.ClickSpan
import com.callaren.phonelogin.login.HwLoginFrag
import kotlin.jvm.internal.Ref

class AgreementClickListener(e: Int, val fragment: HwLoginFrag, val ref: Ref.ObjectRef<*>, val text: String, val kind: Int) : ClickSpan(e) {
    override fun onClick(view: View) {
        when (kind) {
            // kind 0 opens privacy, others the protocol. A null or non-String element throws,
            // which is swallowed.
            0 -> try { fragment.clickPrivacy(ref.element as String, text) } catch (e: Exception) {}
            else -> try { fragment.clickProtocol(ref.element as String, text) } catch (e: Exception) {}
        }
    }
}
