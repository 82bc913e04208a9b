/*
 * Tests reflection and descriptor helpers on the plain JVM, without Robolectric. Some tests turn
 * method names and Kotlin type parameters into property names and erased classes. Others map named
 * result payloads, look up annotation classes through a type's descriptor, and render types as
 * text. The rest check a scope built lazily, a union of member names that can be unknown, special
 * built-in overrides found through Java methods, and the cache chosen on the JVM. The small
 * classes and the annotation helper at the top give these helpers real inputs.
 */
package lib.page.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.typeOf

class DescriptorHelpersTest {
    /**
     * The interface bound comes before the class bound, so erasure has to skip over it to reach
     * Number.
     */
    class Bounded<T> where T : Comparable<T>, T : Number
    class OnlyInterface<T : CharSequence>
    class Weight(val grams: Int) : Payload

    private fun name(text: String) = Name.identifier(text)

    /**
     * Builds an annotation whose type's constructor wraps the given descriptor, so
     * getAnnotationClass can be tested from the descriptor alone. getSource throws if reached.
     */
    private fun annotation(descriptor: ClassifierDescriptor?) = object : Annotated {
        override fun getAnnotationClass() = Annotated.AnnotationHelper.findAnnotationClass(this)
        override fun getAllValueArguments() = emptyMap<Name, ValueWrapper<*>>()
        override fun getSource(): SourceElement = TODO()
        override fun getType() = KotlinType(TypeConstructor(descriptor))
    }

    @Test
    fun propertyNamesFollowAccessorPrefixes() {
        // The get prefix is dropped and the next letter lowercased: getFooBar gives fooBar.
        assertEquals(listOf(name("fooBar")), propertyNamesFor(name("getFooBar")))
        // A run of capitals is lowercased as a block: getURLConnection gives urlConnection.
        assertEquals(listOf(name("urlConnection")), propertyNamesFor(name("getURLConnection")))
        assertEquals(listOf(name("isOpen")), propertyNamesFor(name("isOpen")))
        // A setter gives two candidates, open first and then isOpen.
        assertEquals(listOf(name("open"), name("isOpen")), propertyNamesFor(name("setOpen")))
        // "get" followed by a lowercase letter is not an accessor, so getaway gives no names.
        assertEquals(emptyList<Name>(), propertyNamesFor(name("getaway")))
        // keySet maps to the property keys.
        assertEquals(listOf(name("keys")), propertyNamesFor(name("keySet")))
    }

    @Test
    fun jvmErasurePrefersTheFirstClassBound() {
        assertEquals(Number::class, Bounded::class.typeParameters[0].jvmErasure)
        assertEquals(CharSequence::class, OnlyInterface::class.typeParameters[0].jvmErasure)
        // A parameterized type erases to its raw class, List.
        assertEquals(List::class, typeOf<List<String>>().jvmErasure)
    }

    @Test
    fun mappableResultMapsPayloadsAndKeepsNames() {
        // map changes only the payload (1 becomes 2) and keeps the name and the SingleResult form.
        val single = SingleResult(name("a"), Weight(1)).map { Weight(it.grams + 1) }
        assertTrue(single is SingleResult && single.value.grams == 2)
        val multi = MultiResult(listOf(name("a") to Weight(1), name("b") to Weight(2))).map { Weight(it.grams * 10) }
        // Each entry keeps its name and its order: 1 and 2 become 10 and 20.
        assertEquals(listOf("a" to 10, "b" to 20), multi.entries().map { it.first.asString() to it.second.grams })
    }

    @Test
    fun annotationClassIsNullWhenMissingOrError() {
        assertEquals(FqName("kotlin.Deprecated"), annotation(ClassDescriptor(Deprecated::class)).getAnnotationClass())
        assertNull(annotation(ClassDescriptor(null)).getAnnotationClass())
        // A descriptor with no class and no descriptor at all both give null.
        assertNull(annotation(null).getAnnotationClass())
    }

    @Test
    fun kotlinTypeBaseRendersAnnotationsArgumentsAndNullability() {
        val type = object : KotlinTypeBase() {
            override val annotations = listOf(annotation(ClassDescriptor(Deprecated::class)))
            override val isMarkedNullable = true
            override fun constructorName() = "Map"
            override fun arguments() = listOf("K", "V")
            override fun withNullability(newNullability: Boolean) = this
            override fun withAttributes(newAttributes: TypeAttributes) = this
        }
        // Rendering puts the annotations in brackets, then the constructor name, then the
        // arguments joined with ", " in angle brackets, then "?" when nullable.
        assertEquals("[@kotlin.Deprecated] Map<K, V>?", type.toString())
    }

    @Test
    fun lazyScopeHolderBuildsOnFirstUseAndUnwraps() {
        val inner = object : MemberScope {}
        var built = 0
        // The builder counts its runs. It has not run before the first getMemberScope and has run
        // once after two calls, and it returns the wrapper's inner scope.
        val holder = LazyScopeHolder { built++; object : ScopeWrapper() { override fun getMemberScope() = inner } }
        assertEquals(0, built)
        assertSame(inner, holder.getMemberScope())
        holder.getMemberScope()
        assertEquals(1, built)
    }

    @Test
    fun unionOfStopsAtAMemberWithoutNames() {
        fun member(names: List<String>?) = object : NamedMember { override fun memberNames() = names?.map(::name) }
        assertEquals(setOf(name("a"), name("b")), listOf(member(listOf("a")), member(listOf("a", "b"))).unionOf())
        // One member with unknown names (null) makes the whole union null.
        assertNull(listOf(member(listOf("a")), member(null)).unionOf())
    }

    @Test
    fun builtinSignaturesFindTheSpecialMemberOverridden() {
        val get = FunctionDescriptor(HashMap::class.java.getMethod("get", Any::class.java))
        // HashMap.get matches a special member of kind NULL, and the override found is declared on
        // Map; ArrayList.size has no special kind.
        assertEquals(SpecialKind.NULL, BuiltinSignatures.getSpecialKind(get))
        assertEquals(Map::class.java, BuiltinSignatures.getSpecialOverride(get)?.method?.declaringClass)
        assertNull(BuiltinSignatures.getSpecialKind(FunctionDescriptor(ArrayList::class.java.getMethod("size"))))
    }

    @Test
    fun cacheFactoryUsesClassValueOnTheJvm() {
        assertTrue(CacheFactory.createCache { it.simpleName } is WeakCache)
    }
}
