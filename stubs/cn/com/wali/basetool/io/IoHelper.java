// Stand-in for the Xiaomi SDK's IO helper (part of a sign-in and billing service, not rebuilt).
package cn.com.wali.basetool.io;

public class IoHelper {

	public static void init(Object config) {
	}
}
