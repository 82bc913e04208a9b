package lib.page.core

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The descriptor types of the reflection helpers of this package. Names and kinds are those of
 * kotlin-reflect; a descriptor is read from a JVM class or method.
 */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias KotlinReflectionInternalError = kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/** kotlin-reflect's own KType class is internal: every KType is read through [type]. */
val KType.type: KotlinType
    get() = KotlinType(TypeConstructor((classifier as? KClass<*>)?.let { ClassDescriptor(it) }))

class KotlinType(val constructor: TypeConstructor)

class TypeConstructor(val declarationDescriptor: ClassifierDescriptor?)

interface ClassifierDescriptor

/** A class read from its KClass; an error class is one that could not be resolved (no KClass). */
class ClassDescriptor(val kClass: KClass<*>?) : ClassifierDescriptor {
    /**
     * Annotation is tested before interface because an annotation type is also an interface on the
     * JVM. An error class (null kClass) falls through to CLASS.
     */
    val kind: ClassKind
        get() = when {
            kClass?.java?.isAnnotation == true -> ClassKind.ANNOTATION_CLASS
            kClass?.java?.isInterface == true -> ClassKind.INTERFACE
            kClass?.java?.isEnum == true -> ClassKind.ENUM_CLASS
            else -> ClassKind.CLASS
        }
}

object DescriptorLookup {
    /**
     * Null when the annotation's type has no class descriptor, i.e. its classifier is not a
     * KClass.
     */
    fun annotationClassOf(annotated: Annotated): ClassDescriptor? =
        annotated.getType().constructor.declarationDescriptor as? ClassDescriptor

    /**
     * Null for an error class, and for a local or anonymous class, which has no qualified name.
     */
    fun nameOf(descriptor: ClassDescriptor): FqName? = descriptor.kClass?.qualifiedName?.let { FqName(it) }
}

object ErrorClasses {
    /**
     * An error class is exactly one with no KClass.
     */
    fun isError(descriptor: ClassDescriptor): Boolean = descriptor.kClass == null
}

interface ValueWrapper<out T>
interface SourceElement
interface TypeArgument
interface TypeInfo
interface Payload
interface TypeMarker
interface ArgumentListMarker
interface TypeAttributes
interface PageItemSource
interface PageItemObserver
interface ItemEvents
interface MemberEntity
interface OwnerDescriptor
interface DescriptorName
interface MemberVisibility

interface DescriptorWithOverrides {
    fun getOverriddenDescriptors(): Collection<@JvmWildcard DescriptorWithOverrides>
}

interface Descriptor {
    val name: Name
    val overriddenDescriptors: Collection<Descriptor>
}

/** A function read from a JVM method; it overrides the method of the same signature in each direct supertype. */
class FunctionDescriptor(val method: Method) : Descriptor {
    override val name: Name get() = Name.identifier(method.name)

    /**
     * The superclass comes first, then the interfaces in declaration order. An interface has no
     * superclass, hence listOfNotNull.
     */
    override val overriddenDescriptors: Collection<Descriptor>
        get() = (listOfNotNull(method.declaringClass.superclass) + method.declaringClass.interfaces).mapNotNull {
            // getMethod finds public methods only, inherited ones included. A supertype without
            // the method throws NoSuchMethodException, and runCatching drops it.
            runCatching { FunctionDescriptor(it.getMethod(method.name, *method.parameterTypes)) }.getOrNull()
        }
}

object DescriptorUtils {
    /**
     * The first of the descriptor and what it overrides, depth first, that matches the predicate.
     * With findOnlyOverriddenOnJava the descriptor itself is left out.
     */
    fun findOverridden(functionDescriptor: Descriptor, findOnlyOverriddenOnJava: Boolean, predicate: (Descriptor) -> Boolean): Descriptor? {
        // With findOnlyOverriddenOnJava the search starts at the direct overridden ones. The
        // recursive calls pass false, so each of those is itself tested.
        val candidates = if (findOnlyOverriddenOnJava) functionDescriptor.overriddenDescriptors else listOf(functionDescriptor)
        for (candidate in candidates) {
            if (predicate(candidate)) return candidate
            // Depth first: the whole chain under one candidate is searched before its next
            // sibling, and the first match returns from the whole search.
            candidate.overriddenDescriptors.firstNotNullOfOrNull { findOverridden(it, false, predicate) }?.let { return it }
        }
        return null
    }
}

