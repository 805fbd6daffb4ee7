/*
 * Holds a list of city entries whose public fields are all strings, including number-like ids and
 * order values; callers read the fields directly, since no accessors exist.
 */
package com.talrabex.houseStaff.model;

import java.util.List;

public class Data_GetCity {


  public List<ItemsEntity> items;

  public static class ItemsEntity {

    public String city_id;
    public String city_name;
    public String city_code;
    public String logo;
    public String province_id;
    public String theme_id;
    public String domain;
    public String siteurl;
    public String phone;
    public String mobile;
    public String mail;
    public String kfqq;
    public String dateline;
    public String audit;
    public String orderby;
    public String pinyin;
    public String py;
    public String province_name;
  }
}
