package com.talrabex.houseStaff.model;

/**
 * Reply of staff/house/order/index. error, message and status come from SharedResponse; the rows
 * are in data.items.
 */
public class ResponseOrderData extends SharedResponse {

    /**
     * Null when the reply has no data object.
     */
    private OrderData data;

    public OrderData getData() {
        return data;
    }
}
