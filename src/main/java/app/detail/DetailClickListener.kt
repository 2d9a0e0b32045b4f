/*
 * One click listener class serves several buttons on the detail screen, and kind picks the action.
 * Kind 0 finishes the activity. Kind 1 logs a report event and starts rendering the screenshot.
 * Any other kind shows a cancel toast, hides the capture panel and shows the loading view again.
 */
package app.detail

import android.view.View
import android.widget.Toast
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.detail.DetailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.report.stats.ReporterData
import androidx.lifecycle.lifecycleScope

/**
 * 分享流量详情界面.
 */
class DetailClickListener(
    val view: DetailView,
    val kind: Int, // 0:返回按钮点击 1:生成截图 2:关闭分享弹窗
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // back call
                view.activity.finish()
            }
            1 -> { // 生成详情截图
                com.bumptech.glide.c_2.y(
                    ReporterData("detail_data_page", "detail_download"),
                    "click",
                    2
                )

                // The coroutine is bound to the activity's lifecycle, so rendering stops if the
                // activity is destroyed.
                view.activity.lifecycleScope
                    .launch(Dispatchers.Main) {
                        // Runs on Main: the rows are measured and drawn into bitmaps, which only
                        // the main thread may do with views.
                        RenderDetailCoroutine(view).run()
                    }

            }
            else -> {
                Toast.makeText(view.activity, R.string.cnllgx_app_cancel_share,
                    Toast.LENGTH_SHORT).show()

                // This undoes LoadDetailCoroutine's state. INVISIBLE keeps the panel's layout
                // space, while GONE would not.
                view.binding.capture.root.visibility = View.INVISIBLE
                view.binding.loading.visibility = View.VISIBLE
            }

        }
    }
}
