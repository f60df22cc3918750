package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.S_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.D_2

/**
 * Supplies extra members for a class descriptor. Results are looked up per class, and functions
 * also per name.
 */
interface SyntheticMembersProvider {

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<D_2>

    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<S_2>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>


    /**
     * Default that adds nothing: every query returns an empty list, whatever class or name is
     * passed.
     */
    object EmptyMembersProvider : SyntheticMembersProvider {

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> =
            emptyList()
        override fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<D_2> =
            emptyList()

        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<S_2> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }

}
