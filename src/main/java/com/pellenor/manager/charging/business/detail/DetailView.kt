/*
 * Builds and fills the traffic detail screen for one app. createBinding inflates
 * activity_traffic_detail, looks up each required child view by id, including the views of the
 * included share layout, and stores the resulting binding in viewBind. onCreate then reads
 * viewBind, so createBinding has to run first. onCreate takes its data from DetailActivity's
 * companion fields and loads the icon with Glide into an ImageTarget. It also fills the name and
 * total text, gives the recycler view a layout manager and a DetailAdapter, and finally starts
 * launchTrafficLoad with the activity's lifecycleScope.
 */
package com.pellenor.manager.charging.business.detail

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.detail.DateRangeGetter
import app.detail.DetailAdapter
import app.detail.DetailClickListener
import app.detail.ImageTarget
import app.detail.launchTrafficLoad
import app.utils.CommonUtils
import app.report.stats.ReporterData
import binding.ActivityTrafficDetailBinding
import binding.AppTrafficItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.StatusBar
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.viewbinding.ViewBinding
import app.concurrent.CoroutineUtils

class DetailView: ActivityView() {

    /**
     * Set only at the end of a successful createBinding; reading it earlier, directly or through
     * binding, throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: ActivityTrafficDetailBinding
    var uri: Uri? = null
    /**
     * Returns the same instance as viewBind, so it has the same requirement that createBinding has
     * already succeeded.
     */
    val binding: ActivityTrafficDetailBinding
        get() = viewBind
    /**
     * Each lazy runs its DateRangeGetter function at most once, on the first read of value, and
     * then caches the result; in the default lazy mode that first computation is synchronized
     * across threads.
     */
    val lazyFirst = lazy(DateRangeGetter.startGetter)
    val lazySecond = lazy(DateRangeGetter.endGetter)

