package app.report

import A3.n_2
import D0.q_2
import D0.t_2
import U.L0_2
import U.v_2
import V0.k_2
import android.net.Uri
import android.util.Log
import android.view.View
import com.google.android.material.textfield.y_2
import f1.d_2
import app.tabs.TabStyleProvider as m_2
import j0.L_2
import media.clock.e_2
import media.clock.l_2
import s1.s_2
import t0.p_2
import z3.b_2

class OaidInitCallback(val level: Int) :
    t_2, s_2, m_2, b_2, y_2, v_2, l_2, e_2 {
    override fun a(context: k_2?): t_2 {
        return this
    }

    override fun accept(t: Any?) {
        (t as p_2).d(level)
    }

    fun createInterceptors(): Array<q_2> {
        return arrayOf(d_2())
    }

    override fun e(enable: Boolean): t_2 {
        return this
    }

    override fun f(
        uri: Uri?,
        params: MutableMap<out String, Any>?
    ): Array<q_2> {
        return createInterceptors()
    }

    override fun invoke(target: Any?) {
        (target as L_2).h(level)
    }

    override fun j(
        v: View,
        insets: L0_2
    ): L0_2 {
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    override fun onGetOaid(oaid: String?) {
        Log.d("FunReportSdk", "获取oaid结束，开始初始化策略。oaid=$oaid")
        n_2.g = oaid
        n_2.a()
    }
}
