package com.pellenor.manager.charging.flower

import adapters.FunctionObserver
import android.text.format.DateUtils
import android.view.View
import android.view.ViewStub
import androidx.activity.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.g
import androidx.fragment.app.j0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.pellenor.manager.charging.R
import com.product.base.ui.AppToolBar
import com.product.base.ui.FontTextView
import databinding.AiActivityFlowerDetailBinding
import flowerui.BaseFlowerActivity
import app.flower.CreationExtrasSupplier
import app.flower.FlowerNavClickListener
import app.flower.FlowerPageAdapter
import app.flower.FlowerPageChangeListener
import app.flower.FlowerViewModel
import app.flower.pullFlowerDetail
import app.report.stats.EventReporterHub
import kotlinx.coroutines.launch

/**
 * Shows one flower per day in a pager, with previous, next, share and calendar controls.
 */
class FlowerDetailActivity : BaseFlowerActivity(0) {

	companion object {
		const val defaultIndex = 0
	}

	lateinit var binding: AiActivityFlowerDetailBinding
	var rootView: View? = null
	var selectedTime: Long = 0
	var currentTime: Long = 0
	var pageIndex = 0
	var daysAgo: Int = 0
	var dataRequested = false
	var isLoading = false

	/**
	 * Lazy, so the same listener instance is registered in initView and unregistered in onDestroy.
	 */
	val pageChangeListener = lazy(j0_2(8, this))

	val viewModel: FlowerViewModel by ViewModelLazy(
		FlowerViewModel::class,
		q_2(this, 5),
		q_2(this, 4),
		CreationExtrasSupplier(this, 0)
	)

	/**
	 * Each view is looked up in order, and id tracks the current lookup, so the exception names
	 * the first missing view.
	 */
	override fun getViewRoot(): View {
		val view = layoutInflater.inflate(R.layout.ai_activity_flower_detail, null, false)
		var id = R.id.fail_layout_stub
		val stub = ViewBindings.findChildViewById(view, id) as ViewStub?
		if (stub != null) {
			id = R.id.pm_btn_next
			val btnNext = ViewBindings.findChildViewById(view, id) as FontTextView?
			if (btnNext != null) {
				id = R.id.pm_btn_pre
				val btnPre = ViewBindings.findChildViewById(view, id) as FontTextView?
				if (btnPre != null) {
					id = R.id.pm_btn_share
					val btnShare = ViewBindings.findChildViewById(view, id) as FontTextView?
					if (btnShare != null) {
						id = R.id.pm_flower_vp
						val pager = ViewBindings.findChildViewById(view, id) as ViewPager2?
						if (pager != null) {
							id = R.id.toolbar
							val toolbar = ViewBindings.findChildViewById(view, id) as AppToolBar?
							if (toolbar != null) {
								val inflated = AiActivityFlowerDetailBinding(
									view as ConstraintLayout, stub, btnNext, btnPre, btnShare, pager, toolbar, 0
								)
								binding = inflated
								return inflated.root
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun initView() {
		super.initView()

		(binding.toolbar as AppToolBar).run {
			adjustStatusBarHeight()
			setBackBtnImage(R.drawable.cnllgx_app_ic_back_white)
			setTitleColor(resources.getColor(R.color.white))
			setTitle(R.string.cnllgx_app_pm_flower)
			setRightButtonImage(R.drawable.cnllgx_app_pm_flower_calendar)
			setRightButtonVisible(true)
			setRightButtonListener(FlowerNavClickListener(this@FlowerDetailActivity, 3))
		}
		(binding.pmBtnPre as FontTextView).setOnClickListener(FlowerNavClickListener(this, 0))
		(binding.pmBtnNext as FontTextView).setOnClickListener(FlowerNavClickListener(this, 1))
		(binding.pmBtnShare as FontTextView).setOnClickListener(FlowerNavClickListener(this, 2))

		(binding.pmFlowerVp as ViewPager2).run {
			// Keeps three pages built on each side of the current one.
			offscreenPageLimit = 3
			adapter = FlowerPageAdapter(this@FlowerDetailActivity)
			registerOnPageChangeCallback(pageChangeListener.value as FlowerPageChangeListener)
		}

		viewModel.flowerData().observe(this, FunctionObserver(1, g(4, this)))

		// The first load reads the selected day from the intent.
		loadDay(true)

		EventReporterHub.report("daily_flower_show")
	}

	/**
	 * isOldDay true takes the start day from the intent; false steps one day further back. This
	 * method only sets isLoading, so later calls return early until it is cleared.
	 */
	fun loadDay(isOldDay: Boolean) {
		if (isLoading) return
		isLoading = true
		if (isOldDay) {
			val intent = intent
			selectedTime = intent.getLongExtra("selected_time", 0)
			// 0 is the default when the extra is absent, so loading starts from now.
			if (selectedTime == 0L) {
				selectedTime = System.currentTimeMillis()
			} else {
				val now = System.currentTimeMillis()
				// Whole days elapsed, truncated. For example, 40 hours ago gives 1.
				val startDay = (now - selectedTime) / DateUtils.DAY_IN_MILLIS
				// Dates more than 15 days back start 15 days after the selected day
				if (startDay > 15) {
					daysAgo = 15
					// 1,296,000,000 ms is 15 × 86,400,000, i.e. 15 days. A day selected 20 days
					// back starts loading from 5 days back.
					selectedTime += 1296000000
				} else {
					daysAgo = startDay.toInt()
					// Within 15 days, loading starts from now, and daysAgo records the offset to
					// the selected day.
					selectedTime = now
				}
			}
		} else {
			// 86,400,000 ms is one day, so each call moves back one day.
			selectedTime -= 86400000
		}

		dataRequested = true
		// The request covers startTime up to selectedTime.
		val startTime = FlowerViewModel.getPreviousMonthTime(selectedTime)
		viewModel.viewModelScope.launch { pullFlowerDetail(viewModel, startTime, selectedTime, false) }
	}

	override fun onDestroy() {
		super.onDestroy()
		(binding.pmFlowerVp as ViewPager2).unregisterOnPageChangeCallback(pageChangeListener.value as FlowerPageChangeListener)
	}
}
