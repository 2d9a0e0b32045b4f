/*
 * One object, parameterised by an integer level, serves several callback roles. As an extractor
 * factory it always yields a single WavExtractor and ignores all configuration. As an event or
 * consumer it forwards level to a DRM event dispatcher or to a player listener. It also zeroes
 * padding on window insets and handles the OAID result for ReportSdk.
 */
package app.report

import app.core.ReportSdk as n_2
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.media3.extractor.text.SubtitleParser.Factory
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.media3.extractor.wav.WavExtractor
import app.tabs.TabStyleProvider as m_2
import androidx.media3.common.Player.Listener
import androidx.media3.common.util.ListenerSet.Event
import androidx.media3.common.util.Consumer as MediaConsumer
import androidx.core.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import z3.b_2

class OaidInitCallback(val level: Int) :
    ExtractorsFactory, Consumer<Any>, m_2, b_2, OnApplyWindowInsetsListener, MediaConsumer<Any>, Event<Any> {
    override fun setSubtitleParserFactory(context: Factory): ExtractorsFactory {
        return this
    }

    /**
     * The cast is unchecked, so any argument other than an EventDispatcher throws
     * ClassCastException.
     */
    override fun accept(t: Any) {
        (t as EventDispatcher).drmSessionAcquired(level)
    }

    override fun createExtractors(): Array<Extractor> {
        return arrayOf(WavExtractor())
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enable: Boolean): ExtractorsFactory {
        return this
    }

    /**
     * The URI and response headers are ignored, so every source gets the same one-extractor array.
     */
    override fun createExtractors(
        uri: Uri,
        params: Map<String, List<String>>
    ): Array<Extractor> {
        return createExtractors()
    }

    override fun invoke(target: Any) {
        (target as Listener).onRepeatModeChanged(level)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Padding is cleared, and the insets are returned unchanged rather than consumed.
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    override fun onGetOaid(oaid: String?) {
        Log.d("FunReportSdk", "获取oaid结束，开始初始化策略。oaid=$oaid")
        // The id, which may be null, is stored before onAppStart is called, so start-up runs with
        // it already set.
        n_2.currentId = oaid
        n_2.onAppStart()
    }
}
