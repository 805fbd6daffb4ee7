/*
 * Pairs the shared status, error and message fields with a single AddressModel in data.
 */
package com.ixnelix.housestaff.model;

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
