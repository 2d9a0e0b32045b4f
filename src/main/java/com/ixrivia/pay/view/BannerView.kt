/*
 * Shows a paged banner with a row of indicator bars and optional auto-play. Callers hand setProxy
 * a FillProxy and a data list. It rebuilds the indicators, installs a BannerAdapter on the
 * ViewPager and starts a runnable that reposts itself to advance one page every playInterval
 * milliseconds. A page-change listener keeps index and the selected indicator in step with the
 * pager, and pauses auto-play while the user drags.
 */
package com.ixrivia.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.databinding.LayoutBannerViewBinding
import com.ixrivia.pay.utils.UiUtils

@Suppress("unused")
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	ConstraintLayout(context, attrs) {
	
	var autoPlay: Boolean = true
	var playInterval: Int = 3000
	
	private val binding: LayoutBannerViewBinding
	
	/**
	 * This is the position auto-play advances from. It is set to -1 before a new adapter starts,
	 * so that the first tick lands on page 0.
	 */
	private var index: Int = -1
	/**
	 * This is true only between a user drag and the next idle state, so only a drag reschedules
	 * auto-play when scrolling settles.
	 */
	private var manualDraging = false
	
	private var checkedIndicatorView: View? = null
	private var bannerAdapter: BannerAdapter<*, *>? = null
	
	init {
		binding = LayoutBannerViewBinding.inflate(LayoutInflater.from(getContext()), this)
		initView()
	}
	
	/**
	 * Each run moves one page forward and wraps with a modulo: with 3 items and index 2, it goes
	 * to 3 % 3 = 0. It stops reposting itself when there is no adapter, the adapter is empty, or
	 * autoPlay is false.
	 */
	private val autoPlayTask: Runnable = object : Runnable {
		override fun run() {
			val adapter = bannerAdapter
			if (adapter == null || adapter.count == 0) {
				return
			}
			if (!autoPlay) {
				return
			}
			index += 1
			binding.viewPager.setCurrentItem(index % bannerAdapter!!.count)
			postDelayed(this, playInterval.toLong())
		}
	}
	
	private fun initView() {
		binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			
			}
			
			// The index is resynced to the real position here, so it does not keep growing past
			// count across ticks.
			override fun onPageSelected(position: Int) {
				index = position
				checkedIndicatorView?.isSelected = false
				checkedIndicatorView = binding.indicatorGroup.getChildAt(position)
				checkedIndicatorView?.isSelected = true
			}
			
			// A drag cancels the pending tick, and the tick is reposted one full interval after
			// the pager comes to rest.
			override fun onPageScrollStateChanged(state: Int) {
				when (state) {
					ViewPager.SCROLL_STATE_DRAGGING -> {
						manualDraging = true
						removeCallbacks(autoPlayTask)
					}
					
					ViewPager.SCROLL_STATE_IDLE -> {
						if (manualDraging) {
							postDelayed(autoPlayTask, playInterval.toLong())
							manualDraging = false
						}
					}
					
					else -> {}
				}
			}
		})
	}
	
	private fun startPlay() {
		// Removing the task first leaves at most one pending copy when setProxy is called again.
		removeCallbacks(autoPlayTask)
		if (!autoPlay) {
			return
		}
		post(autoPlayTask)
	}
	
	/**
	 * Builds one 16x3 dp indicator per item with 5.5 dp side margins, then selects the first one.
	 */
	private fun updateIndicatorView(count: Int) {
		binding.indicatorGroup.removeAllViews()
		
		for (i in 0 until count) {
			val imageView = ImageView(context).apply {
				id = i
			}
			val layoutParams = LinearLayout.LayoutParams(
				UiUtils.dip2px(context, 16f),
				UiUtils.dip2px(context, 3f)
			).apply {
				setMargins(UiUtils.dip2px(context, 5.5f), topMargin, UiUtils.dip2px(context, 5.5f), bottomMargin)
			}
			
			imageView.layoutParams = layoutParams
			imageView.setImageResource(AppResourceIds.drawable.cnllgx_pay_indicator_selector)
			imageView.adjustViewBounds = true
			binding.indicatorGroup.addView(imageView)
		}
		
		// The old reference points to a removed child, so it is cleared first. With zero items,
		// getChildAt returns null and nothing is selected.
		checkedIndicatorView?.isSelected = false
		checkedIndicatorView = binding.indicatorGroup.getChildAt(0)
		checkedIndicatorView?.isSelected = true
	}
	
	fun setIndicatorViewHeight(height: Int) {
		binding.indicatorGroup.layoutParams?.height = height
	}
	
	/**
	 * Builds each page on demand by asking the proxy for a view, and destroyItem removes it from
	 * the pager again.
	 */
	class BannerAdapter<DisplayView : View, Data>(
		private val proxy: FillProxy<DisplayView, Data>,
		private val dataList: List<Data>
	) : PagerAdapter() {
		
		override fun getCount(): Int {
			return dataList.size
		}
		
		/**
		 * The page view itself serves as the key object returned by instantiateItem.
		 */
		override fun isViewFromObject(view: View, any: Any): Boolean {
			return view == any
		}
		
		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val v = proxy.fill(dataList[position % dataList.size])
			container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			return v
		}
		
		override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
			container.removeView(any as View)
		}
	}
	
	/**
	 * Turns one data item into the view shown for its page.
	 */
	interface FillProxy<DisplayView : View, Data> {
		fun fill(data: Data): DisplayView
	}
	
	fun <DisplayView : View, Data> setProxy(proxy: FillProxy<DisplayView, Data>, dataList: List<Data>) {
		updateIndicatorView(dataList.size)
		bannerAdapter = BannerAdapter(proxy, dataList)
		binding.viewPager.adapter = bannerAdapter
		// This pairs with the immediate post in startPlay: the first tick increments index to 0.
		index = -1
		startPlay()
	}
}
