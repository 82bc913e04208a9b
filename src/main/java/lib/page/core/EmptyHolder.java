/*
 * Declares a final class with no members, state or behavior.
 */
package lib.page.core;

public final class EmptyHolder {
}
