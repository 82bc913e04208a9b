package lib.page.core

interface Annotated {
    /**
     * Name taken from the annotation class.
     * Null if that class is missing or is an error class.
     */
    abstract fun getAnnotationClass(): FqName?

    /**
     * Values of the annotation's arguments.
     */
    abstract fun getAllValueArguments(): Map<Name, ValueWrapper<*>>

    /**
     * Source element of this annotation.
     */
    abstract fun getSource(): SourceElement

    /**
     * The type of the annotation.
     */
    fun getType(): KotlinType

    /**
     * Resolves an annotation's class to its name, treating error classes like a missing class.
     */
    object AnnotationHelper {
        @JvmStatic
        fun findAnnotationClass(annotated: Annotated): FqName? {
            val annotationClass = DescriptorLookup.annotationClassOf(annotated)
            return annotationClass?.let {
                // An error class counts as absent, so callers get null rather than an error-class
                // name.
                if (ErrorClasses.isError(annotationClass)) {
                    null
                } else {
                    DescriptorLookup.nameOf(annotationClass)
                }
            }
        }
    }
}
