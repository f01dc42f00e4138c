/*
 * Lists ad material kinds with numeric codes 1 to 3, maps each to an AdType, and prints each as
 * its lower-case name.
 */
package com.baidu.mobads;

/** 广告素材类型 */
enum AdMaterialType {
	/** 文本 */
	TEXT(0x01),
	/** 图片 */
	IMAGE(0x02),
	/** 应用 */
	APP(0x03);

	private AdMaterialType(int code) {
		setCode(code);
	}
	
	/**
	 * Returns a copy of values(), so callers get their own array.
	 */
	public static AdMaterialType[] getValues() {
		return values().clone();
	}

	private int code;

	public final int getCode() {
		return code;
	}

	private void setCode(int code) {
		this.code = code;
	}

	public final AdType toAdType() {
		// APP has no AdType of its own and maps to TEXT, the same as the fallback.
		AdType result = AdType.TEXT;
		switch (this) {
		case TEXT:
			result = AdType.TEXT;
			break;
		case IMAGE:
			result = AdType.IMAGE;
			break;
		case APP:
			result = AdType.TEXT;
			break;
		}
		return result;
	}

	@Override
	public final String toString() {
		// For example, IMAGE prints as image.
		return super.toString().toLowerCase();
	}

}
