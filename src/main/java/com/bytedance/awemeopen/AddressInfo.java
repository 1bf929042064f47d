package com.bytedance.awemeopen;

import unnamed.hwjsZI;

/**
 * Field names and their annotation strings differ, e.g. simpleAddress against "simple_addr"; keep
 * both in step when renaming.
 */
public final class AddressInfo {
	@hwjsZI("province")
	private String province;
	@hwjsZI("city")
	private String city;
	@hwjsZI("city_code")
	private String cityCode;
	@hwjsZI("district")
	private String district;
	@hwjsZI("address")
	private String address;
	@hwjsZI("simple_addr")
	private String simpleAddress;
	@hwjsZI("country")
	private String country;
	@hwjsZI("country_code")
	private String countryCode;
}
