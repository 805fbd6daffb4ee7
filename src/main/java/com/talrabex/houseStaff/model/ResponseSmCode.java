/*
 * Adds one PhoneModel payload to SharedResponse's message, error and status fields; data stays
 * null until setData is called.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class ResponseSmCode extends  SharedResponse implements Serializable {


    public PhoneModel getData() {
        return data;
    }

    public void setData(PhoneModel data) {
        this.data = data;
    }
    private PhoneModel data;





}
