/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package lib.page.core;

public interface EmptyMarker {

}
