/*
 * One letter header row and its row position in the friend list.
 */
package com.drateno.sns.ui;

final class CharIndexEntry {
	public final String toString() {
		return "{char=" + letter + ",pos=" + position + "}";
	}

	CharIndexEntry() {
	}

	char letter;
	int position;
}
