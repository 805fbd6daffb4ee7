/*
 * Read-only holder for one order's detail. Each field is exposed through a getter only, except
 * service_cj, which also has a setter, and the public cphoto list. Three nested row types carry
 * the complaint, the add-on services and the booked service specs, and they implement Serializable
 * like the outer class. Nothing is parsed or checked here, so callers convert the text values
 * themselves.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;
import java.util.List;

/**
 * The order detail (data of staff/house/order/detail). Field names are the JSON keys. All scalar
 * values are kept as strings; lat/lng are BD-09 coordinates as text and pay_time is unix seconds as
 * text.
 */
public class OrderDeatailModel implements Serializable {
    private String order_id;
    private String addr;
    private String house;
    private String contact;
    private String mobile;
    private String intro;
    /**
     * Text, so a map or distance needs Double.parseDouble on lat and lng first, and a null or
     * empty value makes that throw.
     */
    private String lat;
    private String lng;
    private String service_time;
    private String service_title;
    private String service_type;
    private String type_label;
    private String type_msg;
    private String cate_title;
    private String order_status;
    private String order_status_label;
    /**
     * Seconds, not milliseconds: a value "60" becomes a Java time by parsing it to long and
     * multiplying by 1000, giving 60000 ms.
     */
    private String pay_time;
    private String payment;
    /**
     * Money values are text as well, so parse them before any sum or comparison.
     */
    private String total_price;
    private String hongbao;
    private String is_paidan;
    private String comment_status;
    /**
     * "1" = the customer complained; complaint is then filled in.
     */
    private String complaint_status;
    /**
     * QRCodeDialog draws this link as a QR code and hides the image when no code can be made from
     * it.
     */
    private String spread_link;
    private String service_cj;
    /**
     * Null when the order has no complaint.
     */
    private ComplaintBean complaint;
    /**
     * Either list stays null when not filled, so check it before iterating.
     */
    private List<AddservBean> addserv;
    private List<ServiceBean> service;
    /**
     * Photo URLs from the customer. Read directly by OrderDetailsActivity.
     */
    public List<String> cphoto;

    public String getOrder_id() {
        return order_id;
    }

    public String getAddr() {
        return addr;
    }

    public String getHouse() {
        return house;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntro() {
        return intro;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getService_time() {
        return service_time;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_type() {
        return service_type;
    }

    public String getType_label() {
        return type_label;
    }

    public String getType_msg() {
        return type_msg;
    }

    public String getCate_title() {
        return cate_title;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_label() {
        return order_status_label;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getHongbao() {
        return hongbao;
    }

    public String getIs_paidan() {
        return is_paidan;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getComplaint_status() {
        return complaint_status;
    }

    public String getSpread_link() {
        return spread_link;
    }

    public String getService_cj() {
        return service_cj;
    }

    /**
     * The only setter, letting a screen replace service_cj after the detail has been loaded.
     */
    public void setService_cj(String service_cj) {
        this.service_cj = service_cj;
    }

    public ComplaintBean getComplaint() {
        return complaint;
    }

    public List<AddservBean> getAddserv() {
        return addserv;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    /**
     * The customer's complaint: text, time and photo URLs.
     */
    public static class ComplaintBean implements Serializable {
        private String content;
        private String dateline;
        /**
         * Shown in the complaint photo grid by PhtophotoAdapter, which treats a null list as
         * empty.
         */
        private List<String> photos;

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }

    /**
     * One add-on service row.
     */
    public static class AddservBean implements Serializable {
        private String addserv_name;
        /**
         * Count and price are both text, so any arithmetic on a row must parse them first.
         */
        private String addserv_num;
        private String addserv_price;

        public String getAddserv_name() {
            return addserv_name;
        }

        public String getAddserv_num() {
            return addserv_num;
        }

        public String getAddserv_price() {
            return addserv_price;
        }
    }

    /**
     * One booked service spec row.
     */
    public static class ServiceBean implements Serializable {
        /**
         * Same shape as an add-on row: name, count and price, all text.
         */
        private String spec_name;
        private String spec_num;
        private String spec_price;

        public String getSpec_name() {
            return spec_name;
        }

        public String getSpec_num() {
            return spec_num;
        }

        public String getSpec_price() {
            return spec_price;
        }
    }
}
