/*
 * Derives property names from accessor-style method names. Getter and setter prefixes are stripped
 * by getAccessorNameWithPrefix, and any other name goes to SpecialNameResolver.
 */
package lib.page.core

fun propertyNamesFor(name: Name): List<Name> {
    val identifier = name.asString()

    if (AccessorChecks.isGetterName(identifier)) {
        return listOfNotNull(getterName(name))
    }

    if (AccessorChecks.isSetterName(identifier)) {
        return accessorNamesFor(name)
    }

    return SpecialNameResolver.namesFor(name)
}

fun getterName(methodName: Name): Name? {
    // Tries "get" with decapitalization first, then "is" with the name kept: getFoo becomes foo,
    // and isFoo stays isFoo.
    return getAccessorNameWithPrefix(methodName, "get") ?: getAccessorNameWithPrefix(methodName, "is", decapitalize = false)
}

fun setterName(methodName: Name, decapitalize: Boolean): Name? {
    // For setFoo, decapitalize=false gives foo through the default decapitalization, and true
    // gives isFoo.
    return getAccessorNameWithPrefix(methodName, "set", replacementPrefix = if (decapitalize) "is" else null)
}

fun getAccessorNameWithPrefix(
    methodName: Name,
    prefix: String,
    decapitalize: Boolean = true,
    replacementPrefix: String? = null
): Name? {
    if (methodName.isSpecial)
        return null

    val identifier = methodName.identifier

    if (!identifier.startsWith(prefix))
        return null

    if (identifier.length == prefix.length)
        return null

    val firstChar = identifier[prefix.length]

    // Rejects a lowercase letter after the prefix, so "getter" gives null.
    if (firstChar in 'a'..'z')
        return null

    if (replacementPrefix != null) {
        return Name.identifier(replacementPrefix + identifier.removePrefix(prefix))
    }

    if (!decapitalize)
        return methodName

    val propertyName = NameTransforms.decapitalizeSmart(identifier.removePrefix(prefix), asciiOnly = true)

    return if (Name.isValidIdentifier(propertyName)) Name.identifier(propertyName) else null
}

fun accessorNamesFor(methodName: Name): List<Name> =
    listOfNotNull(setterName(methodName, decapitalize = false), setterName(methodName, decapitalize = true))
