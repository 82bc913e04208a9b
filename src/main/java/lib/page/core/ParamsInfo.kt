/*
 * Holds an optional receiver type and a list of parameter types, both empty by default.
 */
package lib.page.core

class ParamsInfo(
    val receiverType: TypeInfo? = null,
    val parametersInfo: List<TypeInfo> = emptyList()
)
