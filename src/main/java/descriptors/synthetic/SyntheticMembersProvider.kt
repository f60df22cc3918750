/*
 * Supplies extra constructors, type aliases, functions and nested class names for a given class
 * descriptor, each through its own query. Functions are looked up one name at a time, while the
 * other kinds are listed whole for the class. EmptyMembersProvider is the implementation that adds
 * nothing.
 */
package descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor

interface SyntheticMembersProvider {

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<TypeAliasDescriptor>

    /**
     * Takes a single name, so a caller that needs several names calls this once per name.
     */
    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<SimpleFunctionDescriptor>

    /**
     * Returns names only, not the nested class descriptors themselves.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>


    /**
     * Holds no state and answers every query with an empty list whatever the arguments, so
     * plugging it in contributes no synthetic members.
     */
    object EmptyMembersProvider : SyntheticMembersProvider {

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> =
            emptyList()
        override fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<TypeAliasDescriptor> =
            emptyList()

        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<SimpleFunctionDescriptor> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }

}
