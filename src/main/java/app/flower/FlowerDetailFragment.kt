/*
 * Shows one flower's details, taken from the Parcelable stored under "detail" in the fragment
 * arguments. createContentView inflates the layout and fills CompressBinding, requiring every view
 * id. onContentReady then fills it, so the binding must be assigned before that call, or reading
 * the lateinit field throws UninitializedPropertyAccessException. A non-empty name shows the
 * content group with the text and a Glide-loaded image. Otherwise it shows the blank group with
 * the whole hours left until the next local midnight.
 */
package app.flower

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import com.product.base.ui.FontTextView
import databinding.CompressBinding
import java.util.Calendar

class FlowerDetailFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * This stays null when there are no arguments or no "detail" entry, and onContentReady then
     * leaves the layout as inflated.
     */
    private var flowerDetail: FlowerDetail? = null
    private lateinit var binding: CompressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            flowerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("detail", FlowerDetail::class.java)
            } else {
                bundle.getParcelable("detail")
            }
        }
    }

    override fun createContentView(): View {
        // Inflating with no parent means the root's layout params are only applied once a caller
        // attaches the view.
        val view = layoutInflater.inflate(R.layout.pm_layout_flower_detail, null, false)
        binding = view.run {
            // The arguments must follow the order of the CompressBinding constructor parameters;
            // swapping two views of the same type still compiles but binds the wrong view.
            CompressBinding(
                this as ConstraintLayout,
                requireChildView<ImageView>(R.id.flower_bg),
                requireChildView<View>(R.id.flower_bg_placeholder),
                requireChildView<ImageView>(R.id.flower_bg_txt),
                requireChildView<Group>(R.id.pm_blank_group),
                requireChildView<Group>(R.id.pm_content_group),
                requireChildView<ImageView>(R.id.pm_icon_advance),
                requireChildView<ImageView>(R.id.pm_icon_avoid),
                requireChildView<ImageView>(R.id.pm_icon_hourglass),
                requireChildView<View>(R.id.pm_split_dash_line),
                requireChildView<View>(R.id.pm_split_line),
                requireChildView<FontTextView>(R.id.pm_txt_advance),
                requireChildView<FontTextView>(R.id.pm_txt_avoid),
                requireChildView<FontTextView>(R.id.pm_txt_blank),
                requireChildView<FontTextView>(R.id.pm_txt_day),
                requireChildView<FontTextView>(R.id.pm_txt_desc),
                requireChildView<FontTextView>(R.id.pm_txt_name),
                requireChildView<FontTextView>(R.id.pm_txt_verb),
                requireChildView<FontTextView>(R.id.pm_txt_ym)
            )
        }
        return view
    }

    override fun onContentReady() {
        val detail = flowerDetail ?: return
        // A null or empty name shows the blank state instead of the content.
        if (detail.name?.isNotEmpty() == true) {
            binding.blankGroup.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
            binding.flowerBg.run {
                // The centred icon shows until the Glide load below replaces it.
                setImageResource(R.drawable.cnllgx_app_pm_icon_flower)
                scaleType = ImageView.ScaleType.CENTER
            }
            binding.flowerBgTxt.visibility = View.GONE

            binding.nameText.text = detail.name
            val calendar = Calendar.getInstance().apply {
                timeInMillis = detail.datetime
            }
            // A calendar on day 5 of month index 2 gives dayText "5" and ymText "<year>/3".
            Pair(
                calendar.get(Calendar.DATE),
                "${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.MONTH) + 1}"
            ).also { pair ->
                binding.dayText.text = pair.first.toString()
                binding.ymText.text = pair.second
            }

            binding.verbText.text = detail.proverb
            // A missing almanac entry leaves both the suitable and avoid texts empty.
            binding.advanceText.text = detail.almanacVo?.suitable ?: ""
            binding.avoidText.text = detail.almanacVo?.avoid ?: ""
            binding.descText.text = detail.desc
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(detail.imageUrl).into(binding.flowerBg)
        } else {
            binding.blankGroup.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.GONE
            binding.flowerBg.run {
                setImageResource(R.drawable.cnllgx_app_pm_flower_head_bg)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            binding.flowerBgTxt.visibility = View.VISIBLE

            val blankTextRes = R.string.cnllgx_app_pm_waiting_update
            // The argument is the whole number of hours until the next local midnight, rounded
            // down by integer division; at 21:30 the 2.5-hour gap shows as 2.
            binding.blankText.text = getString(
                blankTextRes, ((Calendar.getInstance().run {
                    val now = this
                    Calendar.getInstance().apply {
                        // Adding one day and then zeroing the time fields gives the first instant
                        // of tomorrow.
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.let { it.timeInMillis - now.timeInMillis }
                } / 3600_000)).toString()
            )
        }
    }
}

// Looks up a required child view and fails like generated view bindings when it is missing.
private fun <T : View> View.requireChildView(id: Int): T {
    @Suppress("UNCHECKED_CAST")
    return ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
