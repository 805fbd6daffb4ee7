/*
 * Maps a city list payload: items holds one entry per city. Every field, including ids, codes and
 * ordering, is a public String, so numeric use needs parsing by the caller.
 */
package com.ixnelix.housestaff.model;

import java.util.List;

public class Data_GetCity {
	public List<ItemsEntity> items;

	public static class ItemsEntity {
		public String siteurl;
		public String city_name;
		public String province_id;
		public String mail;
		public String phone;
		public String dateline;
		public String py;
		public String audit;
		public String city_code;
		public String city_id;
		public String province_name;
		public String pinyin;
		public String logo;
		public String orderby;
		public String theme_id;
		public String domain;
		public String kfqq;
		public String mobile;

	}
}
