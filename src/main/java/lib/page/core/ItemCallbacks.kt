/*
 * Combines Descriptor and ItemEvents into one interface without adding members.
 */
package lib.page.core

interface ItemCallbacks : Descriptor, ItemEvents
