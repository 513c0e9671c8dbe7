/*
 * The companion's empty() always returns null instead of an instance.
 */
package holders

interface EmptyProvider {
    companion object {
        fun empty(): EmptyProvider? { return null }
    }
}
