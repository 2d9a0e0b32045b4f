/*
 * Subclass of ViewUtils that adds no members of its own.
 */
package com.zalneren.cleanup.glide

import util.ViewUtils

class GlideModule : ViewUtils() {
}
