package reflection

/** Marks a type that names a class. */
interface ClassifierBase
