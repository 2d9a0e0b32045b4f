/*
 * Holds one install entry as three text fields and an InstallType, all final.
 */
package app.install;

public final class InstallRecord {
    public final String primary;
    public final String secondary;
    public final String label;
    public final InstallType type;

    /**
     * Arguments are stored in order, so packageName goes to secondary and secondaryText to label.
     */
    public InstallRecord(String titleText, String packageName, String secondaryText, InstallType typeTag) {
        this.primary = titleText;
        this.secondary = packageName;
        this.label = secondaryText;
        this.type = typeTag;
    }
}
