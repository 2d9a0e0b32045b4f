/*
 * Finds near-duplicate screenshots in a fixed image list and records the results in
 * PhotoQueryHelper's shared counters and lists. Images are split by groupByTime, and each
 * multi-image group is subdivided with ImageRatioComparator(0). Each subgroup is turned into pixel
 * arrays, taken from a cached file when a stored record matches and otherwise from a thumbnail
 * loaded with size argument 128. groupSimilarImages then sends lone images to failedPaths and
 * similar sets to deletedPaths. Refresh events and database writes follow each group, and a
 * closing pair of events ends the run, also when the input is empty.
 */
package app.media.query

import android.content.ContentResolver
import app.coroutines.AppUtils
import app.database.AppDatabaseHolder
import org.greenrobot.eventbus.EventBus
import app.log.AppLog
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.entity.PicEntity
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 处理截图：分组查找相似截图，发送刷新事件并保存数据库
 */
class ScreenshotDealJob(
    private val resolver: ContentResolver,
    private val images: List<ImageMedia>
) {
    /**
     * Runs synchronously on the caller's thread; coroutineScope is used only for
     * AppUtils.ensureActive checks, once per day group and once per image.
     */
    fun run(coroutineScope: CoroutineScope) {
        // Every unqualified counter and list below (totalVideos, processedVideos, failedPaths,
        // deletedPaths) belongs to PhotoQueryHelper, so results accumulate there instead of being
        // returned.
        PhotoQueryHelper.apply {
            totalVideos = images.size
            AppLog.e("QueryPhotoDataHelper", "dealScreenShotPhotos count = ${images.size}")
            // With no images, the same closing events 11 and 10 as a finished run are posted, and
            // nothing is processed.
            if (totalVideos == 0) {
                EventBus.getDefault().post(MediaRefreshEvent(11))
                EventBus.getDefault().post(MediaRefreshEvent(10))
                return
            }

            val groupedByTime = groupByTime(images)
            // groupSizeMap is keyed by each group's position in groupedByTime; a missing index
            // reads as 0 and takes the multi-image branch.
            val groupSizeMap = countGroupSizes(groupedByTime)


            val picEntityUpdates = mutableListOf<PicEntity>()
            groupedByTime.forEachIndexed { groupIndex, dayGroup ->
                AppUtils.ensureActive(coroutineScope.coroutineContext)
                // The update list is shared across groups and cleared here, so each group's
                // insertAll holds only the records created for that group.
                picEntityUpdates.clear()

                val currentGroupSize = groupSizeMap[groupIndex] ?: 0
                // A group of exactly one image has no partner to compare with, so it goes straight
                // to failedPaths and counts as processed without a database query.
                if (currentGroupSize == 1) {
                    failedPaths.add(groupedByTime[groupIndex][0])
                    processedVideos++
                } else {
                    val querydbStartTime = System.currentTimeMillis()
                    // Type argument 1 here matches the 1 given to buildPicEntity below;
                    // SimilarPhotoQueryJob uses 0 for both.
                    val audioEntities = queryPhotosOnDay(dayGroup, 1)
                    val audioMap = buildUriSizeMap(audioEntities)
                    AppLog.e("QueryPhotoDataHelper", "screenshot querydb size ${audioEntities.size} deltaTime = ${System.currentTimeMillis() - querydbStartTime} group = $groupIndex")

                    val reverse = HashMap<IntArray, ImageMedia>()
                    val similarArray = ArrayList<IntArray>()

                    // Subgroups are compared separately: reverse and similarArray are cleared for
                    // each one, so images from different subgroups never land in one similar set.
                    val groupedByMoment = MediaUtils.groupImagesBySimilarity(dayGroup, ImageRatioComparator(0))
                    for (currentGroup in groupedByMoment) {
                        reverse.clear()
                        similarArray.clear()

                        for (image in currentGroup) {
                            AppUtils.ensureActive(coroutineScope.coroutineContext)
                            // Stored records are matched on uri concatenated with size, so an
                            // image whose size differs from the stored one misses its record and
                            // gets a fresh thumbnail.
                            val mediaKey = "${image.uri}${image.size}"
                            var audioEntity: PicEntity? = null
                            // Cached pixels are used only when a record matches and its data file
                            // exists with nonzero length; every other case yields null.
                            val pixels: IntArray? = if (audioMap.containsKey(mediaKey)) {
                                audioEntity = audioMap[mediaKey]!!
                                val file = File(audioEntity!!.data)
                                if (file.exists() && file.length() > 0) {
                                    MediaUtils.parseIntArray(MediaUtils.readTextFile(audioEntity!!.data))
                                } else {
                                    null
                                }
                            } else {
                                null
                            }

                            var pixels1: IntArray? = pixels
                            if (pixels1 == null) {
                                pixels1 = ImageSimilarity.getScaledPixels(loadThumbnail(resolver, image, 128))
                            } else {
                                audioEntity!!.state = 1
                            }

                            // An image without pixels from either source stays out of reverse and
                            // similarArray, so it joins no set and is not counted until
                            // processedVideos is reset at the end.
                            if (pixels1 == null) {
                                AppLog.e("QueryPhotoDataHelper", "dealScreenShotPhotos pixels = null")
                                continue
                            }
                            // IntArray keys hash by identity, so lookups in reverse work only
                            // because groupSimilarImages hands back these same array objects.
                            reverse[pixels1] = image
                            similarArray.add(pixels1)

                            // Pixels are rewritten to a new cache file named by display name plus
                            // current time even when they came from the cache.
                            val path = MediaUtils.cacheFilePath("${image.displayName}${System.currentTimeMillis()}")
                            MediaUtils.writeTextFile(path, MediaUtils.intArrayToString(pixels1))
                            // New records go to picEntityUpdates for insertAll; matched records
                            // are changed in place inside audioEntities, which insertAllSaved
                            // writes later.
                            if (audioEntity == null) {
                                val picEntity = buildPicEntity(image, 1, 0L, path)
                                picEntityUpdates.add(picEntity)
                            } else {
                                audioEntity.data = path
                                audioEntity.state = 1
                            }
                        }

                        val groups = ImageSimilarity.groupSimilarImages(similarArray, 30.0)

                        for (group in groups) {
                            if (group.size <= 1) {
                                val image = reverse[group[0]]
                                if (image != null) {
                                    failedPaths.add(image)
                                    processedVideos++
                                }
                            } else {
                                // Every array in a set came from reverse, so the !! lookup holds;
                                // selectBestInGroup runs on the set before it is stored in
                                // deletedPaths.
                                val similarGroup: MutableList<MediaInfo> = group.mapTo(ArrayList()) { reverse[it]!! }
                                MediaUtils.selectBestInGroup(similarGroup)
                                deletedPaths.add(similarGroup)
                                processedVideos += similarGroup.size
                            }
                        }
                    }

                    // Events 4 and 3 are posted after every multi-image group, before its database
                    // writes.
                    EventBus.getDefault().post(MediaRefreshEvent(4))
                    EventBus.getDefault().post(MediaRefreshEvent(3))
                    val updatedbStartTime = System.currentTimeMillis()
                    // All queried records are saved back, including those whose state and data
                    // were changed above.
                    AppDatabaseHolder.getInstance().insertAllSaved(audioEntities)
                    AppLog.e("QueryPhotoDataHelper", "screenshot updatedb size = ${audioEntities.size} deltaTime = ${System.currentTimeMillis() - updatedbStartTime}")
                    if (picEntityUpdates.isNotEmpty()) {
                        val insertdbStartTime = System.currentTimeMillis()
                        AppDatabaseHolder.getInstance().insertAll(picEntityUpdates)
                        AppLog.e("QueryPhotoDataHelper", "screenshot insertdb size = ${picEntityUpdates.size} deltaTime = ${System.currentTimeMillis() - insertdbStartTime}")
                    }
                }
            }

            // similarCount only feeds the log: sets of 3 and 2 in deletedPaths give 5.
            var similarCount = 0
            deletedPaths.forEach { group ->
                similarCount += group.size
            }

            AppLog.e("QueryPhotoDataHelper", "screenshot similar photo = $similarCount")
            AppLog.e("QueryPhotoDataHelper", "screenshot other photo = ${failedPaths.size}")


            // Forcing processedVideos to totalVideos covers skipped images: with 10 images and one
            // lacking pixels the count stops at 9 and becomes 10 here.
            processedVideos = totalVideos

            EventBus.getDefault().post(MediaRefreshEvent(11))
            EventBus.getDefault().post(MediaRefreshEvent(10))
        }
    }
}