    /**
     * Every step below reads viewBind. DetailActivity.trafficInfo must already be assigned,
     * otherwise the lateinit read throws before any text or icon is set.
     */
    override fun onCreate(owner: LifecycleOwner) {
        c_2.y(ReporterData("page", "page_data_detail"), "show", 2)
        // Both buttons use the same listener class; the second argument, 0 for back and 1 for
        // save, is the only thing that tells them apart.
        viewBind.ivBack.setOnClickListener(DetailClickListener(this, 0))
        viewBind.ivSave.setOnClickListener(DetailClickListener(this, 1))
        val appInfo = DetailActivity.appInfo
        val trafficInfo = DetailActivity.trafficInfo
        // getDimensionPixelOffset converts the dp_70 dimension to whole pixels and drops any
        // fraction. Passing the value as both override arguments asks Glide for a square result of
        // that size.
        val assistiveSize = activity.resources.getDimensionPixelOffset(R.dimen.dp_70)
        val host = activity
        // Glide.with(activity) ties the request to that activity's lifecycle, so the request is
        // paused and cleared along with the screen.
        val requestManager = Glide.with(host)
        // Each apply merges in only the options it sets, so the second call adds the
        // rounded-corner transform without undoing the AUTOMATIC disk cache strategy.
        // RoundedCorners takes its radius of 37 in raw pixels, so unlike the requested size it
        // does not scale with screen density.
        val iconRequest = requestManager.`as`(Drawable::class.java)
            .load(trafficInfo.icon)
            .apply((RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) as RequestOptions))
            .apply((RequestOptions().transform(RoundedCorners(37)) as RequestOptions))
            .override(assistiveSize, assistiveSize) as RequestBuilder<Drawable>
        // The load starts here, and its result is delivered to the ImageTarget instead of going
        // straight into an ImageView.
        iconRequest.into(ImageTarget(1, this) as Target<Drawable>)
        (viewBind.txName as AppCompatTextView).setText(trafficInfo.name)
        (viewBind.txTotal as AppCompatTextView).setText(CommonUtils.formatBytes(trafficInfo.total))
        val detailAdapter = DetailAdapter()
        val recyclerView = viewBind.rv as RecyclerView
        // A RecyclerView lays out nothing without a layout manager; this one uses the default
        // vertical orientation.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = detailAdapter
        // Started last, after the recycler view already has its layout manager and adapter. The
        // coroutine is given the activity's lifecycleScope rather than a scope of its own.
        CoroutineUtils.launch(activity.lifecycleScope, null, 0, { launchTrafficLoad(this@DetailView) }, 3)
    }

    /**
     * Each required view is looked up in turn, with one nested null check per view. The first
     * missing view ends the method with a NullPointerException that names its id through
     * getResourceName, for example "<package>:id/iv_back" when iv_back is absent. The root is
     * inflated with no parent, so its own layout_ attributes are not applied.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val inflate = inflater.inflate(R.layout.activity_traffic_detail, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.gr_detail
        // The Group gr_detail is checked first. missingId is reassigned just before each lookup,
        // so whichever step fails, it still holds that id when control falls through to a throw.
        val dialog = ViewBindings.findChildViewById(inflate, missingId) as Group?
        if (dialog != null) {
            missingId = R.id.iv_app_ic
            val appCompatImageView = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
            if (appCompatImageView != null) {
                missingId = R.id.iv_back
                val appCompatImageView2 = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                if (appCompatImageView2 != null) {
                    missingId = R.id.iv_save
                    val view = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
                    if (view != null) {
                        missingId = R.id.layout_share
                        // The share layout is fetched as a plain View and later cast to
                        // ConstraintLayout, so a different root type there throws
                        // ClassCastException instead of the missing-view error.
                        val layoutShare = ViewBindings.findChildViewById<View>(inflate, missingId)
                        if (layoutShare != null) {
                            // Views of the included share layout
                            var shareMissingId = R.id.bottom
                            // Share views are searched only within layoutShare. Failures are
                            // tracked in the separate shareMissingId, so the error names the
                            // included layout's id, e.g. tv_cancel, resolved through layoutShare's
                            // resources.
                            val linearLayout = ViewBindings.findChildViewById(layoutShare, shareMissingId) as LinearLayout?
                            if (linearLayout != null) {
                                shareMissingId = R.id.im
                                val imageView = ViewBindings.findChildViewById(layoutShare, shareMissingId) as ImageView?
                                if (imageView != null) {
                                    shareMissingId = R.id.save
                                    val appCompatTextView =
                                        ViewBindings.findChildViewById(layoutShare, shareMissingId) as AppCompatTextView?
                                    if (appCompatTextView != null) {
                                        shareMissingId = R.id.share
                                        val appCompatTextView2 =
                                            ViewBindings.findChildViewById(layoutShare, shareMissingId) as AppCompatTextView?
                                        if (appCompatTextView2 != null) {
                                            shareMissingId = R.id.tv_cancel
                                            val appCompatTextView3 =
                                                ViewBindings.findChildViewById(layoutShare, shareMissingId) as AppCompatTextView?
                                            if (appCompatTextView3 != null) {
                                                shareMissingId = R.id.tv_title
                                                val appCompatTextView4 =
                                                    ViewBindings.findChildViewById(layoutShare, shareMissingId) as AppCompatTextView?
                                                if (appCompatTextView4 != null) {
                                                    // The share binding is built as soon as all six
                                                    // views of the included layout have been found,
                                                    // before the remaining outer lookups run.
                                                    val shareBinding: AppTrafficItemBinding =
                                                        AppTrafficItemBinding(
                                                            layoutShare as ConstraintLayout,
                                                            linearLayout,
                                                            imageView,
                                                            appCompatTextView,
                                                            appCompatTextView2,
                                                            appCompatTextView3,
                                                            appCompatTextView4,
                                                            4
                                                        )
                                                    missingId = R.id.line
                                                    // The line view only has to exist; it is not kept
                                                    // and is not passed to the binding.
                                                    if (ViewBindings.findChildViewById<View>(inflate, missingId) != null) {
                                                        missingId = R.id.rv
                                                        val recyclerView =
                                                            ViewBindings.findChildViewById(inflate, missingId) as RecyclerView?
                                                        if (recyclerView != null) {
                                                            missingId = R.id.status_view
                                                            val statusBar =
                                                                ViewBindings.findChildViewById(inflate, missingId) as StatusBar?
                                                            if (statusBar != null) {
                                                                missingId = R.id.top_area
                                                                val layout = ViewBindings.findChildViewById(inflate, missingId) as ConstraintLayout?
                                                                if (layout != null) {
                                                                    missingId = R.id.tv_about_us_title
                                                                    val appCompatTextView5 =
                                                                        ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                                    if (appCompatTextView5 != null) {
                                                                        missingId = R.id.tv_title
                                                                        val appCompatTextView6 =
                                                                            ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                                        if (appCompatTextView6 != null) {
                                                                            missingId = R.id.tx_name
                                                                            val appCompatTextView7 =
                                                                                ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                                            if (appCompatTextView7 != null) {
                                                                                missingId = R.id.tx_total
                                                                                val appCompatTextView8 =
                                                                                    ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?
                                                                                if (appCompatTextView8 != null) {
                                                                                    // The root must be a ConstraintLayout for this cast;
                                                                                    // if it is not, ClassCastException is thrown even
                                                                                    // though every lookup succeeded.
                                                                                    val detailBinding =
                                                                                        ActivityTrafficDetailBinding(
                                                                                            inflate as ConstraintLayout,
                                                                                            dialog,
                                                                                            appCompatImageView,
                                                                                            appCompatImageView2,
                                                                                            view,
                                                                                            shareBinding,
                                                                                            recyclerView,
                                                                                            statusBar,
                                                                                            layout,
                                                                                            appCompatTextView5,
                                                                                            appCompatTextView6,
                                                                                            appCompatTextView7,
                                                                                            appCompatTextView8
                                                                                        )
                                                                                    // Stored before returning so that onCreate and
                                                                                    // binding can read it; on any failure above,
                                                                                    // viewBind stays unset.
                                                                                    viewBind = detailBinding
                                                                                    return detailBinding
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when any outer lookup from line through
                                                    // tx_total fails after the share binding was built;
                                                    // missingId holds the id of that view.
                                                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any lookup inside the share layout fails; the name is
                            // resolved from layoutShare's resources using shareMissingId.
                            throw NullPointerException("Missing required view with ID: " + layoutShare.resources.getResourceName(shareMissingId))
                        }
                    }
                }
            }
        }
        // Reached when any of the first five lookups, gr_detail through layout_share, fails.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }
}
