/*
 * Wraps a Java Class so that equality and hashing depend on that class alone; moduleName plays no
 * part in them.
 */
package elretra

class ClassReferenceImpl( override val jClass: Class<*>, private val moduleName: String ) :
    ClassContainer {

        override fun equals(other: Any?): Boolean{
            return other is ClassReferenceImpl && jClass == other.jClass
        }
        override fun hashCode(): Int{
            return jClass.hashCode()
        }

        public override fun toString(): String{
            return jClass.toString() + " (Kotlin reflection is not available)"
        }
    }
