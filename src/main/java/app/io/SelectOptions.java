/*
 * Wraps an array of okio ByteStrings and a companion int trie as a read-only random-access list
 * built on Kotlin's AbstractList. Size and get read the array directly. contains, indexOf and
 * lastIndexOf first reject any value that isn't a ByteString, returning false or -1, then defer to
 * the superclass search.
 */
package app.io;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SelectOptions extends AbstractList<okio.ByteString> implements RandomAccess {
    public static final int ZERO;
    public final okio.ByteString[] byteStrings;
    public final int[] trie;

    static {
        ZERO = 0;
    }

    /**
     * Both arrays are kept as passed, not copied, so later changes made by the caller show
     * through.
     */
    public SelectOptions(okio.ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override // kotlin.collections.AbstractCollection
    public int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public okio.ByteString get(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException from the array access
        // itself.
        return this.byteStrings[i];
    }

    @Override // kotlin.collections.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        if (!(obj instanceof okio.ByteString)) {
            return false;
        }
        return super.contains((okio.ByteString) obj);
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof okio.ByteString)) {
            return -1;
        }
        return super.indexOf((okio.ByteString) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof okio.ByteString)) {
            return -1;
        }
        return super.lastIndexOf((okio.ByteString) obj);
    }
}
