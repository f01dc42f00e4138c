// Stand-in for the Xiaomi SDK's prepaid-card purchase (a billing service, not rebuilt): card kind,
// number, password and amount.
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBuyInfo implements Parcelable {

	private final CardType cardType;
	private final String cardNumber;
	private final String cardPassword;
	private final int amount;

	public CardBuyInfo(CardType cardType, String cardNumber, String cardPassword, int amount) {
		this.cardType = cardType;
		this.cardNumber = cardNumber;
		this.cardPassword = cardPassword;
		this.amount = amount;
	}

	public CardType getCardType() {
		return cardType;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardPassword() {
		return cardPassword;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(cardType.name());
		out.writeString(cardNumber);
		out.writeString(cardPassword);
		out.writeInt(amount);
	}

	public static final Parcelable.Creator<CardBuyInfo> CREATOR = new Parcelable.Creator<CardBuyInfo>() {
		public CardBuyInfo createFromParcel(Parcel in) {
			return new CardBuyInfo(CardType.valueOf(in.readString()), in.readString(), in.readString(), in.readInt());
		}

		public CardBuyInfo[] newArray(int size) {
			return new CardBuyInfo[size];
		}
	};
}
