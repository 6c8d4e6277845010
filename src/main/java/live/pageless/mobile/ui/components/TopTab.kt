/*
 * Identifies which of the two top-level tabs is selected.
 */
package live.pageless.mobile.ui.components

enum class TopTab { HOME, LIBRARY }
