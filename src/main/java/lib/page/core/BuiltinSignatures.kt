package lib.page.core

/**
 * Looks up built-in members by the special names and JVM signatures listed in [BuiltinsProvider].
 */
object BuiltinSignatures : BuiltinsProvider() {
    /**
     * Returns the overridden descriptor whose JVM signature is special, or null if the name is not
     * special or no such override exists.
     */
    @JvmStatic
    fun getSpecialOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
        return if (BuiltinSignatures.isSpecialName(functionDescriptor.name))
            DescriptorUtils.findOverridden(
                functionDescriptor = functionDescriptor,
                findOnlyOverriddenOnJava = false,
                predicate = { isSpecialDescriptor(it) }
            ) as FunctionDescriptor?
        else null
    }

    @JvmStatic
    fun getSpecialKind(descriptor: Descriptor): SpecialKind? {
        // The name check is a cheap filter, so signatures are built only for members that have
        // special names.
        return if (BuiltinsProvider.Companion.getSpecialNames().contains(descriptor.name)) {
            val overridden: Descriptor? = DescriptorUtils.findOverridden(
                descriptor, false, { it is FunctionDescriptor && isSpecialDescriptor(it) }
            )
            // Returns null when no overridden special function is found.
            val signature: String = overridden?.let { SignatureBuilder.build(it) } ?: return null
            BuiltinsProvider.Companion.kindOf(signature)
        } else null
    }

    private fun isSpecialDescriptor(descriptor: Descriptor): Boolean {
        val signature: String? = SignatureBuilder.build(descriptor)
        return BuiltinsProvider.Companion.getSpecialSignatures().contains(signature)
    }

    /**
     * @param name name of a method potentially containing special builtin
     * @return true if a method with this name should be checked against set of builtin signatures
     */
    fun isSpecialName(name: Name): Boolean {
        return BuiltinsProvider.Companion.getSpecialNames().contains(name)
    }
}
