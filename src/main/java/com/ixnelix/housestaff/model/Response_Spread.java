/*
 * Adds one Spread object as data to the shared response fields.
 */
package com.ixnelix.housestaff.model;

/**
 * 抽成
 */

public class Response_Spread extends SharedResponse {

    private Spread data;

    public Spread getData() {
        return data;
    }

    public void setData(Spread data) {
        this.data = data;
    }
}
