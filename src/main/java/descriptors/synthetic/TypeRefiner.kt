package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.J_2

interface TypeRefiner {

    fun refineType(classId: ClassId, computedType: J_2): J_2


    /**
     * Returns computedType unchanged; classId is ignored.
     */
    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(classId: ClassId, computedType: J_2): J_2 =
            computedType
    }
}
