/*
 * Click handler that reports a facet option as selected, passing its group's category and option
 * id.
 */
package live.pageless.mobile.ui.library

internal class SelectFacetOption(
  private val onSelectFacet: (LibraryFilterCategory, String) -> Unit,
  private val group: LibrarySearchFacetGroup,
  private val option: LibraryFilterOption
) : Function0<Unit> {
  override fun invoke() {
    onSelectFacet(group.category, option.id)
  }
}
