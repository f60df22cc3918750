/*
 * Decides, for each function of a class, whether that function descriptor is kept, returning true
 * to keep it. Two stateless singletons are provided: one keeps every function, the other drops any
 * function carrying the exclusion annotation.
 */
package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {

    fun accept(
        classDescriptor: ClassDescriptor,
        functionDescriptor: SimpleFunctionDescriptor,
    ): Boolean

    /**
     * Ignores both arguments, so every function passes.
     */
    object AcceptAllFilter : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor,
        ): Boolean = true
    }

    object ExcludeAnnotatedFilter : FunctionFilter {
        /**
         * Only the function's own annotations are checked, and the class argument is never read.
         */
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor,
        ): Boolean {
            // An annotation with excludedFqName marks functions to drop; the check is inverted so they
            // are rejected.
            val isExcluded = functionDescriptor.annotations.hasAnnotation(
                SyntheticAnnotations.excludedFqName
            )
            return !isExcluded
        }
    }
}
