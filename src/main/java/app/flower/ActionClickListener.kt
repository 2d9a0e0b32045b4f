/*
 * Handles several unrelated click actions through one View.OnClickListener, choosing the action by
 * kind and casting target and extra to the types that action needs. Kind 0 reports a click and
 * opens the flower detail screen for the tapped day. Kind 1 opens an APK file for installation;
 * from Android N it first maps the file path onto a content URI. Kind 2 and any other kind hand
 * the click to static helpers, and kind 3 makes the tapped sort option the only selected one and
 * refreshes the list.
 */
package app.flower

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.core.ReportSdk
import loginui.PlFragInputPhoneLayoutBinding as PhoneLoginHost
import app.picker.MultiTypeAdapter
import app.provider.FileProviders
import app.provider.PathStrategy
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import com.`fun`.report.sdk.AppUpgradeActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.ixrivia.pay.view.SubAutoRenewalDialog
import databinding.MainBinding
import storage.media.SortOption
import java.io.File
import java.io.IOException

/**
 * The types of target and extra must match what the branch for kind casts them to, or onClick
 * throws ClassCastException.
 */
class ActionClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as MainBinding
                val detail = extra as FlowerDetail
                c_2.y(ReporterData("daily_flower_page", "flower_calendar_day"), "click", 2)
                val context = binding.root.context
                val intent = Intent(context, FlowerDetailActivity::class.java)
                // The detail screen receives the day as the detail's datetime value under
                // "selected_time".
                intent.putExtra("selected_time", detail.datetime)
                context.startActivity(intent)
            }

            1 -> {
                val receiver = target as AppUpgradeActivity
                val apk = extra as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val authority = receiver.packageName + ".SampleFileProvider"
                    val file = File(apk)
                    val strategy = FileProviders.getPathStrategy(receiver, 0, authority)
                    // The canonical path resolves symlinks and ".." segments, so the root prefix
                    // test compares real locations; an IOException becomes
                    // IllegalArgumentException.
                    val canonicalPath = try {
                        file.canonicalPath
                    } catch (e: IOException) {
                        throw IllegalArgumentException("Failed to resolve canonical path for $file")
                    }
                    // Pick the most specific configured root that contains the file
                    var rootEntry: Map.Entry<*, *>? = null
                    for (entry in (strategy.roots as Map<*, *>).entries) {
                        val path = (entry.value as File).path
                        // For a file /a/b/x.apk with roots /a and /a/b, both match and /a/b wins
                        // because its path is longer.
                        if (PathStrategy.belongsToRoot(canonicalPath, path) &&
                            (rootEntry == null || path.length > (rootEntry.value as File).path.length)
                        ) {
                            rootEntry = entry
                        }
                    }
                    if (rootEntry == null) {
                        throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
                    }
                    val rootPath = (rootEntry.value as File).path
                    // This strips the root plus its separator: root /a/b and path /a/b/x.apk give
                    // x.apk; a root ending in "/" has no separator left to skip.
                    val relativePath = if (rootPath.endsWith("/")) {
                        canonicalPath.substring(rootPath.length)
                    } else {
                        canonicalPath.substring(rootPath.length + 1)
                    }
                    // The root's key is fully encoded, while the relative path keeps its "/"
                    // separators unescaped, giving key/x.apk.
                    val encodedPath = Uri.encode(rootEntry.key as String) + "/" + Uri.encode(relativePath, "/")
                    uri = Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build()
                    // Without the read grant, the installer could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    uri = Uri.fromFile(File(apk))
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                receiver.startActivity(intent)
                // The event is reported only if startActivity returns; ActivityNotFoundException
                // skips it.
                ReportSdk.reportEvent("xh_ubc", null, false)
            }

            2 -> {
                PlPhoneInputFrag.onNextClick(
                    target as PhoneLoginHost,
                    extra as PlPhoneInputFrag,
                    view
                )
            }

            3 -> {
                val adapter = target as MultiTypeAdapter
                val sortType = extra as SortOption
                // Every item in the adapter must be a SortOption; clearing all flags first leaves
                // exactly one selected.
                for (option in adapter.items as Iterable<*>) {
                    (option as SortOption).selected = false
                }
                sortType.selected = true
                // A full refresh is used because both the old and the new selected rows change.
                adapter.notifyDataSetChanged()
            }

            else -> {
                SubAutoRenewalDialog.dismissAndGoOnClick(
                    target as SubAutoRenewalDialog,
                    extra as () -> Unit,
                    view
                )
            }
        }
    }
}
