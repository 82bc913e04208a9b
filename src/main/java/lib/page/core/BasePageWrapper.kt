/*
 * Open, empty subclass of StringUtils that adds no members of its own.
 */
package lib.page.core

open class BasePageWrapper: StringUtils() {

}
