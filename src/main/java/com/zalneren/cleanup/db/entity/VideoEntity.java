/*
 * Room entity for one row of table t_v_data, held as plain fields that Room and callers read and
 * write through the matching getters and setters. Only id and state have explicit defaults;
 * toString prints all eight fields in declaration order.
 */
package com.zalneren.cleanup.db.entity;

import androidx.room.Entity;

@Entity(tableName = "t_v_data")
public class VideoEntity {

  /**
   * Starts at 0 until setId assigns a value.
   */
  private long id = 0L;
  private String uri;
  /**
   * Stored as an int, so it cannot hold values above Integer.MAX_VALUE.
   */
  private int size;
  private String hash;
  private String data;
  private int index;
  /**
   * Defaults to 0 when setState is never called.
   */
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

  public int getIndex() {
    return index;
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

  public void setIndex(int index) {
    this.index = index;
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

  public void setUri(String uri) {
    this.uri = uri;
  }

  @Override
  public String toString() {
    // Each string field is wrapped in single quotes, and a null one prints as 'null'.
    return "VideoEntity{" +
        "id=" + id +
        ", uri='" + uri + '\'' +
        ", size=" + size +
        ", hash='" + hash + '\'' +
        ", data='" + data + '\'' +
        ", index=" + index +
        ", state=" + state +
        ", time=" + time +
        '}';
  }
}
