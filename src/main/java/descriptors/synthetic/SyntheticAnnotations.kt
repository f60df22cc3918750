/*
 * Names the annotation that keeps functions out of the synthetic members.
 */
package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Annotations that the synthetic-member filters look for. */
object SyntheticAnnotations {
    /** Marks a function that the synthetic members leave out. */
    @Target(AnnotationTarget.FUNCTION)
    annotation class Excluded

    /**
     * Turns the Java name SyntheticAnnotations$Excluded into the dotted
     * descriptors.synthetic.SyntheticAnnotations.Excluded.
     */
    val excludedFqName = FqName(Excluded::class.java.name.replace('$', '.'))
}
