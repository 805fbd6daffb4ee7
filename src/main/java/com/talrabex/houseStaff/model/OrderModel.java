package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * One row of the order list (staff/house/order/index, data.items[]). Field names are the JSON keys,
 * so Gson fills them directly. All values are kept as the strings the server sends.
 */
public class OrderModel implements Serializable {
    private String order_id;
    /**
     * "-1" deposit unpaid, "0" awaiting acceptance, "1" accepted, "3" in service, "4" waiting for
     * the customer, "5" price difference to enter, "6" difference set, "8" done.
     */
    private String order_status;
    private String order_status_label;
    private String service_title;
    private String service_time;
    private String amount;
    private String addr;
    private String house;
    /**
     * company, member, system or freedom.
     */
    private String type;
    private String type_label;
    /**
     * "1" dispatched (can be refused), "0" grabbed.
     */
    private String is_paidan;
    /**
     * "0" = not rated yet.
     */
    private String comment_status;
    /**
     * "1" needs an amount through set_spread before finishing, "2" finishes directly.
     */
    private String service_type;
    /**
     * Price difference; replaced locally from the set_spread reply.
     */
    private String service_cj;
    /**
     * Payment link shown as a QR code.
     */
    private String spread_link;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_label() {
        return order_status_label;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_time() {
        return service_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddr() {
        return addr;
    }

    public String getHouse() {
        return house;
    }

    public String getType() {
        return type;
    }

    public String getType_label() {
        return type_label;
    }

    public String getIs_paidan() {
        return is_paidan;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_cj() {
        return service_cj;
    }

    public void setService_cj(String service_cj) {
        this.service_cj = service_cj;
    }

    public String getSpread_link() {
        return spread_link;
    }
}
