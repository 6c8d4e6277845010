/*
 * Class name string keying the binds-module map entry.
 */
package live.pageless.mobile.ui.series;

public final class SeriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SeriesViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.series.SeriesViewModel";
}
