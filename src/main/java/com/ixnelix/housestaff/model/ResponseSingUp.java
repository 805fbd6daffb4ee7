/*
 * Adds one SingUpModel as data to the shared status, error and message fields.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;

public class ResponseSingUp extends SharedResponse implements Serializable {

    private SingUpModel data;

    public SingUpModel getData() {
        return data;
    }

    public void setData(SingUpModel data) {
        this.data = data;
    }
}
