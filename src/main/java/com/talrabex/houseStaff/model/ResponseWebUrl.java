/*
 * Holds the web addresses the server sends: two base addresses in DataBean plus a nested group of
 * named page addresses. Unlike the other replies in this package, it does not extend
 * SharedResponse and declares its own error and message fields. Each getter returns its stored
 * string unchanged, and no method combines a base address with a page address.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * 各种网页地址
 */

public class ResponseWebUrl implements Serializable {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null until set. Callers that reach into staff_house_url must check each level, because
     * neither nested class supplies defaults.
     */
    private DataBean data;
    private String error;
    private String message;

    /**
     * Pairs the two top-level address strings with the nested staff_house_url group. If Gson fills
     * this class, as it fills SharedResponse in JPushBroadcast, it binds by field name, so
     * renaming a snake_case field leaves that field null.
     */
    public static class DataBean {

        private String siteurl;
        private String attachurl;
        private StaffHouseUrlBean staff_house_url;

        public String getSiteurl() {
            return siteurl;
        }

        public void setSiteurl(String siteurl) {
            this.siteurl = siteurl;
        }

        public String getAttachurl() {
            return attachurl;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        public StaffHouseUrlBean getStaff_house_url() {
            return staff_house_url;
        }

        public void setStaff_house_url(StaffHouseUrlBean staff_house_url) {
            this.staff_house_url = staff_house_url;
        }

        /**
         * Nine separate page addresses, each a plain string with its own getter and setter.
         * Nothing checks that a value is well formed or non-empty, so a key missing from the reply
         * just leaves its field null.
         */
        public static class StaffHouseUrlBean {

            private String bills_url;
            private String msg_url;
            private String suggest_url;
            private String comment_url;
            private String tongji_url;
            private String service_url;
            private String identity_url;
            private String spread_url;       //推广二维码
            private String verify_url;

            public String getSpread_url() {
                return spread_url;
            }

            public void setSpread_url(String spread_url) {
                this.spread_url = spread_url;
            }

            public String getVerify_url() {
                return verify_url;
            }

            public void setVerify_url(String verify_url) {
                this.verify_url = verify_url;
            }

            public String getBills_url() {
                return bills_url;
            }

            public void setBills_url(String bills_url) {
                this.bills_url = bills_url;
            }

            public String getTongji_url() {
                return tongji_url;
            }

            public void setTongji_url(String tongji_url) {
                this.tongji_url = tongji_url;
            }

            public String getComment_url() {
                return comment_url;
            }

            public void setComment_url(String comment_url) {
                this.comment_url = comment_url;
            }

            public String getSuggest_url() {
                return suggest_url;
            }

            public void setSuggest_url(String suggest_url) {
                this.suggest_url = suggest_url;
            }

            public String getService_url() {
                return service_url;
            }

            public void setService_url(String service_url) {
                this.service_url = service_url;
            }

            public String getIdentity_url() {
                return identity_url;
            }

            public void setIdentity_url(String identity_url) {
                this.identity_url = identity_url;
            }

            public String getMsg_url() {
                return msg_url;
            }

            public void setMsg_url(String msg_url) {
                this.msg_url = msg_url;
            }
        }
    }
}
