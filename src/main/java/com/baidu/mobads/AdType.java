/*
 * Names the two ad kinds, each tied to an integer code; values print as lowercase names and codes
 * map back to kinds through parse.
 */
package com.baidu.mobads;

public enum AdType {
	TEXT(1), IMAGE(2);

	private int value;

	AdType(int value) {
		this.value = value;
	}

	@Override
	public final String toString() {
		return super.toString().toLowerCase();
	}

	public static void main(String[] args) {
		AdType[] values = values();
		for (AdType item : values) {
			System.out.println(item.toString());
		}
	}

	public final int getValue() {
		return value;
	}

	/**
	 * Any unknown code falls back to TEXT, so parse(7) returns TEXT rather than failing.
	 */
	public static AdType parse(int value) {
		if (TEXT.getValue() == value) {
			return TEXT;
		} else if (IMAGE.getValue() == value) {
			return IMAGE;
		}
		return TEXT;
	}
}
