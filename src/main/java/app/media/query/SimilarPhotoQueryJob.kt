/*
 * Sorts the images in PhotoQueryHelper.excludedMedia into sets of near-duplicates and single
 * images, storing the results in the helper's shared lists and saving per-image records. Images
 * are split by groupByTime, then subdivided with ImageRatioComparator(1). Each subdivision is
 * reduced to 64-bit hashes, read from stored records or computed from a thumbnail loaded with size
 * argument 64, and hashes whose e_2.p value with each other is under 16 are merged. Each merged
 * set is then compared by pixel arrays through groupSimilarImages at 40.0: similar sets go to
 * pendingVideos after selectBestInGroup, lone images to similarGroups. Refresh events follow each
 * day group and the end of the run, and scannedPaths is appended to similarGroups last.
 */
package app.media.query

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import app.coroutines.AppUtils
import app.database.AppDatabaseHolder
import org.greenrobot.eventbus.EventBus
import app.log.AppLog
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.entity.PicEntity
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * 查找相似照片与其他照片：分组后先按哈希聚合，再按像素比较相似度，
 * 结果保存到 [PhotoQueryHelper] 并写入数据库
 */
class SimilarPhotoQueryJob(
    private val resolver: ContentResolver
) {


    /**
     * Runs synchronously; coroutineScope only supplies the context for AppUtils.ensureActive
     * checks before each day group's query, per image in both stages, and before pixel grouping.
     */
    fun run(coroutineScope: CoroutineScope) {
        PhotoQueryHelper.apply {
            totalPhotos = excludedMedia.size
            AppLog.e("QueryPhotoDataHelper", "dealSimilarAndOtherPhotos count = $totalPhotos")
            // Empty input posts the same 8 and 9 pair that ends a full run.
            if (totalPhotos == 0) {
                EventBus.getDefault().post(MediaRefreshEvent(8))
                EventBus.getDefault().post(MediaRefreshEvent(9))
                return
            }

            val groupedByTime = groupByTime(excludedMedia)
            val groupSizeMap = countGroupSizes(groupedByTime)


            // These buffers live outside the loops and are cleared before each reuse: the update
            // list per day group, the hash maps per subgroup, and the pixel maps per hash set.
            val picEntityUpdates = mutableListOf<PicEntity>()
            val similarMedias = mutableListOf<Long>() // 当前组内各图片的哈希
            val featureMediaMap = HashMap<Long, MutableList<ImageMedia>>() // 哈希 -> 图片
            val pixelMediaMap = HashMap<IntArray, ImageMedia>() // 像素 -> 图片
            val pixelArray = ArrayList<IntArray>() // 待比较的像素

            groupedByTime.forEachIndexed { groupIndex, dayGroup ->
                picEntityUpdates.clear()

                // 组内只有一张图片，直接归入其他照片
                val currentGroupSize = groupSizeMap[groupIndex] ?: 0
                // No hashing or database query is done for a lone image; returning from the lambda
                // moves on to the next day group.
                if (currentGroupSize == 1) {
                    similarGroups.add(groupedByTime[groupIndex][0])
                    processedPhotos++
                    return@forEachIndexed
                }


                // 组内有多张图片，先查询数据库中已有的记录
                val querydbStartTime = System.currentTimeMillis()
                AppUtils.ensureActive(coroutineScope.coroutineContext)
                // Type argument 0 here matches the 0 given to buildPicEntity below;
                // ScreenshotDealJob uses 1 for both.
                val queryPhotos = queryPhotosOnDay(dayGroup, 0)
                val queryPhotosMap = buildUriSizeMap(queryPhotos)
                AppLog.e("QueryPhotoDataHelper", "queryphoto querydb size ${queryPhotos.size} deltaTime = ${System.currentTimeMillis() - querydbStartTime} group = $groupIndex")


                // 组内图片再按比较器细分
                val similarGroupList = MediaUtils.groupImagesBySimilarity(dayGroup, ImageRatioComparator(1))
                // Holds the hash-merged sets of one ImageRatioComparator subgroup; it is cleared
                // at the end of each subgroup iteration.
                val currentPixelsGroupList = ArrayList<ArrayList<ImageMedia>>()

                for (currentSimilarGroup in similarGroupList) {
                    featureMediaMap.clear()
                    similarMedias.clear()

                    for (image in currentSimilarGroup) {
                        // 检查协程是否已被取消
                        AppUtils.ensureActive(coroutineScope.coroutineContext)
                        val mediaUri = "${image.uri}${image.size}"
                        // phash stays 0 if computing it fails, and a computed 0 is treated as
                        // having no hash.
                        var phash: Long = 0

                        // 如果找不到记录，则需要现场计算
                        if (queryPhotosMap.containsKey(mediaUri)) {
                            val photoEntity = queryPhotosMap[mediaUri]!!
                            // A stored record supplies the hash and is marked state 1 before being
                            // saved with queryPhotos.
                            photoEntity.state = 1
                            phash = photoEntity.hash.toLong()
                        } else {
                            val thumbnail = loadThumbnail(resolver, image, 64)

                            // 计算哈希，失败时结果为 0
                            run {
                                try {
                                    if (thumbnail == null) {
                                        throw IOException("invalid image")
                                    }
                                    val width = thumbnail.width
                                    val height = thumbnail.height
                                    if (width == 0 || height == 0) {
                                        throw IOException("invalid image")
                                    }
                                    val matrix = Matrix()
                                    // Scaling by 32/width and 32/height sizes the copy to 32x32
                                    // whatever the thumbnail's size, matching the 32-wide
                                    // getPixels read below.
                                    matrix.postScale(32f / width, 32f / height)
                                    val outBmp = Bitmap.createBitmap(thumbnail, 0, 0, width, height, matrix, false)
                                    thumbnail.recycle()

                                    // The scaled copy is read only if it has not been recycled;
                                    // otherwise phash stays 0.
                                    if (!outBmp.isRecycled) {
                                        val pixel = IntArray(32 * 32)
                                        outBmp.getPixels(pixel, 0, 32, 0, 0, 32, 32)
                                        outBmp.recycle()
                                        for (i in pixel.indices) {
                                            val tmp = pixel[i]
                                            val red = Color.red(tmp)
                                            val green = Color.green(tmp)
                                            val blue = Color.blue(tmp)
                                            // The weights 38, 75 and 15 sum to 128, so shifting
                                            // right by 7 divides by 128 and keeps gray in 0..255;
                                            // white (255,255,255) gives 32640 >> 7 = 255.
                                            val gray = (red * 38 + green * 75 + blue * 15) shr 7
                                            pixel[i] = Color.rgb(gray, gray, gray)
                                        }

                                        val x = com.bumptech.glide.e_2.a(pixel)
                                        var sum = 0.0
                                        // Only the first 64 values returned by e_2.a are averaged
                                        // and compared.
                                        for (i in 0 until 64) sum += x[i]
                                        val avgValue = sum / 64
                                        var bit = 1L
                                        // Bit i of phash is set when value i exceeds the average;
                                        // if only values 0 and 2 do, phash is 5. Bit 63 is the
                                        // sign bit of the Long.
                                        for (i in 0 until 64) {
                                            if (x[i] > avgValue) {
                                                phash = phash or bit
                                            }
                                            bit = bit shl 1
                                        }
                                    }
                                } catch (e: IOException) {
                                    phash = 0L
                                }
                            }


                            // 上述结果为0，跳过
                            if (phash != 0L) {
                                val picEntity = buildPicEntity(image, 0, phash, "")
                                picEntityUpdates.add(picEntity)
                                // The new record is also put into queryPhotosMap under uri plus
                                // size, so the pixel stage's lookup finds it; the same object sits
                                // in picEntityUpdates, so its later data change is inserted too.
                                queryPhotosMap[picEntity.uri + picEntity.size] = picEntity
                            } else {
                                continue
                            }
                        }

                        // 合并哈希分组
                        if (featureMediaMap[phash] == null) {
                            featureMediaMap[phash] = ArrayList()
                        }
                        // featureMediaMap keeps every image per hash, while similarMedias may list
                        // the same hash more than once.
                        featureMediaMap[phash]!!.add(image)
                        similarMedias.add(phash)
                    }


                    // 哈希的分组：组内任意两个哈希的汉明距离都小于 16
                    val similarHashs = ArrayList<ArrayList<Long>>()
                    val visitedHashs = HashSet<Long>()
                    // Greedy grouping in list order: each unvisited hash seeds a set, and a later
                    // hash joins only if its e_2.p value is under 16 against the seed and every
                    // member. With A-B at 10, B-C at 10 and A-C at 20, A and B form a set and C
                    // starts its own.
                    for (hash in similarMedias) {
                        if (visitedHashs.contains(hash)) {
                            continue
                        }
                        val hashGroup = ArrayList<Long>()
                        hashGroup.add(hash)
                        visitedHashs.add(hash)
                        for (otherHash in similarMedias) {
                            if (hash != otherHash && !visitedHashs.contains(otherHash)
                                && com.bumptech.glide.e_2.p(hash, otherHash) < 16
                                && hashGroup.all { com.bumptech.glide.e_2.p(it, otherHash) < 16 }
                            ) {
                                hashGroup.add(otherHash)
                                visitedHashs.add(otherHash)
                            }
                        }
                        similarHashs.add(hashGroup)
                    }
                    for (similarHash in similarHashs) {
                        val mediaList = ArrayList<ImageMedia>()
                        for (hash in similarHash) {
                            // Each hash appears once per set and maps to its images through
                            // featureMediaMap, so every image is listed exactly once.
                            mediaList.addAll(featureMediaMap[hash]!!)
                        }
                        currentPixelsGroupList.add(mediaList)
                    }


                    pixelMediaMap.clear()
                    pixelArray.clear()
                    for (currentGroup in currentPixelsGroupList) {
                        // A single image cannot match anything, so it goes to similarGroups
                        // without pixel work.
                        if (currentGroup.size <= 1) {
                            similarGroups.addAll(currentGroup)
                            processedPhotos += currentGroup.size
                            continue
                        }

                        // 在同一组里寻找相似图片
                        pixelMediaMap.clear()
                        pixelArray.clear()
                        for (image in currentGroup) {
                            AppUtils.ensureActive(coroutineScope.coroutineContext)

                            // 找不到时抛出异常
                            val mediaKey = "${image.uri}${image.size}"
                            // The !! relies on every image here having a record: hashed images
                            // either matched a stored one or had one added above, and zero-hash
                            // images never reach this stage.
                            val photoEntity = queryPhotosMap[mediaKey]!!

                            // 读取缓存文件中的像素
                            val file = File(photoEntity.data)
                            var pixels: IntArray? = run {
                                if (file.exists() && file.length() > 0) {
                                    MediaUtils.parseIntArray(MediaUtils.readTextFile(photoEntity.data))
                                } else {
                                    null
                                }
                            }


                            // 缓存文件不可用时，从缩略图重新计算，再写到本地文件
                            if (pixels == null) {
                                val thumbnail = loadThumbnail(resolver, image, 128)
                                pixels = ImageSimilarity.getScaledPixels(thumbnail)
                            } else {
                                photoEntity.state = 1
                            }


                            // 读本地文件和从缩略图计算得到的 pixels 都可能为null
                            if (pixels != null) {
                                // Pixels are always rewritten to a fresh cache file named by
                                // display name and current time, and the record's data path is
                                // moved to it.
                                val path = MediaUtils.cacheFilePath("${image.displayName}${System.currentTimeMillis()}")
                                MediaUtils.writeTextFile(path, MediaUtils.intArrayToString(pixels))
                                photoEntity.data = path

                                // 记录像素与图片的对应关系，pixel --> media
                                pixelMediaMap[pixels] = image

                                // 记录待比较的像素
                                pixelArray.add(pixels)
                            }
                        }
                        AppUtils.ensureActive(coroutineScope.coroutineContext)


                        // 通过图片的相似性，来判定重复图
                        val valueGroups = ImageSimilarity.groupSimilarImages(pixelArray, 40.0)

                        for (group in valueGroups) {

                            // 只有一张的归入其他照片，多张的作为相似组
                            if (group.size == 1) {
                                // Lone images go to similarGroups; the !! holds because each
                                // returned array was stored in pixelMediaMap above.
                                similarGroups.add(pixelMediaMap[group[0]]!!)
                                processedPhotos++
                            } else {

                                // 选出组内最佳的图片
                                val similarGroup: MutableList<MediaInfo> = group.mapTo(ArrayList()) { pixelMediaMap[it]!! }
                                MediaUtils.selectBestInGroup(similarGroup)
                                // Sets of two or more go to pendingVideos after selectBestInGroup,
                                // and processedPhotos rises by the set size.
                                pendingVideos.add(similarGroup)
                                processedPhotos += similarGroup.size
                            }
                        }
                    }
                    currentPixelsGroupList.clear()
                }

                // Events 1 and 2 are posted once per multi-image day group, before that group's
                // records are written.
                EventBus.getDefault().post(MediaRefreshEvent(1))
                EventBus.getDefault().post(MediaRefreshEvent(2))
                val updatedbStartTime = System.currentTimeMillis()
                // queryPhotos holds the stored records whose state and data were changed above;
                // picEntityUpdates holds only this day group's newly hashed images.
                AppDatabaseHolder.getInstance().insertAllSaved(queryPhotos)
                AppLog.e("QueryPhotoDataHelper", "queryphoto updatedb size = ${queryPhotos.size} deltaTime = ${System.currentTimeMillis() - updatedbStartTime}")
                if (picEntityUpdates.isNotEmpty()) {
                    val insertdbStartTime = System.currentTimeMillis()
                    AppDatabaseHolder.getInstance().insertAll(picEntityUpdates)
                    AppLog.e("QueryPhotoDataHelper", "queryphoto insertdb size = ${picEntityUpdates.size} deltaTime = ${System.currentTimeMillis() - insertdbStartTime}")
                }
                Unit
            }


            // similarCount only feeds the log: sets of 2 and 4 in pendingVideos give 6.
            var similarCount = 0
            pendingVideos.forEach { group ->
                similarCount += group.size
            }
            AppLog.e("QueryPhotoDataHelper", "finish query similar photo = $similarCount")
            AppLog.e("QueryPhotoDataHelper", "finish query other photo = ${similarGroups.size}")


            // processedPhotos is forced to totalPhotos so images skipped for a zero hash or
            // missing pixels still count as done.
            processedPhotos = totalPhotos
            // scannedPaths is emptied into similarGroups once, right before the closing events.
            if (scannedPaths.isNotEmpty()) {
                similarGroups.addAll(scannedPaths)
                scannedPaths.clear()
            }
            EventBus.getDefault().post(MediaRefreshEvent(8))
            EventBus.getDefault().post(MediaRefreshEvent(9))
        }
    }
}
