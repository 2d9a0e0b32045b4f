/*
 * Routes a click to one of many unrelated handlers by an integer [action], casting the single
 * [target] to the type that branch expects. Branches cover player track settings, a phone-state
 * permission request, subscription pages, dialog and popup dismissal, toolbar back handling, text
 * field helpers and adapter callbacks. Any action that is not matched, including negative values
 * and values above 24, falls into the last branch, which treats target as a SubAutoRenewalDialog.
 * A mismatched target only fails, with ClassCastException, when the view is clicked.
 */
package app.background

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.media3.ui.R
import app.cleanup.similar.SimilarAlbumAdapter
import app.dialog.MessageDialog
import app.dialogs.RetainDialog
import app.dialogs.RetainStopMode
import app.dialogs.SortDialog
import loginui.PlFragInputPhoneLayoutBinding as PhoneInputBinding
import app.picker.select.FolderPopupWindow
import app.report.stats.ReporterData
import app.repeat.RepeatAdapter
import app.retain.flow.RetainActionLambda
import similar.SimilarActionLambda
import app.traffic.helper.PermissionDialogFactory
import app.traffic.helper.PermissionRequestAction
import app.ui.media.MediaGridAdapter
import album.repeat.ui.RepeatResultCallback
import com.pellenor.manager.charging.business.helper.DTHelperView
import com.`fun`.report.sdk.AppUpgradeActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.evtaza.comm.widget.AppToolbar
import com.product.base.ui.AppToolBar
import com.zalneren.cleanup.business.feedback.FeedbackActView
import com.zalneren.cleanup.business.guide.GuideActivityView
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import com.zalneren.cleanup.business.retain.RetainView
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.ui.SubManagerActivity
import com.ixrivia.pay.view.SubAutoRenewalDialog
import app.log.AppLog2
import permission.PermissionRequest
import permission.requestPermission
import androidx.media3.common.Player
import playerimpl.MediaPlayer2
import trackselection.PlayerParams
import trackselection.PlayerParamsBuilder

