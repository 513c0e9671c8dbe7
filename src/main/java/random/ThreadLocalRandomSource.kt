/*
 * Backs PlatformRandom with the current thread's ThreadLocalRandom, looked up on every access.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import randombase.PlatformRandom

class ThreadLocalRandomSource : PlatformRandom() {
  override val random: Random
    get() = ThreadLocalRandom.current()
}
