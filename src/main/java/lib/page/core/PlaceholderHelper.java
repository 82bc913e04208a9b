/*
 * Final class with no members, so it holds no state and adds no behaviour.
 */
package lib.page.core;

public final class PlaceholderHelper {
}
