/*
 * Base for type objects that renders each one as text: each annotation in brackets, the
 * constructor name, any type arguments in angle brackets, and "?" when marked nullable. Subclasses
 * return copies with changed nullability or attributes.
 */
package lib.page.core

abstract class KotlinTypeBase : AbstractKotlinType(), TypeMarker, ArgumentListMarker {

    override fun toString(): String = buildString {
        for (annotation in annotations) {
            append("[", TypeRenderer.TEXT.renderAnnotation(annotation), "] ")
        }

        append(constructorName())
        if (arguments().isNotEmpty()) {
            arguments().joinTo(this, ", ", "<", ">")
        }

        if (isMarkedNullable) {
            append("?")
        }
    }


    abstract fun withNullability(newNullability: Boolean): KotlinTypeBase
    abstract fun withAttributes(newAttributes: TypeAttributes): KotlinTypeBase
}
