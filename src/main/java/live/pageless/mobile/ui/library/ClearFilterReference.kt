/*
 * Exposes the view model's clearFilter as a plain per-category callback.
 */
package live.pageless.mobile.ui.library

internal fun clearFilterReference(viewModel: LibraryViewModel): (LibraryFilterCategory) -> Unit =
    viewModel::clearFilter
