/*
 * Handles a folder choice by filtering the picker view model's media and publishing the result as
 * a SelectMediaAction.
 */
package app.picker.select

import android.text.TextUtils
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import com.media.picker.ui.MediaPickerActivity

class FolderSelectLambda(val activity: MediaPickerActivity) : Function1<MediaFolder, Unit> {
    override fun invoke(folder: MediaFolder) {
        // 按文件夹筛选媒体
        val fragment = activity.pickerFragment ?: return
        // Stops silently if the picker fragment is missing or detached, because the folder name
        // check needs a context.
        val context = fragment.context ?: return
        val model = fragment.viewModel

        // Choosing the folder that is already current does nothing, so the list is not filtered
        // again.
        if (model.currentFolder == null || model.currentFolder != folder) {
            model.currentFolder = folder

            if (folder != null) {
                // 过滤媒体列表，只显示属于所选文件夹的媒体
                val isAllPictures = TextUtils.equals(
                    folder.folderName,
                    context.resources.getString(R.string.mp_string_all_picture)
                )

                val filteredMedias = if (isAllPictures) {
                    // 如果是"全部图片"，显示所有媒体
                    model.medias
                } else {
                    // 否则只显示所选文件夹的媒体
                    model.medias.filter { it.folderName == folder.folderName }.toMutableList()
                }

                // 使用SelectMediaAction更新UI
                model.selectAction.value = (
                    SelectMediaAction(folder, filteredMedias)
                )
            }
        }
    }
}
