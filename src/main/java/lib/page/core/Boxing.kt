/*
 * Extensions wrapping Int, Boolean and Long values in boxed or nullable object form.
 */
package lib.page.core

public fun Int.boxInt(): java.lang.Integer = java.lang.Integer(this)

public fun Boolean.boxBoolean(): Boolean? = this

public fun Long.boxLong(): java.lang.Long = java.lang.Long(this)
