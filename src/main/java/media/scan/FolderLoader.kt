/*
 * Queries the media store through the given MediaLoader, lets the loader parse the rows into
 * items, groups the items into folders by bucket name, and hands both lists to the loader's
 * callback. Querying and grouping run on the IO dispatcher and the callback runs on the main
 * dispatcher. The loader's projection and sortOrder feed the query, so they must be set before
 * load is called.
 */
package media.scan

import android.text.TextUtils
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderLoader(private val loader: MediaLoader) {

    suspend fun load() {
        // The use block closes the cursor after parsing, and a null cursor gives a null result.
        val result = withContext(Dispatchers.IO) {
            val cursor = loader.context.contentResolver.query(loader.mUri, loader.projection, null, null, loader.sortOrder)
            cursor?.use {
                loader.parseCursor(it)
            }
        }

        // With no items, the list holds only the all-items folder with a count of zero. This
        // branch skips the filtering below, so that folder is kept.
        val folders = if (result == null || result.isEmpty()) {
            mutableListOf(MediaFolder().apply {
                folderName = loader.context.resources.getString(R.string.mp_string_all_picture)
                setFileCount(0)
            })
        } else {
            withContext(Dispatchers.IO) {
                val allFolders = ArrayList<MediaFolder>()
                // The all-items folder counts every parsed item and takes the first item in sort
                // order as its cover.
                allFolders.add(MediaFolder().apply {
                    folderName = loader.context.resources.getString(R.string.mp_string_all_picture)
                    setFileCount(result!!.size)
                    if (result.size > 0) {
                        coverUri = result[0].uri
                    }
                })

                // Camera
                allFolders.add(MediaFolder().apply {
                    folderName = "Camera"
                    setFileCount(0)
                })

                // Screenshots
                allFolders.add(MediaFolder().apply {
                    folderName = "Screenshots"
                    setFileCount(0)
                })

                // Pictures
                allFolders.add(MediaFolder().apply {
                    folderName = "Pictures"
                    setFileCount(0)
                })

                // Count each media into its folder; an unknown folder name gets a new folder
                loop@for (media in result) {
                    for (folder in allFolders) {
                        val isEqual = folder.folderName == media.folderName
                        if (isEqual) {
                            if (TextUtils.equals(folder.folderName, "Camera")
                                || TextUtils.equals(folder.folderName, "Screenshots")
                                || TextUtils.equals(folder.folderName, "Pictures")
                            ) {
                                // The fixed folders start without a cover, so the first matching
                                // item sets it. Folders added below get their cover when they are
                                // created.
                                if (folder.fileCount == 0) {
                                    folder.coverUri = media.uri
                                }
                            }

                            folder.setFileCount(folder.fileCount + 1)
                        }

                        // A match ends the search for this item. With no match a new folder is
                        // made, so each bucket name gets one folder. For example, items in Camera,
                        // Camera and Downloads give Camera a count of 2 and a new Downloads folder
                        // with 1.
                        if (isEqual) {
                            continue@loop
                        }
                    }

                    allFolders.add(MediaFolder().apply {
                        folderName = media.folderName
                        setFileCount(1)
                        coverUri = media.uri
                    })
                }

                // Only folders with at least one item are kept, so Screenshots or Pictures drop
                // out when no item matched them.
                ArrayList<MediaFolder>().also {
                    for (folder in allFolders) {
                        if (folder.fileCount > 0) {
                            it.add(folder)
                        }
                    }
                }.toMutableList()
            }
        }

        withContext(Dispatchers.Main) {
            // A null result still builds a folder list but never reaches the callback.
            if (result != null) {
                loader.callback?.invoke(result, folders)
            }
        }
    }
}
