/*
 * Shows a two-column grid of flowers for a month. getViewRoot builds the binding. initView sets up
 * the toolbar and the RecyclerView, then observes the view model's flowerData before loadMonth
 * launches the first pullFlowerList request. The companion offers a start helper and a check of
 * whether two timestamps share a year and month.
 */
package com.pellenor.manager.charging.flower

import adapters.FunctionObserver
import android.view.View
import android.view.ViewStub
import androidx.activity.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.g
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.R
import com.product.base.ui.AppToolBar
import databinding.ActivityCalendarBinding
import flowerui.BaseFlowerActivity
import app.flower.CreationExtrasSupplier
import app.flower.FlowerCalendarAdapter
import app.flower.FlowerItemDecoration
import app.flower.FlowerSpanSizeLookup
import app.flower.FlowerViewModel
import app.flower.pullFlowerList
import java.util.Calendar
import kotlinx.coroutines.launch

class FlowerHistoryActivity : BaseFlowerActivity(1) {
	companion object {

		@JvmStatic
		fun start(context: android.content.Context) {
			context.startActivity(android.content.Intent(context, FlowerHistoryActivity::class.java))
		}

		/**
		 * Reuses one Calendar in the default time zone. Both year and month must match, so 31
		 * January and 1 February of one year give false, and March of two different years also
		 * gives false.
		 */
		@JvmStatic
		fun isSameMonth(ctx: FlowerHistoryActivity, day: Long, day2: Long): Boolean {
			val cal = Calendar.getInstance()
			cal.timeInMillis = day
			val d1Year = cal.get(Calendar.YEAR)
			val d1Month = cal.get(Calendar.MONTH)
			cal.timeInMillis = day2
			val d2Year = cal.get(Calendar.YEAR)
			val d2Month = cal.get(Calendar.MONTH)
			return d1Year == d2Year && d1Month == d2Month
		}
	}

	lateinit var binding: ActivityCalendarBinding
	var selectedTime: Long = 0
	var monthIndex: Int = 0
	/**
	 * Becomes true at the start of initView, before the toolbar, list and observer are set up.
	 */
	var viewReady = false
	var stubView: View? = null

	val viewModel: FlowerViewModel by ViewModelLazy(
		FlowerViewModel::class,
		q_2(this, 7),
		q_2(this, 6),
		CreationExtrasSupplier(this, 1)
	)

	/**
	 * Uses the same pattern as the other screens: id tracks the last lookup, so the exception
	 * names the first missing one of the toolbar, stub and list.
	 */
	override fun getViewRoot(): View {
		val view = layoutInflater.inflate(R.layout.activity_calendar, null, false)
		var id = R.id.ai_toolbar
		val toolbar = ViewBindings.findChildViewById(view, id) as AppToolBar?
		if (toolbar != null) {
			id = R.id.fail_layout_stub
			val stub = ViewBindings.findChildViewById(view, id) as ViewStub?
			if (stub != null) {
				id = R.id.rv
				val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
				if (recyclerView != null) {
					val inflated = ActivityCalendarBinding(view as ConstraintLayout, toolbar, stub, recyclerView, 0)
					binding = inflated
					return inflated.root
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun initView() {
		super.initView()
		viewReady = true

		(binding.aiToolbar as AppToolBar).run {
			adjustStatusBarHeight()
			setTitle(R.string.cnllgx_app_flower_clandar)
		}

		(binding.rv as RecyclerView).run {
			context
			// The grid has two spans per row; FlowerSpanSizeLookup decides how many of the two
			// each item occupies.
			layoutManager = GridLayoutManager(context, 2).also {
				it.spanSizeLookup = FlowerSpanSizeLookup(this@FlowerHistoryActivity)
			}
			adapter = FlowerCalendarAdapter()
			addItemDecoration(FlowerItemDecoration(this))
			addOnScrollListener(l_2(1, this@FlowerHistoryActivity))
		}

		// The observer is registered before loadMonth, so it is already attached when the first
		// request is launched.
		viewModel.flowerData().observe(this, FunctionObserver(2, g(5, this)))
		loadMonth()
	}

	fun loadMonth() {
		// 0 means no month has been picked yet; any value already set is kept as it is.
		if (selectedTime == 0L) {
			selectedTime = System.currentTimeMillis()
		}

		viewModel.viewModelScope.launch { pullFlowerList(viewModel, selectedTime, true) }
	}
}
