package live.pageless.mobile;

public final class R {
  private R() {
  }
  public static final class color {
    public static int ic_launcher_background = 2131034116;
    public static int splash_background = 2131034122;
    private color() {
    }
  }
  public static final class drawable {
    public static int ic_brand = 2131165185;
    public static int ic_pageless_navigation = 2131165186;
    public static int ic_github = 2131165192;
    public static int ic_launcher_monochrome = 2131165193;
    public static int ic_stat_download = 2131165194;
    public static int ic_stat_pageless = 2131165195;
    private drawable() {
    }
  }
  public static final class font {
    public static int jetbrains_mono_bold = 2131230720;
    public static int jetbrains_mono_regular = 2131230721;
    private font() {
    }
  }
  public static final class mipmap {
    public static int ic_launcher = 2131492864;
    public static int ic_launcher_foreground = 2131492865;
    public static int ic_launcher_round = 2131492866;
    private mipmap() {
    }
  }
  public static final class string {
    public static int app_name = 2131558401;
    public static int navigation_open = 2131558402;
    private string() {
    }
  }
  public static final class style {
    public static int Theme_Pageless = 2131623951;
    private style() {
    }
  }
  public static final class xml {
    public static int network_security_config = 2131755008;
    private xml() {
    }
  }
}
