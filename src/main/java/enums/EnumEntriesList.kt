/*
 * Read-only List view over an enum's entries array that answers contains and indexOf by ordinal
 * rather than by scanning.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Looks only at the slot matching the ordinal: for an element with ordinal 2 it compares
     * entries[2], so an element stored anywhere else reports false.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
