/*
 * Reduces a Kotlin type or classifier to a single KClass. A class stays itself, a type parameter
 * is resolved through its upper bounds down to Any, and any other classifier, or a type with a
 * null classifier, throws.
 */
package lib.page.core

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

public val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

public val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> run {
            // Prefer the first upper bound that is a real class (not an interface or annotation)
            val firstUpperBound = upperBounds.firstOrNull { bound ->
                val classifier = bound.type.constructor.declarationDescriptor
                // Interfaces and annotation classes are skipped so that a class bound wins. With
                // no class bound, the first bound of any kind is used, so T : Comparable<T> erases
                // to Comparable.
                classifier is ClassDescriptor && classifier.kind != ClassKind.INTERFACE &&
                        classifier.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // No upper bounds at all gives Any::class.
            firstUpperBound?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
