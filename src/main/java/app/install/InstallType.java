/*
 * Gives the two kinds of install entry, APK and Jump, that InstallRecord.type carries.
 */
package app.install;

public enum InstallType {
    APK,
    Jump
}
