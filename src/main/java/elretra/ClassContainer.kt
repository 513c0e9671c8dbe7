/*
 * Marks a classifier that exposes the Java Class it stands for.
 */
package elretra

import reflection.ClassifierBase

interface ClassContainer : ClassifierBase {
    val jClass: Class<*>
}
