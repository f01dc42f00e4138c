package com.drateno.sns.ui;

/**
 * One letter header together with its row position in the friend list.
 */
final class CharIndexEntry {
	public final String toString() {
		return (new StringBuilder("{char=")).append(letter).append(",pos=")
				.append(position).append("}").toString();
	}

	CharIndexEntry() {
	}

	char letter;
	int position;
}
