/*
 * Adds one SingUpModel payload to the message, error and status fields inherited from
 * SharedResponse.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class ResponseSingUp  extends SharedResponse implements Serializable  {


    private SingUpModel data;

    public SingUpModel getData() {
        return data;
    }

    public void setData(SingUpModel data) {
        this.data = data;
    }
}
