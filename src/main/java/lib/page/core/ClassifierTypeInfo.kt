/*
 * Holds a classifier descriptor, its type arguments and an optional outer type.
 */
package lib.page.core

class ClassifierTypeInfo(
    val classifierDescriptor: ClassifierDescriptor,
    val arguments: List<TypeArgument>,
    val outerType: ClassifierTypeInfo?
)
