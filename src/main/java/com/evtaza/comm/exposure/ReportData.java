/*
 * Holds a report identifier, empty after construction, and renders it as text with a fixed
 * exposure time of 0.
 */
package com.evtaza.comm.exposure;

import android.os.Bundle;

public class ReportData<T> {
  public final String reportId;

  public ReportData() {
    this.reportId = "";
    new Bundle();
  }

  @Override
  public final String toString() {
    return "ReportData{reportId='"
            + reportId
            + '\''
            + ", exposureTime=0"
            + '}';
  }
}