object SignatureBuilder {
    /** The JVM signature of a function, as `java/util/Map.get(Ljava/lang/Object;)Ljava/lang/Object;`. */
    fun build(descriptor: Descriptor): String? {
        // Null for any descriptor not read from a JVM method.
        val method = (descriptor as? FunctionDescriptor)?.method ?: return null
        // Uses the binary class name, so a nested class keeps its '$'.
        return method.declaringClass.name.replace('.', '/') + "." + method.name +
            method.parameterTypes.joinToString("", "(", ")") { jvmDescriptor(it) } + jvmDescriptor(method.returnType)
    }

    /**
     * The JVM names an array class by '[' and its element's descriptor, so dropping the '[' leaves
     * the descriptor: int gives "[I", then "I"; String gives "[Ljava.lang.String;", then
     * "Ljava/lang/String;". Void has no array class, so it is handled first.
     */
    private fun jvmDescriptor(type: Class<*>): String =
        if (type == Void.TYPE) "V" else java.lang.reflect.Array.newInstance(type, 0).javaClass.name.substring(1).replace('.', '/')
}

/** What a built-in collection member returns for an argument of the wrong type. */
enum class SpecialKind { NULL, INDEX, FALSE, MAP_GET_OR_DEFAULT }

/** The built-in collection members whose parameter is erased to Object on the JVM. */
open class BuiltinsProvider {
    companion object {
        private val KINDS = mapOf(
            "java/util/Collection.contains(Ljava/lang/Object;)Z" to SpecialKind.FALSE,
            "java/util/Collection.remove(Ljava/lang/Object;)Z" to SpecialKind.FALSE,
            "java/util/Map.containsKey(Ljava/lang/Object;)Z" to SpecialKind.FALSE,
            "java/util/Map.containsValue(Ljava/lang/Object;)Z" to SpecialKind.FALSE,
            "java/util/Map.get(Ljava/lang/Object;)Ljava/lang/Object;" to SpecialKind.NULL,
            "java/util/Map.remove(Ljava/lang/Object;)Ljava/lang/Object;" to SpecialKind.NULL,
            "java/util/Map.getOrDefault(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;" to SpecialKind.MAP_GET_OR_DEFAULT,
            "java/util/List.indexOf(Ljava/lang/Object;)I" to SpecialKind.INDEX,
            "java/util/List.lastIndexOf(Ljava/lang/Object;)I" to SpecialKind.INDEX
        )
        /**
         * The method name lies between the first '.' and '('. Both remove signatures give
         * "remove", so the set holds 8 names for 9 signatures.
         */
        private val NAMES = KINDS.keys.map { Name.identifier(it.substringAfter('.').substringBefore('(')) }.toSet()

        fun getSpecialNames(): Collection<Name> = NAMES
        /**
         * A signature from SignatureBuilder matches only when the method's declaring class is
         * exactly the interface named here.
         */
        fun getSpecialSignatures(): Collection<String?> = KINDS.keys
        fun kindOf(signature: String): SpecialKind? = KINDS[signature]
    }
}

abstract class ClassCache<V> {
    abstract fun get(key: Class<*>): V
}

class WeakCache<V>(private val compute: (Class<*>) -> V) : ClassCache<V>() {
    /**
     * ClassValue computes each value once per class and keeps it with that class rather than in a
     * map of its own.
     */
    private val values = object : ClassValue<V>() {
        override fun computeValue(type: Class<*>): V = compute(type)
    }

    override fun get(key: Class<*>): V = values.get(key)
}

class StrongCache<V : Any>(private val compute: (Class<*>) -> V) : ClassCache<V>() {
    private val values = ConcurrentHashMap<Class<*>, V>()

