/*
 * Room row of table t_data: an auto-numbered id with a uri, size, hash, data text, type, state and
 * time. Room reads and fills each row through the plain getters and setters.
 */
package com.zalneren.cleanup.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_data")
public class PicEntity {

  /**
   * When the id is left at 0, Room's autoGenerate assigns the next key on insert; a nonzero id is
   * written as given.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "p_id")
  private long id = 0L;
  @ColumnInfo(name = "p_uri")
  private String uri;
  @ColumnInfo(name = "p_size")
  private int size;
  @ColumnInfo(name = "p_hash")
  private String hash;
  @ColumnInfo(name = "p_data")
  private String data;
  private int type;
  private int state = 0;
  private long time;

  public String getData() {
    return data;
  }

  public String getHash() {
    return hash;
  }

  public long getId() {
    return id;
  }

  public int getSize() {
    return size;
  }

  public int getState() {
    return state;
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

  public void setData(String data) {
    this.data = data;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setState(int state) {
    this.state = state;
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
