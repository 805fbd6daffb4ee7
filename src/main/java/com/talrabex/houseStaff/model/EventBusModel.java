package com.talrabex.houseStaff.model;

/**
 * Posted on EventBus to MainActivity: type 1 returns to login, type 2 is a new order.
 */
public class EventBusModel {
    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
