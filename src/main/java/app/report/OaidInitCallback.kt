package app.report

import app.core.ReportSdk as n_2
import androidx.media3.extractor.Extractor as q_2
import androidx.media3.extractor.ExtractorsFactory as t_2
import androidx.core.view.WindowInsetsCompat as L0_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import androidx.media3.extractor.text.SubtitleParser.Factory as k_2
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.media3.extractor.wav.WavExtractor as d_2
import app.tabs.TabStyleProvider as m_2
import androidx.media3.common.Player.Listener as L_2
import androidx.media3.common.util.ListenerSet.Event as e_2
import androidx.media3.common.util.Consumer as l_2
import androidx.core.util.Consumer as s_2
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as p_2
import z3.b_2

class OaidInitCallback(val level: Int) :
    t_2, s_2<Any>, m_2, b_2, v_2, l_2<Any>, e_2<Any> {
    override fun setSubtitleParserFactory(context: k_2): t_2 {
        return this
    }

    override fun accept(t: Any) {
        (t as p_2).drmSessionAcquired(level)
    }

    override fun createExtractors(): Array<q_2> {
        return arrayOf(d_2())
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enable: Boolean): t_2 {
        return this
    }

    override fun createExtractors(
        uri: Uri,
        params: Map<String, List<String>>
    ): Array<q_2> {
        return createExtractors()
    }

    override fun invoke(target: Any) {
        (target as L_2).onRepeatModeChanged(level)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: L0_2
    ): L0_2 {
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    override fun onGetOaid(oaid: String?) {
        Log.d("FunReportSdk", "获取oaid结束，开始初始化策略。oaid=$oaid")
        n_2.currentId = oaid
        n_2.onAppStart()
    }
}
