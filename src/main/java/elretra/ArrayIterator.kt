/*
 * Walks an array in order using an index that next advances.
 */
package elretra

internal class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so repeated failing calls keep index at size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
