/*
 * Plain carrier of a count with a group, uri and type. It has no Room table annotation, backs no
 * table, and its private fields are filled only through its setters.
 */
package com.zalneren.cleanup.db.entity;

public class SavePicSummary {

  private int count;
  private int group;
  private String uri;
  private int type;

  public int getCount() {
    return count;
  }

  public int getGroup() {
    return group;
  }

  public int getType() {
    return type;
  }

  public String getUri() {
    return uri;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setGroup(int group) {
    this.group = group;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
