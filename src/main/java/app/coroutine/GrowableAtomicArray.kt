/*
 * Stores nullable references in an AtomicReferenceArray held in a volatile field. get returns null
 * for any index past the current end, and set beyond the end builds a larger copy and swaps it
 * into the field.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableAtomicArray<T : Any>(initialSize: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialSize)

    fun length(): Int {
        return array.length()
    }

    operator fun get(index: Int): T? {
        // The field is read once, so the length check and the element read use the same array even
        // if set swaps it meanwhile.
        val a = array
        return if (index < a.length()) a[index] else null
    }

    operator fun set(index: Int, value: T) {
        val a = array
        val size = a.length
        if (index < size) {
            a[index] = value
        } else {
            // Fill the larger copy completely before publishing it
            val newSize = maxOf(index + 1, size * 2)
            val newArray = AtomicReferenceArray<T?>(newSize)
            for (i in 0 until size) newArray[i] = a[i]
            newArray[index] = value
            array = newArray
        }
    }

    private val AtomicReferenceArray<T?>.length: Int
        get() = length()
}
