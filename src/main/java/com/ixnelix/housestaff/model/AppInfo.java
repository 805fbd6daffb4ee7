/*
 * Holds a parsed response as plain fields with getters and setters: a nested data object plus
 * error and message strings. Nothing here parses, checks or converts values, and every field stays
 * null until its setter is called.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;

/***
 * 更新
 */
public class AppInfo implements Serializable {

    private DataBean data;
    /**
     * Kept as text, so any test on it is a String comparison made by the caller.
     */
    private String error;
    private String message;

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
     * Groups nine strings as three triples sharing the prefixes waimai, biz and staff, each with a
     * version, a download and an intro value. Versions are stored as text, so comparing them is
     * left to the caller.
     */
    public static class DataBean {

        private String waimai_version;
        private String waimai_download;
        private String waimai_intro;
        private String biz_version;
        private String biz_download;
        private String biz_intro;
        /**
         * The staff triple has the same shape as the other two; this class neither chooses nor
         * filters between them.
         */
        private String staff_version;
        private String staff_download;
        private String staff_intro;

        public String getWaimai_version() {
            return waimai_version;
        }

        public void setWaimai_version(String waimai_version) {
            this.waimai_version = waimai_version;
        }

        public String getWaimai_download() {
            return waimai_download;
        }

        public void setWaimai_download(String waimai_download) {
            this.waimai_download = waimai_download;
        }

        public String getWaimai_intro() {
            return waimai_intro;
        }

        public void setWaimai_intro(String waimai_intro) {
            this.waimai_intro = waimai_intro;
        }

        public String getBiz_version() {
            return biz_version;
        }

        public void setBiz_version(String biz_version) {
            this.biz_version = biz_version;
        }

        public String getBiz_download() {
            return biz_download;
        }

        public void setBiz_download(String biz_download) {
            this.biz_download = biz_download;
        }

        public String getBiz_intro() {
            return biz_intro;
        }

        public void setBiz_intro(String biz_intro) {
            this.biz_intro = biz_intro;
        }

        public String getStaff_version() {
            return staff_version;
        }

        public void setStaff_version(String staff_version) {
            this.staff_version = staff_version;
        }

        public String getStaff_download() {
            return staff_download;
        }

        public void setStaff_download(String staff_download) {
            this.staff_download = staff_download;
        }

        public String getStaff_intro() {
            return staff_intro;
        }

        public void setStaff_intro(String staff_intro) {
            this.staff_intro = staff_intro;
        }
    }
}
