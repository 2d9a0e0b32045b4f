package com.zalneren.cleanup;

/**
 * Style and theme IDs of type 0x13: AppDialog is 0x7F13000B. A theme passed to setTheme takes
 * effect only if it is set before setContentView. Dialog styles go to the dialog constructor.
 */
public final class R$style {
  public static int AppDialog = 2131951627;

  public static int Base_Theme_StorageCleanup = 2131951745;

  public static int CustomLoginWarnDialogStyle = 2131951926;

  public static int DialogBottomAnimation = 2131951928;

  public static int DialogFragment = 2131951929;

  public static int PostSplashScreenTheme = 2131952004;

  public static int RadiusStyle10 = 2131952005;

  public static int RadiusStyle12 = 2131952006;

  public static int RadiusStyle14 = 2131952007;

  public static int RadiusStyle16 = 2131952008;

  public static int RadiusStyle8 = 2131952009;

  public static int Theme_SplashActivity = 2131952324;

  public static int Theme_StorageCleanup = 2131952328;

  public static int dialogStyle = 2131952838;

  public static int one_key_Login = 2131952845;

  public static int sms_login = 2131952852;

  private R$style() {}
}
