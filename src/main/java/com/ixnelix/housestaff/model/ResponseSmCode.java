/*
 * Adds one PhoneModel under data to the shared status, error and message fields.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;

public class ResponseSmCode extends SharedResponse implements Serializable {
    private PhoneModel data;

    public PhoneModel getData() {
        return data;
    }

    public void setData(PhoneModel data) {
    }

}
