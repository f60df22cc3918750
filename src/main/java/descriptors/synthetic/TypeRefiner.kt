/*
 * Lets the type computed for a class, identified by its class id, be replaced by another type, and
 * the identity implementation returns it unchanged.
 */
package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeRefiner {

    fun refineType(classId: ClassId, computedType: KotlinType): KotlinType


    object IdentityTypeRefiner : TypeRefiner {
        /**
         * The classId argument is ignored.
         */
        override fun refineType(classId: ClassId, computedType: KotlinType): KotlinType =
            computedType
    }
}
