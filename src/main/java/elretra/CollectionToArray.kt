/*
 * Copies a collection's elements into an array by walking its iterator, and copes with a
 * collection whose size changes during the walk. Both functions size the array from size, grow it
 * by about half when more elements arrive, and trim or terminate it when fewer do. toTypedArray
 * reuses the caller's array when it is large enough.
 */
@file:JvmName("CollectionToArray")

package elretra

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator: Iterator<Any?> = collection.iterator()
    // A nonzero size can still come with an empty iterator, which is handled like an empty
    // collection.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result: Array<Any?> = arrayOfNulls(size)
    var i: Int = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // The collection grew
            if (!iterator.hasNext()) return result
            // Grows by about 1.5 times: i = 10 gives 31 ushr 1 = 15.
            var newCapacity: Int = (i * 3 + 1).ushr(1)
            if (newCapacity <= i) {
                // Growth overflowed; fall back to the largest supported array size
                if (i >= 2147483645) throw OutOfMemoryError()
                newCapacity = 2147483645
            }
            result = result.copyOf(newCapacity)
        } else {
            // The collection shrunk
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        // The null at index 0 marks that no elements were stored.
        if (array.size > 0) array[0] = null
        return array
    } else {
        val iterator: Iterator<Any?> = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }
        // Otherwise a new array is created by reflection, with the same runtime component type as
        // the caller's array.
        var result: Array<Any?> = if (size <= array.size) array else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
        }
        var i: Int = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // The collection grew
                if (!iterator.hasNext()) return result
                var newCapacity: Int = (i * 3 + 1).ushr(1)
                if (newCapacity <= i) {
                    // Growth overflowed; fall back to the largest supported array size
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newCapacity = 2147483645
                }
                result = result.copyOf(newCapacity)
            } else {
                // The collection shrunk
                if (!iterator.hasNext()) {
                    // In the caller's array, the null after the last element marks where the
                    // copied elements end; a new array is trimmed to i instead.
                    if (result === array) {
                        array[i] = null
                        return array
                    } else {
                        return result.copyOf(i)
                    }
                }
            }
        }
    }
}
