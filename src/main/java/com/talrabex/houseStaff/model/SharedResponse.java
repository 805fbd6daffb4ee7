/*
 * Common reply fields; JPushBroadcast treats an error of "0" as success and otherwise shows
 * message.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class SharedResponse implements Serializable {
  public String message;
  public String error;
  public String status;
}
