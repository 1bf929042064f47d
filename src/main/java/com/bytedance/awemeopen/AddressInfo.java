/*
 * Holds a location record that Gson fills from JSON, mapping snake_case keys such as city_code and
 * simple_addr onto fields; the class declares no methods or accessors.
 */
package com.bytedance.awemeopen;

import com.google.gson.annotations.SerializedName;

public final class AddressInfo {
	@SerializedName("province")
	private String province;
	@SerializedName("city")
	private String city;
	@SerializedName("city_code")
	private String cityCode;
	@SerializedName("district")
	private String district;
	@SerializedName("address")
	private String address;
	@SerializedName("simple_addr")
	private String simpleAddress;
	@SerializedName("country")
	private String country;
	@SerializedName("country_code")
	private String countryCode;
}
