/*
 * Reads an emoji's data from the repository's primary table without caching. Every call to b or
 * getCodepointAt looks the item up again through c.
 */
package androidx.emoji2.text

import app.core2.MultiRoleHolder
import app.fonts.MetadataTable

/**
 * Emoji number [index] of the metadata repository [repo] (its metadata list in the primary slot).
 */
class D_2(private val repo: MultiRoleHolder, private val index: Int) {

    /** The number of codepoints of the emoji. */
    fun b(): Int = c().vectorLength(16)

    /** The emoji's item of the metadata list. */
    fun c(): MetadataTable = (repo.primary as MetadataTable).table(6, index)

    fun getCodepointAt(position: Int): Int = c().vectorInt(16, position)
}
