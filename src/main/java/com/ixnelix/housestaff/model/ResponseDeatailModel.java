/*
 * Pairs the shared status, error and message fields with one OrderDeatailModel in data.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;

public class ResponseDeatailModel extends SharedResponse implements Serializable {

    private OrderDeatailModel data;

    public OrderDeatailModel getData() {
        return data;
    }

    public void setData(OrderDeatailModel data) {
        this.data = data;
    }
}
