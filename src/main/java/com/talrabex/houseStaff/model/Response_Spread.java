/*
 * Reply whose data is one Spread object, held alongside SharedResponse's status fields.
 */
package com.talrabex.houseStaff.model;

public class Response_Spread extends SharedResponse {


    private Spread data;



    public Spread getData() {
        return data;
    }

    public void setData(Spread data) {
        this.data = data;
    }
}
