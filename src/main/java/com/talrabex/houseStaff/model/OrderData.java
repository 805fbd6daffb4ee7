/*
 * Wraps the OrderModel items of an order list reply; the list is null until setItems is called.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData implements Serializable{
    private ArrayList<OrderModel>items;

    public ArrayList<OrderModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderModel> items) {
        this.items = items;
    }
}
