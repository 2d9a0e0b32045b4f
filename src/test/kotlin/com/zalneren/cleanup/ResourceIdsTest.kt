package com.zalneren.cleanup

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every pinned id of the hand-kept R classes whose resource exists stands in the compiled table with that value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    private val holders = listOf(
        "com.zalneren.cleanup.R", "com.pellenor.manager.charging.R", "com.product.base.R",
        "com.evtaza.comm.R", "com.media.picker.R", "com.ixrivia.pay.AppResourceIds"
    )

    @Test
    fun pinnedIdsMatchTheResourceTable() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (holder in holders) {
            for (group in Class.forName(holder).declaredClasses) {
                val type = group.simpleName
                if (type == "styleable") continue
                for (field in group.declaredFields) {
                    if (field.type != Int::class.javaPrimitiveType) continue
                    val id = field.getInt(null)
                    val byName = listOf(field.name, field.name.replace('_', '.'))
                        .map { res.getIdentifier(it, type, "com.zalneren.cleanup") }.firstOrNull { it != 0 } ?: continue
                    assertEquals("$holder.$type.${field.name}", id, byName)
                    checked++
                }
            }
        }
        assertTrue("no pinned resource was found", checked > 0)
    }
}
