/*
 * Room row of table t_save_data, holding a uri, size, type, time and group number plus a selection
 * flag. Room reads and writes these values through the getters and setters.
 */
package com.zalneren.cleanup.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_save_data")
public class SavePicEntity {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "p_id")
  private long id = 0L;
  @ColumnInfo(name = "p_uri")
  private String uri;
  @ColumnInfo(name = "p_size")
  private int size;
  private int type;
  private long time;
  @ColumnInfo(name = "p_group")
  private int group;
  /**
   * Stored as the NOT NULL integer column isSelected, so every row carries false or true; a new
   * object starts as false.
   */
  private boolean isSelected;

  public int getGroup() {
    return group;
  }

  public long getId() {
    return id;
  }

  public int getSize() {
    return size;
  }

  public long getTime() {
    return time;
  }

  public int getType() {
    return type;
  }

  public String getUri() {
    return uri;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setGroup(int group) {
    this.group = group;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSelected(boolean selected) {
    this.isSelected = selected;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
