package com.tordetra.utils;

public class ValidateUtils {

	public static boolean isPhoneNumber(String phone) {
		return PhoneUtils.isPhoneNumber(phone);
	}
}
