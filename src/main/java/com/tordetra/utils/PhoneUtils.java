package com.tordetra.utils;

public class PhoneUtils {

	public static boolean isPhoneNumber(String phone) {
		// Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}
}
