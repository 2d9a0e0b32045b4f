package com.zalneren.cleanup;

/**
 * XML resource IDs of type 0x15: backup_rules is entry 0, 0x7F150000. Read one with getXml.
 */
public final class R$xml {
  public static int backup_rules = 2132082688;

  public static int data_extraction_rules = 2132082689;

  public static int network_security_config = 2132082690;

  private R$xml() {}
}
