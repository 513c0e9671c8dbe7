/*
 * Keeps a flat FloatArray whose length is the product of an integer shape. reshape allocates an
 * array for the new product and copies over the leading values that fit.
 */
package app.shape

class ShapedFloatBuffer(
    private var shape: IntArray
) {
    private var size: Int = shape.product()

    var data: FloatArray = FloatArray(size)
        private set

    val rank: Int
        get() = shape.size

    fun getDim(whichOne: Int) = shape[whichOne]



    fun reshape(newShape: IntArray) {
        shape = newShape
        val newSize = shape.product()
        val newData = FloatArray(newSize)
        // From shape [2,3] to [4], the first 4 of 6 values are copied; a larger shape leaves the
        // extra slots at zero.
        data.copyInto(newData, 0, 0, kotlin.math.min(size, newSize))
        data = newData
        size = newSize
    }



    companion object SizeCalculator {
        private fun IntArray.product(): Int {
            // An empty shape throws instead of yielding 1, so rank is never zero.
            if (this.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var accumulator: Int = this[0]
            for (index in 1..<this.size) accumulator *= this[index]
            return accumulator
        }
    }

}
