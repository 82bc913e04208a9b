package lib.page.core

// Union of the names of all members, or null as soon as one member has none
fun Iterable<NamedMember>.unionOf(): Set<Name>? {
    // An empty receiver yields an empty set, not null.
    val result = hashSetOf<Name>()
    for (declaredMemberNames in this) {
        // The first null stops the loop, so later members are never queried.
        val memberNames = declaredMemberNames.memberNames() ?: return null
        result.addAll(memberNames)
    }
    return result
}
