/*
 * Shows a share screen for one flower detail taken from the intent. It fills two images and two
 * texts from that detail and gives each of five rows a ShareClickListener with its own index.
 * captureLayout turns a ConstraintLayout into a separate Bitmap through the view drawing cache and
 * puts the layout's cache settings back once the copy is made. requestStoragePermission builds a
 * write request and an SDK-dependent read request and hands them to requestPermissions with a
 * ShareBitmapAction and a rationale callback.
 */
package com.pellenor.manager.charging.flower

import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.fragment.BaseActivity
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import com.product.base.ui.AppToolBar
import databinding.PmActivityShareBinding
import app.flower.PermissionRationaleLambda
import app.flower.ShareBitmapAction
import app.flower.ShareClickListener
import permission.ActionStub
import permission.PermissionRequest
import permission.requestPermissions
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ShareActivity : BaseActivity() {

	companion object {
		const val defaultValue = 0
		@JvmStatic
		fun captureLayout(layout: ConstraintLayout): Bitmap? {
			// Clears focus and pressed state first, so the captured image does not show those
			// states.
			layout.clearFocus()
			layout.isPressed = false
			// Saves the current flag so it can be restored afterwards; caching has to be allowed
			// for buildDrawingCache to produce a bitmap.
			val willNotCache = layout.willNotCacheDrawing()
			layout.setWillNotCacheDrawing(false)

			// Reset the drawing cache background color to fully transparent
			// for the duration of this operation
			val color = layout.drawingCacheBackgroundColor
			@Suppress("DEPRECATION")
			layout.drawingCacheBackgroundColor = 0
			// A cache built with a non-zero background would no longer match, so it is dropped and
			// rebuilt with the transparent background.
			if (color != 0) {
				layout.destroyDrawingCache()
			}
			layout.buildDrawingCache()
			// If no cache bitmap is available, the method returns null and nothing is copied.
			val cacheBitmap: Bitmap = layout.drawingCache ?: return null

			// A separate copy is needed because destroyDrawingCache below releases the cache
			// bitmap; the caller gets the copy.
			val bitmap: Bitmap = Bitmap.createBitmap(cacheBitmap)

			// Restore the view
			layout.destroyDrawingCache()
			layout.setWillNotCacheDrawing(willNotCache)
			@Suppress("DEPRECATION")
			layout.drawingCacheBackgroundColor = color
			return bitmap
		}
	}

	lateinit var binding: PmActivityShareBinding

	/**
	 * Checks bg_flower only for presence; unlike the other twelve views it is not passed to the
	 * binding. id tracks the last lookup, so the error names the first missing view.
	 */
	override fun getViewRoot(): View {
		val view = layoutInflater.inflate(R.layout.pm_activity_share, null, false)
		var id = R.id.bg_flower
		if (ViewBindings.findChildViewById<View>(view, id) != null) {
			id = R.id.desc
			val desc = ViewBindings.findChildViewById(view, id) as TextView?
			if (desc != null) {
				id = R.id.flower
				val flower = ViewBindings.findChildViewById(view, id) as ImageView?
				if (flower != null) {
					id = R.id.flower_im
					val flowerIm = ViewBindings.findChildViewById(view, id) as ImageView?
					if (flowerIm != null) {
						id = R.id.flower_name
						val flowerName = ViewBindings.findChildViewById(view, id) as TextView?
						if (flowerName != null) {
							id = R.id.more
							val more = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
							if (more != null) {
								id = R.id.pm_share
								val pmShare = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
								if (pmShare != null) {
									id = R.id.pyq
									val pyq = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
									if (pyq != null) {
										id = R.id.qq
										val qq = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
										if (qq != null) {
											id = R.id.save
											val save = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
											if (save != null) {
												id = R.id.share_content
												val shareContent = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
												if (shareContent != null) {
													id = R.id.toolbar
													val toolbar = ViewBindings.findChildViewById(view, id) as AppToolBar?
													if (toolbar != null) {
														id = R.id.wx
														val wx = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat?
														if (wx != null) {
															val root = view as ConstraintLayout
															binding = PmActivityShareBinding(
																root, desc, flower, flowerIm, flowerName, more, pmShare,
																pyq, qq, save, shareContent, toolbar, wx
															)
															return root
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun initView() {
		super.initView()

		// With no "detail" extra the whole block is skipped and the images and texts stay as
		// inflated; the toolbar and click listeners below are set either way.
		intent.getParcelableExtra<FlowerDetail>("detail")?.run {
			Glide.with(this@ShareActivity)
				.load(this.imageUrl)
				.into(binding.flower)
			// Loads the same imageUrl a second time, with a CircleCrop transform, into flowerIm.
			Glide.with(this@ShareActivity)
				.load(this.imageUrl)
				.apply(RequestOptions().transform(CircleCrop()))
				.into(binding.flowerIm)
			(binding.desc as TextView).text = this.proverb
			(binding.flowerName as TextView).text = this.name
		}

		(binding.toolbar as AppToolBar).run {
			adjustStatusBarHeight()
			setBackBtnImage(R.drawable.cnllgx_app_ic_back_white)
			setTitleColor(resources.getColor(R.color.white))
			setTitle(R.string.cnllgx_app_title_share)
		}

		(binding.wx as LinearLayoutCompat).setOnClickListener(ShareClickListener(this, 0))
		(binding.pyq as LinearLayoutCompat).setOnClickListener(ShareClickListener(this, 1))
		(binding.qq as LinearLayoutCompat).setOnClickListener(ShareClickListener(this, 2))
		(binding.save as LinearLayoutCompat).setOnClickListener(ShareClickListener(this, 3))
		(binding.more as LinearLayoutCompat).setOnClickListener(ShareClickListener(this, 4))
	}

	fun requestStoragePermission(activity: ShareActivity, name: String, callback: Function2<*, *, *>) {
		// WRITE_EXTERNAL_STORAGE is always requested; the read request switches from
		// READ_EXTERNAL_STORAGE to READ_MEDIA_IMAGES from SDK 33 on.
		val list = listOf(
			PermissionRequest("android.permission.WRITE_EXTERNAL_STORAGE"),
			PermissionRequest(
				if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
				else "android.permission.READ_EXTERNAL_STORAGE"
			)
		)
		// Passes this activity, the activity argument, name and callback through to
		// ShareBitmapAction unchanged.
		val action = ShareBitmapAction(this, activity, name, callback, 0)
		val rationale = PermissionRationaleLambda(this, 1)
		requestPermissions(this, list, action, ActionStub.defaultAction, rationale)
	}
}
