/*
 * Detail reply made of SharedResponse's status fields plus one OrderDeatailModel as data, which
 * stays null until set.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * 详情实体类
 */

public class ResponseDeatailModel extends SharedResponse implements Serializable {


    private OrderDeatailModel data;

    public OrderDeatailModel getData() {
        return data;
    }

    public void setData(OrderDeatailModel data) {
        this.data = data;
    }
}
