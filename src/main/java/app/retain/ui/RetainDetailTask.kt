/*
 * Runs one deferred job picked by kind. Kind 0 applies a stop-retain choice, kind 1 starts a
 * runner and refreshes a panel, 2 builds a month picker, 3 inflates and checks the scan layout,
 * and any other kind re-enables a text view with retry text. For kind 0 the job deletes rows
 * through pooled Room statements, prunes MediaLoader.mediaCache to match, refreshes the adapter
 * and resets the bottom area. owner and payload are untyped, so each kind casts them itself.
 */
package app.retain.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.VideoGroups as PageScanLayoutBinding
import app.database.AppDatabaseHolder
import androidx.room.RoomDatabase
import app.dialogs.MonthFormatter
import app.dialogs.RetainStopMode as StopMode
import app.dialogs.TimePickerDialog
import app.media.query.MediaLoader
import app.picker22.NumberPicker
import app.picker22.TimePickerBuilder
import app.database2.SharedSqliteStatement as StatementPool
import app.cleanup.similar.SimilarAlbumAdapter as TaskPanel
import app.cleanup.similar.MediaGroupHolder as TaskRunner
import app.util5.AppUtils
import com.callaren.phonelogin.R as PhoneLoginR
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.widget.PointScanView
import com.zalneren.cleanup.widget.ScanProgressBarView
import java.time.LocalDateTime
import java.time.LocalTime

