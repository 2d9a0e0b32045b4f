/*
 * Runs a two-page traffic-history screen, opened on page 1; swiping is off, so pages change only
 * through the tabs. createBinding builds the UI, shows the loading dialog and sets a default range
 * from the first of the current month to now. Tapping a time box sets mode and opens a picker. A
 * later page selection calls refreshTabData, which loads that page's history through appFragment
 * or dayFragment, then dismisses the dialog and resets mode to 0.
 */
package com.pellenor.manager.charging.business.assay

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.assay.ui.AppUsageFragment
import app.assay.ui.DayAssayPage
import app.assay.ui.TrafficPagerAdapter
import app.assay.ui.TimePickerClickListener
import app.binding.ActivityDtHistoryBinding
import androidx.viewbinding.ViewBinding
import com.tools.pay.LoadingDialog
import util.clickNoRepeat
import app.log.AppLog2
import app.report.stats.ReporterData
import app.util.AppSettings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.google.android.material.tabs.TabLayoutMediator
import com.evtaza.comm.base.ActivityView
import java.util.Calendar
import kotlinx.coroutines.launch

class DTAssayHistoryActivityView:ActivityView() {
    lateinit var binding: ActivityDtHistoryBinding
    lateinit var dayFragment: DayAssayPage
    lateinit var appFragment: AppUsageFragment

    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long =  0
    // 页面进入原始模式 (0 = initial, non-zero = a date range was picked)
    @JvmField var mode = 0

    var dateRange: Pair<Long, Long> = Pair<Long,Long>(0,0)

    /**
     * Built on first use in createBinding, so activity must be ready by then; this one dialog is
     * shown and dismissed on every refresh.
     */
    internal val loadingDialog = lazy {
        LoadingDialog(activity)
    }



    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = ActivityDtHistoryBinding.inflate(inflater)

        AppLog2.d("TAG", "Query History Page Clicked")
        c_2.y(ReporterData("page", "page_data_history"), "show", 2)
        loadingDialog.value.show()
        initDate()

        with(binding) {
            toolbar.setBackVisible(true)
            toolbar.setTitle(R.string.cnllgx_app_data_traffic_history)
            content.isUserInputEnabled = false
            content.offscreenPageLimit = 2 // 预加载相邻2页
            content.adapter = TrafficPagerAdapter(this@DTAssayHistoryActivityView, activity)
            categorySelector.tabRippleColor = null
            TabLayoutMediator(categorySelector, content) { tab, position ->
                tab.setText(TrafficConstant.TITLE[position])
            }.attach()
            // Set before the callback is registered, so opening on page 1 does not reach
            // onPageSelected and starts no history load.
            content.setCurrentItem(1)
            content.registerOnPageChangeCallback(pageChangeListener)
            // mode records which box was tapped (1 for start, 2 for end); only a non-zero mode
            // lets refreshTabData load.
            startTimeContainer.clickNoRepeat {
                mode = 1
                TimePickerClickListener(this@DTAssayHistoryActivityView, 0)(it)
            }
            endTimeContainer.clickNoRepeat {
                mode = 2
                TimePickerClickListener(this@DTAssayHistoryActivityView, 1)(it)
            }
        }
        return binding
    }

    private fun initDate() {
        // Example: at 14:30 on the 17th, endTime is that moment and startTime is the 1st of the
        // same month at 00:00:00.000, both in the default time zone.
        val calendar = Calendar.getInstance()
        endTime = calendar.getTimeInMillis()
        binding.endTime.text = AppSettings.formatDate(endTime)
        // 当前月的第一天
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        startTime = calendar.getTimeInMillis()
        binding.startTime.text = AppSettings.formatDate(startTime)
        dateRange = Pair(startTime, endTime)
        // Skipped once AppSettings.hasScanHistroy is set; runs on the activity's lifecycle scope,
        // which is cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            if (AppSettings.hasScanHistroy) {
                return@launch
            }
            TrafficDbHelper.getDefaultDatabase().getDayTrafficDao().load(
                AppSettings.BILL_ONLINE_DAY.dateTimeFormat(), AppSettings.BILL_ONLINE_DAY.today().dateTimeFormat()
            )
        }
    }
    /**
     * Lazy, so the instance registered in createBinding is the same one removed in onDestroy.
     */
    private val pageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabState(binding, position == 1)
                refreshTabData(position)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.content.unregisterOnPageChangeCallback(pageChangeListener)
    }


    fun updateTabState(isDayPage: Boolean) = updateTabState(binding, isDayPage)

    /**
     * Start-time views are selected when isDayPage is true and end-time views when it is false, so
     * exactly one pair is selected.
     */
    private fun updateTabState(binding: ActivityDtHistoryBinding, isDayPage: Boolean) = with(binding) {
        startTimeContainer.isSelected = isDayPage
        startTime.isSelected = isDayPage
        endTime.isSelected = !isDayPage
        endTimeContainer.isSelected = !isDayPage
    }

    fun refreshTabData(position: Int) {
        // With mode 0 nothing happens, so plain tab switches don't reload. Example: after a
        // start-time pick (mode 1), selecting page 0 shows the dialog and loads app history; the
        // callback then dismisses it and sets mode back to 0. The casts throw if the fragment
        // views have other types.
        if (mode != 0) {
            loadingDialog.value.show()
            if (position == 0) {
                (appFragment.fragmentView as DTAssayAppFragmentView).loadHistory {
                    loadingDialog.value.dismiss()
                    updateTabState(binding, true)
                    mode = 0
                }
            } else {
                (dayFragment.fragmentView as DTAssayDayFragmentView).loadHistory {
                    updateTabState(binding, false)
                    loadingDialog.value.dismiss()
                    mode = 0
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshTabData(view: DTAssayHistoryActivityView, position: Int) = view.refreshTabData(position)
    }
}
