/*
 * Wraps the items list of an order response; the list is null until set and is handed back as the
 * same object.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单的json下的data下的items实体
 */
public class OrderData implements Serializable {
    private ArrayList<OrderModel> items;

    public ArrayList<OrderModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderModel> items) {
        this.items = items;
    }
}