class RetainDetailTask(
   private val kind: Int,
   private val owner: Any?,
   private val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0, 1 -> {
            runDetail()
            Unit
        }
        // Returns null rather than throwing when the picker cannot be built.
        2 -> buildPicker(owner as Context, payload as TimePickerDialog)
        3 -> inflateScan(owner as Context, payload as ScanProgressBarView)
        else -> {
            val view = owner as AppCompatTextView
            val frag = payload as PlVerifyInputFrag
            view.isEnabled = true
            // A null retryTextRes falls back to the phone-code text resource.
            view.text = frag.getString(frag.retryTextRes ?: PhoneLoginR.string.str_pl_et_phone_code_text)
            Unit
        }
    }

    private fun runDetail() {
        // Any kind other than 0 only forwards to the task objects
        if (kind != 0) {
            (owner as TaskRunner).start()
            (payload as TaskPanel).refresh()
            return
        }
        // Modes other than STOP_ALL_RETAIN and STOP_SEL_RETAIN skip both deletion branches but
        // still run the dialog and layout reset at the end.
        val mode = owner as StopMode
        val view = payload as RetainDetailView
        if (mode == StopMode.STOP_ALL_RETAIN) {
            RetainDetailActivity.notifyOnFinish = true
            AppDatabaseHolder.get().runDeleteQuery()
            // Empties the shared cache the adapter reads, so the redraw shows no groups.
            MediaLoader.mediaCache.clear()
            view.retainHelper?.notifyDataSetChanged()
        } else if (mode == StopMode.STOP_SEL_RETAIN) {
            val galleries = MediaLoader.mediaCache
            // Explicit iterators let groups and media be removed mid-loop through remove();
            // removing through the list itself would throw ConcurrentModificationException.
            val iterator = galleries.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                // A fully selected group is deleted with one statement keyed by groupId instead of
                // row by row, and its media loop is skipped.
                if (entity.allSelected) {
                    val dao = AppDatabaseHolder.get()
                    val database = dao.database as RoomDatabase
                    // Room's assertNotMainThread throws on the main thread unless the database
                    // allows main-thread queries, so this job must run off it.
                    database.assertNotMainThread()
                    // The statement is borrowed from a pool and returned in the outer finally,
                    // even if the transaction throws.
                    val statement = (dao.savePicAdapter as StatementPool).acquire()
                    statement.bindLong(1, entity.groupId.toLong())
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        (dao.savePicAdapter as StatementPool).release(statement)
                    }
                    iterator.remove()
                    continue
                }
                val medias = entity.medias
                val mediaIter = medias.iterator()
                while (mediaIter.hasNext()) {
                    val media = mediaIter.next()
                    val mediaEntity = media as SavePicEntity
                    if (mediaEntity.isSelected()) {
                        val dao = AppDatabaseHolder.get()
                        val group = mediaEntity.getGroup()
                        val uri = mediaEntity.getUri()
                        val size = mediaEntity.getSize()
                        val database = dao.database as RoomDatabase
                        database.assertNotMainThread()
                        val statement = (dao.videoAdapter as StatementPool).acquire()
                        // Each selected item is matched on group, uri and size, bound as arguments
                        // 1 to 3.
                        statement.bindLong(1, group.toLong())
                        statement.bindString(2, uri)
                        statement.bindLong(3, size.toLong())
                        try {
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            (dao.videoAdapter as StatementPool).release(statement)
                        }
                        // Only selected items leave the group; a partly selected group stays in
                        // the cache with the rest of its items.
                        mediaIter.remove()
                    }
                }
            }
            view.retainHelper?.notifyDataSetChanged()
        }
        val view2 = payload as RetainDetailView
        view2.confirmDialog?.dismiss()
        RetainDetailActivity.notifyOnFinish = true
        val binding = view2.viewBinding
        // 8 is View.GONE, which hides the bottom area; the list's bottom padding then becomes
        // 12dp.
        binding.bottomArea.visibility = 8
        val rv = binding.recyclerView
        rv.setPadding(rv.paddingLeft, rv.paddingTop, rv.paddingRight, AppUtils.dipToIntPx(12))
        // 0 is View.VISIBLE: the empty box shows only when no groups remain, for example after
        // STOP_ALL_RETAIN has cleared the cache.
        binding.emptyBox.visibility = if (MediaLoader.mediaCache.isEmpty()) 0 else 8
    }

    private fun buildPicker(context: Context, dialog: TimePickerDialog): NumberPicker? {
        return try {
            val builder = TimePickerBuilder(context, dialog)
            builder.showLabels = false
            builder.decorator = null
            val now = LocalDateTime.now()
            val nowMillis = com.bumptech.glide.f_2.w(now)
            builder.endMillis = nowMillis
            // 2000-01-01 00:00 at UTC+8
            builder.startMillis = if (nowMillis >= 946656000000L) 946656000000L else nowMillis
            // A selectedTime of zero or less means none was chosen, so the picker opens at the
            // current time.
            val selected = if (dialog.selectedTime <= 0L) {
                com.bumptech.glide.f_2.w(LocalDateTime.now())
            } else {
                val time1 = com.bumptech.glide.f_2.v(dialog.selectedTime)
                // A stored time is snapped to the first day of its month at 00:00; for example,
                // the 17th at 15:30 becomes the 1st at 00:00.
                com.bumptech.glide.f_2.w(LocalDateTime.of(time1.withDayOfMonth(1).toLocalDate(), LocalTime.MIN))
            }
            builder.selectedMillis = selected
            builder.labelFormatter = MonthFormatter()
            builder.build()
        } catch (e: Exception) {
            null
        }
    }

    private fun inflateScan(context: Context, view: ScanProgressBarView): Any {
        val inflater = LayoutInflater.from(context)
        val view1 = inflater.inflate(R.layout.page_scan_layout, view, false)
        // missingId tracks the ID being checked, so the exception names the first required child
        // that is absent.
        var missingId = R.id.pointScan
        val pointScan = ViewBindings.findChildViewById(view1, missingId) as PointScanView?
        if (pointScan != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view1, missingId) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.rlScan
                if (ViewBindings.findChildViewById(view1, missingId) as RelativeLayout? != null) {
                    missingId = R.id.tvScanInfo
                    if (ViewBindings.findChildViewById(view1, missingId) as AppCompatTextView? != null) {
                        // Only pointScan and progressBar go into the binding; rlScan and
                        // tvScanInfo are only required to exist, and the root must be a
                        // ConstraintLayout.
                        return PageScanLayoutBinding(view1 as ConstraintLayout, pointScan, progressBar)
                    }
                }
            }
        }

        val resourceName = view1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
