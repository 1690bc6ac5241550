package com.google.android.gms.ads.d;

public final class AdStyles {
  public static final class Style {

    public static final int style1 = 2131624072;

    public static final int style2 = 2131624073;

    public static final int style3 = 2131624074;

    public static final int style4 = 2131624075;

    public static final int style5 = 2131624076;

    public static final int style6 = 2131624077;

    public static final int style7 = 2131624078;
  }
}
