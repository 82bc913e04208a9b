/*
 * Declares PlaceholderOne, an empty final class with no members or behavior.
 */
package lib.page.core;

public final class PlaceholderOne {

}
