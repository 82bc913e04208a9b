/*
 * A result holding either one named payload or a list of them. map transforms every payload while
 * keeping each name, and a single result stays single.
 */
package lib.page.core

sealed class MappableResult<Type : Payload> {
    abstract fun entries(): List<Pair<Name, Type>>

    fun <Other : Payload> map(transform: (Type) -> Other): MappableResult<Other> =
        when (this) {
            is SingleResult -> SingleResult(name, transform(value))
            is MultiResult -> MultiResult(this.entries().map { (name, payload) ->
                name to transform(payload)
            })
        }
}
