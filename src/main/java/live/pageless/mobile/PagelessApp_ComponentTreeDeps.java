/*
 * Empty class with no members, state or behaviour of its own.
 */
package live.pageless.mobile;

public final class PagelessApp_ComponentTreeDeps {
}
