/*
 * Span whose click passes ref and text to the fragment handler chosen by kind; e goes only to the
 * ClickSpan superclass, and any handler exception is caught and dropped.
 */
package app.login.ui2

import android.view.View
import app.login.ui.ProtocolSpan as ClickSpan
import com.callaren.phonelogin.login.HwLoginFrag
import kotlin.jvm.internal.Ref

class AgreementClickListener(e: Int, val fragment: HwLoginFrag, val ref: String, val text: String?, val kind: Int) : ClickSpan(e) {
    override fun onClick(view: View) {
        when (kind) {
            // kind 0 opens privacy, others the protocol.
            0 -> try { fragment.clickPrivacy(ref, text) } catch (e: Exception) {}
            else -> try { fragment.clickProtocol(ref, text) } catch (e: Exception) {}
        }
    }
}
