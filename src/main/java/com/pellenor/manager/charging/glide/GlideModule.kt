package com.pellenor.manager.charging.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds nothing; all behaviour comes from the AppGlideModule base class.
 */
class GlideModule :AppGlideModule(){

}
