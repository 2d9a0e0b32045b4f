/*
 * Routes debug-screen button taps by a fixed action id to test screens, dialogs, a database round
 * trip or the media picker. Each listener holds the DebugView, whose activity serves as the
 * context, and the id chosen when the listener was built, so one class serves every button. Ids
 * without their own case, such as 11, open the media detail screen with
 * PhotoQueryHelper.similarGroups.
 */
package app.debugtools

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.database.AppDatabaseHolder
import sort.SortType
import app.dialogs.ConfirmDialog2
import app.dialogs.RetainDialog
import app.dialogs.RetainStopMode
import app.dialogs.SortDialog
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache as VideoGroups
import app.picker.PickerState
import com.media.picker.PickerConfig
import com.media.picker.bean.MediaInfo
import com.media.picker.ui.MediaPickerActivity
import com.zalneren.cleanup.business.debug.DebugMediaAdapterActivity
import com.zalneren.cleanup.business.debug.DebugView
import com.zalneren.cleanup.business.debug.PointScanActivity
import com.zalneren.cleanup.business.debug.ToolbarDemoActivity
import com.zalneren.cleanup.business.detail.MediaDetailActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.feedback.FeedbackActivity
import com.zalneren.cleanup.business.guide.GuideActivity
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.db.entity.SavePicSummary
import androidx.room.RoomSQLiteQuery
import app.dbquery.DbUtils as QueryUtils
import storage.media.MediaCategory as GroupType
import storage.media.MediaGroup

class DebugClickListener(val debugView: DebugView, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId){
            0 -> ToolbarDemoActivity.start(debugView.activity)
            1 -> GuideActivity.start(debugView.activity, 6)
            2 -> {
                // Builds five MediaGroup entries with indices 0 to 4. Indices 2 and 3 are filled
                // from VideoGroups.pathList and passed 6, the rest from
                // PhotoQueryHelper.similarGroups and passed 7, and every copied entity is stamped
                // with its group index.
                val groups = ArrayList<MediaGroup>()

                for (i in 0 until 5) {
                    val savePics = ArrayList<SavePicEntity>()
                    if (i == 2 || i == 3) {
                        for (item in VideoGroups.pathList) {
                            val savePic = SavePicEntity()
                            savePic.size = item.size.toInt()
                            savePic.uri = item.uri.toString()
                            savePic.time = item.addDate
                            savePic.group = i

                            savePics.add(savePic)
                        }

                        groups.add(MediaGroup(i, 6, savePics))
                    } else {

                        for (item in PhotoQueryHelper.similarGroups) {
                            val savePic = SavePicEntity()
                            savePic.size = item.size.toInt()
                            savePic.uri = item.uri.toString()
                            savePic.time = item.addDate
                            savePic.group = i

                            savePics.add(savePic)
                        }

                        groups.add(MediaGroup(i, 7, savePics))
                    }
                }

                // The whole list goes to the retain detail screen; if both sources are empty, that
                // screen still receives five groups with no entities.
                RetainDetailActivity.start(debugView.activity, groups, 1)
            }
            3 -> GuideActivity.start(debugView.activity, 5)
            4 -> {
                val context = debugView.activity
                context.startActivity(Intent(context, PointScanActivity::class.java), null)
            }
            5 -> FeedbackActivity.start(debugView.activity)
            6 -> RetainDialog(debugView.activity, RetainStopMode.START_RETAIN).show()
            7 -> ConfirmDialog2(debugView.activity, null).show()
            8 -> SortDialog(debugView.activity, SortType.SORT_LATEST, 0, null).show()
            9 -> {
                val savePics = ArrayList<SavePicEntity>()

                // Inserts three rows with uris save0, save1 and save2, each with size 1024 and the
                // current time.
                for (i in 0 until 3) {
                    val entity = SavePicEntity()
                    entity.uri = "save${i}"
                    entity.size = 1024
                    entity.time = System.currentTimeMillis()

                    savePics.add(entity)
                }

                AppDatabaseHolder.mediaDao().insertSavePics(savePics)

                // Read the saved pictures back as one summary row per group
                val dao = AppDatabaseHolder.mediaDao()
                // The SQL has no placeholders, hence zero bind arguments; grouping by p_group
                // yields one row per distinct group together with that group's row count.
                val statement = RoomSQLiteQuery.acquire(
                        "select count(p_group), p_group, p_uri, type from t_save_data group by p_group order by time desc", 0)
                val db = dao.db
                // Room's check throws if a suspending transaction is active on this thread, so it
                // runs before the blocking query.
                db.assertNotSuspendingTransaction()
                val cursor = QueryUtils.query(db, statement)
                try {
                    // Column positions follow the select list: count, group, uri, type.
                    val summaries = ArrayList<SavePicSummary>(cursor.count)
                    while (cursor.moveToNext()) {
                        val summary = SavePicSummary()
                        summary.count = cursor.getInt(0)
                        summary.group = cursor.getInt(1)
                        summary.uri = cursor.getString(2)
                        summary.type = cursor.getInt(3)

                        summaries.add(summary)
                    }
                } finally {
                    // This runs even if reading a row throws, so the cursor is always closed and
                    // the pooled statement is always released.
                    cursor.close()
                    statement.release()
                }
            }
            10 -> {
                val callback = LazyMonitorFactory(debugView)

                val context = debugView.activity
                val selected = ArrayList<MediaInfo>()

                // Picker state is filled before the activity starts, so the picker finds this
                // callback and an empty preselection. Clearing first drops any selection left from
                // an earlier run.
                PickerState.callback = callback
                PickerState.selected.clear()
                PickerState.selected.addAll(selected)

                if (context != null) {
                    // Single selection, three columns, no camera entry
                    val config = PickerConfig()
                    config.spanCount = 3
                    config.maxSelectCount = 1
                    config.showCamera = false

                    val intent = Intent(context, MediaPickerActivity::class.java)
                    val bundle = Bundle()
                    // The picker reads its settings from the config key of the extras.
                    bundle.putParcelable("config", config)
                    intent.putExtras(bundle)
                    context.startActivity(intent, null)
                }
            }
            12 -> debugView.activity.startActivity(Intent(debugView.activity, DebugMediaAdapterActivity::class.java))
            else -> MediaDetailActivity.start(debugView.activity, GroupType.SIMILAR_SCREENSHOT, PhotoQueryHelper.similarGroups, 2)
        }
    }
}
