/*
 * A singleton whose markInitialized sets a private flag to true.
 */
package initstate

object InitFlags {
    private var initialized = false
    private val className = InitFlags::class.java.canonicalName
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
