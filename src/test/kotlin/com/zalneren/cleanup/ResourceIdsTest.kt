/*
 * Reflects over the nested classes of each holder, skipping styleable, and checks every int field
 * against the application's resource table both by id and by name. A value mismatch fails at once.
 * Name mismatches for resources the sources mention are collected and reported together at the
 * end.
 */
package com.zalneren.cleanup

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every pinned id of the hand-kept R classes whose resource exists stands in the compiled table with that value,
 * and every one the code reads stands there under its own name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    private val holders = listOf(
        "com.zalneren.cleanup.R", "com.pellenor.manager.charging.R", "com.product.base.R",
        "com.evtaza.comm.R", "com.media.picker.R", "com.ixrivia.pay.AppResourceIds"
    )

    /** "type.name" of every resource field the sources name. */
    private val read = listOf("src/main/java", "stubs").flatMap { File(it).walk().filter { f -> f.isFile }.toList() }
        .flatMap { Regex("""\b[a-z]+\.\w+""").findAll(it.readText()).map { m -> m.value }.toList() }.toSet()

    @Test
    fun pinnedIdsMatchTheResourceTable() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        val misnamed = ArrayList<String>()
        for (holder in holders) {
            for (group in Class.forName(holder).declaredClasses) {
                val type = group.simpleName
                if (type == "styleable") continue
                for (field in group.declaredFields) {
                    if (field.type != Int::class.javaPrimitiveType) continue
                    val id = field.getInt(null)
                    val key = "$type.${field.name}"
                    // Dots in entry names become underscores to match field names; an id the table
                    // lacks makes runCatching fail, and the failure reads as null.
                    val named = runCatching { res.getResourceTypeName(id) + "." + res.getResourceEntryName(id).replace('.', '_') }
                    if (key in read && named.getOrNull() != key) misnamed.add("$holder.$key: ${named.getOrNull()}")
                    // Tries the field name, then the name with underscores turned into dots. If
                    // neither resolves, the field is skipped and not counted.
                    val byName = listOf(field.name, field.name.replace('_', '.'))
                        .map { res.getIdentifier(it, type, "com.zalneren.cleanup") }.firstOrNull { it != 0 } ?: continue
                    assertEquals("$holder.$type.${field.name}", id, byName)
                    checked++
                }
            }
        }
        // Fails if every field was skipped, for example when the package name resolves nothing.
        assertTrue("no pinned resource was found", checked > 0)
        assertEquals("ids the code reads that stand in the table under another name or none", listOf<String>(), misnamed)
    }
}
