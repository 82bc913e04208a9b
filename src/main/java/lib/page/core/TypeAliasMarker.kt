/*
 * Extends PageItemObserver without adding members.
 */
package lib.page.core

interface TypeAliasMarker : PageItemObserver