/** Shared click listener; [action] selects which handler runs for [target]. */
class ClickDispatcher(val action: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Resets track type 1 to automatic selection. It clears that type's overrides,
            // re-enables the type, applies the new parameters, puts the localized auto label in
            // subtext slot 1 and closes the window. Nothing happens when there is no player or
            // command 29 is unavailable.
            0 -> {
                val factory = target as RequestBodyFactory
                val controls = factory.controls
                val player = controls.player
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val builder = PlayerParamsBuilder((controls.player as MediaPlayer2).getTrackParameters())
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val params = PlayerParams(builder)
                    (controls.player as MediaPlayer2).setTrackParameters(params)
                    controls.settingsAdapter.subTexts[1] = controls.resources.getString(R.string.exo_track_selection_auto);
                    controls.settingsWindow.dismiss();
                }
            }

            1 -> {
                val helper = target as FlowerViewModel
                val m = helper.controls
                // The row position picks what opens. Row 0 shows the primary options and row 1 the
                // secondary options, both anchored to the same view. Any other row only closes the
                // settings window.
                when (helper.bindingAdapterPosition) {
                    0 -> {
                        m.displaySettingsWindow(
                            m.primaryOptionsAdapter, m.anchorView,
                        );
                    }

                    1 -> {
                        m.displaySettingsWindow(
                            m.secondaryOptionsAdapter, m.anchorView,
                        );
                    }

                    else -> {
                        m.settingsWindow.dismiss();
                    }
                }
            }

            // Clears the overrides for track type 3 and sets ignoredSelectionFlags to -3 on
            // parameters copied from the player. Unlike action 0, no subtext is updated before the
            // window is dismissed.
            2 -> {
                val factory = target as RequestBodyFactory
                val controls = factory.controls
                val player = controls.player;
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val builder = PlayerParamsBuilder((controls.player as MediaPlayer2).getTrackParameters())
                    builder.clearOverridesOfType(3)
                    builder.ignoredSelectionFlags = -3
                    val params = PlayerParams(builder)
                    (controls.player as MediaPlayer2).setTrackParameters(params);
                    controls.settingsWindow.dismiss();
                }
            }

            3 -> {
                val helper = target as DTHelperView
                // Calls y with a traffic_page/permission ReporterData, "click" and 2 before asking
                // for READ_PHONE_STATE.
                com.bumptech.glide.c_2.y(
                    ReporterData("traffic_page", "permission"),
                    "click",
                    2,
                )
                // The request is made from the helper's fragment. The PermissionRequestAction is
                // built from the helper with code 0, and the phoneStatePermission dialog factory
                // is passed along with it.
                requestPermission(
                    helper.fragment,
                    PermissionRequest("android.permission.READ_PHONE_STATE"),
                    PermissionRequestAction(
                        helper, 0
                    ),
                    PermissionDialogFactory.phoneStatePermission
                )
            }

            4 -> {
                val messageDialog = target as MessageDialog
                messageDialog.dismiss()
            }

            5 -> {
                (target as AppUpgradeActivity).finish()
            }

            6 -> {
                val picker = target as com.google.android.material.datepicker.u_2
                picker.o1.isEnabled = picker.s().g();
                picker.m1.toggle();
                // Flips between 1 and 0; a starting value other than 1 always becomes 1.
                picker.b1 = if (picker.b1 == 1) 0 else 1;
                picker.w(picker.m1)
                picker.v()
            }

            7 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                // When i is null, the whole branch is skipped, so neither the clear nor q() runs.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }

            8 -> {
                (target as com.google.android.material.textfield.j_2).u()
            }

            9 -> {
                val year = target as com.google.android.material.textfield.u_2
                val field = year.f
                if (field != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // put back afterwards, because replacing the method can reset the selection. A
                    // negative value means there was no selection, so nothing is restored.
                    val selectionEnd = field.selectionEnd
                    val current = year.f
                    // If a password mask is present it is removed, otherwise one is applied, so
                    // each click toggles between showing and hiding the text.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        year.f.transformationMethod = null
                    } else {
                        year.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        year.f.setSelection(selectionEnd)
                    }
                    year.q()
                }
            }

            10 -> {
                PlPhoneInputFrag.clearInput(
                    target as PhoneInputBinding,
                    view
                )
            }

            11 -> {
                (target as PhoneLoginWebClientActivity).finish()
            }

            12 -> {
                val appToolBar = target as AppToolbar
                val listener = appToolBar.getOnBackClickListener()
                // A registered back listener takes priority. Without one, an Activity context gets
                // onBackPressed, and any other context makes the click do nothing.
                if (listener != null) {
                    listener.invoke()
                } else if (appToolBar.context is Activity) {
                    (appToolBar.context as Activity).onBackPressed()
                }

            }

            13 -> {
                val popup = target as FolderPopupWindow
                popup.dismiss()
            }

            14 -> {
                val bar = target as AppToolBar
                val listener = bar.backListener
                // Uses the same fallback order as action 12, with two differences. The listener
                // receives the clicked view, which must be non-null here. The Activity is finished
                // instead of being sent a back press.
                if (listener != null) {
                    listener.invoke(view!!)
                } else {
                    val context = bar.context
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }

            15 -> {
                (target as FeedbackActView).activity.finish()
            }

            16 -> {
                val guide = target as GuideActivityView
                // viewLazy must hold a Number, since its value is cast and passed as an Int. The
                // activity is finished right after the call.
                com.bumptech.glide.d_2.l(
                    guide.activity,
                    (guide.viewLazy.value as Number).toInt(),
                    null
                )
                guide.activity.finish()
            }

            17 -> {
                val page = target as AlbumRepeatView
                // Opens the subscription page under the "clean" tag only for users without VIP
                // status, handing it a RepeatResultCallback built from the page with code 1.
                PayHelper.goSubPageOnNotVip(
                    page.activity,
                    "clean",
                    RepeatResultCallback(
                        page,
                        1
                    )
                )
            }

            18 -> {
                val adapter = target as RepeatAdapter
                // Branches 18, 21 and 22 only invoke nullable callbacks, so a callback that is not
                // set makes the click do nothing.
                adapter.onSelectAll?.invoke()
            }

            19 -> {
                val data = target as RetainView
                // The dialog opens in STOP_SEL_RETAIN mode, and its confirm handler is a
                // RetainActionLambda built from the view with code 3.
                RetainDialog(data.activity, RetainStopMode.STOP_SEL_RETAIN).apply {
                    onConfirm =
                        RetainActionLambda(data, 3)
                }.show()
            }

            20 -> {
                val lambda = target as AlbumSimilarView
                PayHelper.goSubPageOnNotVip(
                    lambda.activity,
                    "clean",
                    SimilarActionLambda(lambda, 1)
                )
            }

            21 -> {
                val holder = target as SimilarAlbumAdapter
                holder.emptyCallback?.invoke()
            }

            22 -> {
                val adapter = target as MediaGridAdapter
                adapter.onItemClick?.invoke()
            }

            23 -> {
                val sortDialog = target as SortDialog
                // Only the first selected item is used. It receives the dialog's start and end
                // times, is logged, and is passed to onSortSelected. With no selected item nothing
                // is reported, but the dialog is still dismissed.
                sortDialog.sortItems.firstOrNull { item ->
                    item.selected
                }?.let { option ->
                    option.beginTime = sortDialog.startTime
                    option.endTime = sortDialog.endTime
                    AppLog2.log(
                        "SortTypeDialog",
                        "confirm - mStartTime:" + option.beginTime + " - mEndTime:" + option.endTime
                    )
                    sortDialog.onSortSelected?.invoke(option)
                }
                sortDialog.dismiss()
            }

            24 -> {
                // The last two branches pass the target and the clicked view to static handlers on
                // the target's own class.
                SubManagerActivity.onCancelSubClick(target as SubManagerActivity, view)
            }

            else -> {
                SubAutoRenewalDialog.dismissOnClick(target as SubAutoRenewalDialog, view)
            }
        }
    }
}
