/*
 * Bottom-anchored dialog that lists sort options plus an optional month range, and hands the
 * chosen option to onSortSelected. The option list is built once in init, with an order that
 * depends on mode. The adapter shares that list, so the selected flags on its items are what OK
 * reads. startTime and endTime use -1 for "not set". onStart redraws the range views from those
 * fields, so applySortBean can preset them before the dialog is shown.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.login.ui.ResourceUtils
import app.picker.MultiTypeAdapter
import base.BaseActivity
import binding.SortDialogBinding
import com.zalneren.cleanup.R
import app.log.AppLog
import sort.SortType
import sort.SortType.SORT_LARGER
import sort.SortType.SORT_LATEST
import sort.SortType.SORT_OLDEST
import sort.SortType.SORT_SMALL
import storage.media.SortOption
import utils.onClick
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class SortDialog(
    context: BaseActivity,
    typeEnum: SortType,
    mode: Int = defaultMode,
    val onSortSelected: ((SortOption) -> Unit)?
) : SafeDialog(context) {


    /**
     * Inflated on first use. Any method that touches views, including show/reset calls before
     * onCreate, triggers the inflation.
     */
    val binding: SortDialogBinding by lazy { SortDialogBinding.inflate(layoutInflater) }

    /**
     * Shared with the adapter. Types are distinct within each mode, so matching by type leaves at
     * most one item selected.
     */
    val sortItems = arrayListOf<SortOption>()

    private var adapter: MultiTypeAdapter? = null

    /**
     * Epoch milliseconds of the chosen start month. Only values above zero count as set; -1 means
     * no lower bound.
     */
    var startTime: Long = -1

    /**
     * Epoch milliseconds of the last instant of the chosen end month, or -1 when unset.
     */
    var endTime: Long = -1

    /**
     * The default mode lists newest, oldest and larger. Any other mode puts larger and smaller
     * first, then newest and oldest. If typeEnum is not among the listed types, nothing starts
     * selected.
     */
    init {
        if (mode == defaultMode) {
            sortItems += SortOption(
                SORT_LATEST,
                ResourceUtils.getString(R.string.str_newest_text), typeEnum == SORT_LATEST
            )
            sortItems += SortOption(
                SORT_OLDEST,
                ResourceUtils.getString(R.string.str_oldest_text), typeEnum == SORT_OLDEST
            )
            sortItems += SortOption(
                SORT_LARGER,
                ResourceUtils.getString(R.string.str_large_text), typeEnum == SORT_LARGER
            )
        } else {
            sortItems += SortOption(
                SORT_LARGER,
                ResourceUtils.getString(R.string.str_large_text), typeEnum == SORT_LARGER
            )
            sortItems += SortOption(
                SORT_SMALL,
                ResourceUtils.getString(R.string.str_small_text), typeEnum == SORT_SMALL
            )
            sortItems += SortOption(
                SORT_LATEST,
                ResourceUtils.getString(R.string.str_newest_text), typeEnum == SORT_LATEST
            )
            sortItems += SortOption(
                SORT_OLDEST,
                ResourceUtils.getString(R.string.str_oldest_text), typeEnum == SORT_OLDEST
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Receives the same sortItems list, not a copy of it.
        adapter = MultiTypeAdapter(3, sortItems)

        binding.recycleList.adapter = adapter

        // With no entry selected this only dismisses. With one selected, the chosen range is
        // copied onto that option before the callback, then the dialog closes.
        binding.tvSortOk.setOnClickListener {
            // The first selected item, or null when none is selected. The range is then copied
            // onto it, so the callback gets both the sort type and the range.
            val selectSort = onSelectSort()
            if (selectSort != null) {
                AppLog.d(
                    "SortTypeDialog",
                    "mStartTime:$startTime - mEndTime：$endTime - sortTypeBean=$selectSort"
                )
                selectSort.beginTime = startTime
                selectSort.endTime = endTime
                onSortSelected?.invoke(selectSort); dismiss()
            } else {
                dismiss()
            }
        }

        // An existing start opens the picker on that month, capped at endTime. Otherwise the cap
        // is the current instant. Either way the picked value is converted, stored and displayed.
        binding.flStartTime.onClick { _, _ ->
            if (startTime > 0) {
                MonthYearPickerDialog(
                    context = context,
                    maxMonth = endTime,
                    selectedMonth = startTime
                ) {
                    startTime = com.bumptech.glide.f_2.w(it)
                    showStartTime()
                }.show()
            } else {
                MonthYearPickerDialog(
                    context = context,
                    maxMonth = Instant.now().toEpochMilli(),
                ) {
                    startTime = com.bumptech.glide.f_2.w(it)
                    showStartTime()
                }.show()
            }
        }
        binding.ivStartClearTime.onClick { _, _ ->
            resetStartTimeView()
        }

        // The end picker is floored at startTime so the range cannot be inverted, and it disallows
        // future months. Whatever month is picked is stored as that month's final instant.
        binding.flEndTime.onClick { _, _ ->
            if (endTime > 0) {
                MonthYearPickerDialog(
                    context = context,
                    minMonth = startTime,
                    selectedMonth = endTime,
                    supportsFuture = false
                ) {
                    endTime = toEndOfMonthMillis(it)
                    showEndTime()
                }.show()
            } else {
                MonthYearPickerDialog(
                    context = context,
                    minMonth = startTime,
                    supportsFuture = false
                ) {
                    endTime = toEndOfMonthMillis(it)
                    showEndTime()
                }.show()
            }
        }
        binding.ivEndClearTime.onClick { _, _ ->
            resetEndTimeView()
        }
    }

    /**
     * Runs on every show, so a range set through applySortBean, or one left over from an earlier
     * showing, is redrawn. An unset value falls back to the placeholder views.
     */
    override fun onStart() {
        super.onStart()
        if (startTime > 0) {
            showStartTime()
        } else {
            resetStartTimeView()
        }
        if (endTime > 0) {
            showEndTime()
        } else {
            resetEndTimeView()
        }
    }

    fun showStartTime() {
        binding.ivStartClearTime.visibility = VISIBLE
        binding.tvStartTimeInfo.visibility = INVISIBLE
        binding.llStartTimeDetail.visibility = VISIBLE
        // Renders the month in the device's default zone, with a fixed pattern and locale.
        binding.tvStartTime.text = Instant.ofEpochMilli(startTime)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MM月yyyy年", Locale.CHINA))
    }

    fun showEndTime() {
        binding.ivEndClearTime.visibility = VISIBLE
        binding.tvEndTimeInfo.visibility = INVISIBLE
        binding.llEndTimeDetail.visibility = VISIBLE
        binding.tvEndTime.text = Instant.ofEpochMilli(endTime)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MM月yyyy年", Locale.CHINA))
    }

    fun resetStartTimeView() {
        // Clearing sets -1, so OK then passes an unbounded start on to the selected option.
        startTime = -1
        binding.ivStartClearTime.visibility = GONE
        binding.tvStartTimeInfo.visibility = VISIBLE
        binding.llStartTimeDetail.visibility = INVISIBLE
    }

    fun resetEndTimeView() {
        endTime = -1
        binding.ivEndClearTime.visibility = GONE
        binding.tvEndTimeInfo.visibility = VISIBLE
        binding.llEndTimeDetail.visibility = INVISIBLE
    }

    private fun onSelectSort(): SortOption? {
        return sortItems.firstOrNull { it.selected }
    }

    /**
     * Copies the incoming range and reselects the item whose type matches. The adapter is
     * refreshed only if onCreate has already created it. Before that, the list change alone is
     * enough, because the adapter is built from this list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applySortBean(sortTypeBean: SortOption) {
        startTime = sortTypeBean.beginTime
        endTime = sortTypeBean.endTime
        AppLog.d("SortTypeDialog","mStartTime:$startTime - mEndTime:$endTime")
        val type = sortTypeBean.type
        sortItems.forEach {
            it.selected = it.type == type
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Mode that shows only the three date/size options. Any other value selects the
         * four-option layout.
         */
        const val defaultMode: Int = 0

        /**
         * End of the month of time, for a range picked in the dialog.
         */
        fun monthEndTime(dialog: SortDialog, time: LocalDateTime): Long = toEndOfMonthMillis(time)

        // Last moment of the given date's month, in epoch milliseconds.
        private fun toEndOfMonthMillis(time: LocalDateTime): Long {
            // Moves to the month's last day with LocalTime.MAX. For a February in a leap year,
            // that gives day 29 at 23:59:59.999999999.
            val endOfMonth = LocalDateTime.of(
                time.withDayOfMonth(time.toLocalDate().lengthOfMonth()).toLocalDate(),
                LocalTime.MAX
            )
            return com.bumptech.glide.f_2.w(endOfMonth)
        }
    }


}
