/*
 * Adds one AddressModel payload to the message, error and status fields inherited from
 * SharedResponse.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class ResponseAddress extends SharedResponse implements Serializable {

  private AddressModel data;

  public AddressModel getData() {
    return data;
  }

  public void setData(AddressModel data) {
    this.data = data;
  }
}