    /**
     * Under a race, compute may run more than once for a key, but only the first stored value is
     * kept. V is non-null because ConcurrentHashMap holds no nulls.
     */
    override fun get(key: Class<*>): V = values.getOrPut(key) { compute(key) }
}

abstract class AbstractKotlinType {
    abstract val annotations: Iterable<Annotated>
    abstract val isMarkedNullable: Boolean
    abstract fun constructorName(): String
    abstract fun arguments(): List<Any?>
}

enum class TypeRenderer {
    TEXT;

    fun renderAnnotation(annotation: Annotated): String = "@" + (annotation.getAnnotationClass()?.asString() ?: "<error>")
}

interface MemberScope

fun interface LazyValue<T> {
    operator fun invoke(): T
}

interface StorageManager {
    fun <T> createLazyValue(compute: () -> T): LazyValue<T>
}

object LockPolicies {
    /** Values computed on first use, with no locking: for one thread only. */
    @JvmField
    val NO_LOCKS: StorageManager = object : StorageManager {
        override fun <T> createLazyValue(compute: () -> T): LazyValue<T> {
            // With no synchronization, a value read from several threads may be computed more than
            // once.
            val value = lazy(LazyThreadSafetyMode.NONE, compute)
            return LazyValue { value.value }
        }
    }
}

/** A scope that stands for another one. */
abstract class ScopeWrapper : MemberScope {
    abstract fun getMemberScope(): MemberScope

    /** The innermost scope that is not a wrapper. */
    fun unwrap(): MemberScope = getMemberScope().let { if (it is ScopeWrapper) it.unwrap() else it }
}

object AccessorChecks {
    /**
     * Only the prefix is tested, so "island" counts as a getter name and "settle" as a setter
     * name.
     */
    fun isGetterName(name: String) = name.startsWith("get") || name.startsWith("is")
    fun isSetterName(name: String) = name.startsWith("set")
}

/** Properties of built-in classes that Java reads through getters of other names. */
object SpecialNameResolver {
    private val PROPERTY_BY_GETTER = mapOf(
        "keySet" to "keys", "entrySet" to "entries", "values" to "values", "size" to "size",
        "length" to "length", "name" to "name", "ordinal" to "ordinal"
    )

    /**
     * An empty list when the name is none of these getters. Some names, such as "size", map to
     * themselves.
     */
    fun namesFor(name: Name): List<Name> = listOfNotNull(PROPERTY_BY_GETTER[name.asString()]?.let { Name.identifier(it) })
}

object NameTransforms {
    /** Lower-cases the leading capitals but keeps the one that starts the next word: URLConnection gives urlConnection. */
    fun decapitalizeSmart(text: String, asciiOnly: Boolean): String {
        // With asciiOnly, non-ASCII capitals are neither tested nor lowered.
        fun isUpper(i: Int) = if (asciiOnly) text[i] in 'A'..'Z' else text[i].isUpperCase()
        fun lower(s: String) = if (asciiOnly) String(s.map { if (it in 'A'..'Z') it.lowercaseChar() else it }.toCharArray()) else s.lowercase()
        // An empty text or one starting in lower case comes back as it is.
        if (text.isEmpty() || !isUpper(0)) return text
        // All capitals are lowered whole: "URL" gives "url".
        val firstLower = text.indices.firstOrNull { !isUpper(it) } ?: return lower(text)
        // One leading capital is lowered alone ("Url" gives "url"). With more, all but the last
        // are lowered: "ABc" gives "aBc".
        val end = if (firstLower > 1) firstLower - 1 else 1
        return lower(text.substring(0, end)) + text.substring(end)
    }
}

interface NamedMember {
    fun memberNames(): Collection<Name>?
}

class SingleResult<T : Payload>(val name: Name, val value: T) : MappableResult<T>() {
    override fun entries() = listOf(name to value)
}

class MultiResult<T : Payload>(private val pairs: List<Pair<Name, T>>) : MappableResult<T>() {
    override fun entries() = pairs
}
