/*
 * Orders users by their screenNameSpell strings with String.compareTo, which is case-sensitive;
 * both users must have a non-null spell.
 */
package com.drateno.sns.ui;

import com.drateno.sns.Yodo1SnsUser;

import java.util.Comparator;

final class ScreenNameComparator implements Comparator {

	@Override
	public final int compare(Object lhs, Object rhs) {
		return compareByScreenName((Yodo1SnsUser) lhs, (Yodo1SnsUser) rhs);
	}

	public final int compareByScreenName(Yodo1SnsUser lhs, Yodo1SnsUser rhs) {
		return lhs.screenNameSpell.compareTo(rhs.screenNameSpell);
	}

	ScreenNameComparator(AtUserSelector atuserselector) {
		owner = atuserselector;
	}

	final AtUserSelector owner;
}
