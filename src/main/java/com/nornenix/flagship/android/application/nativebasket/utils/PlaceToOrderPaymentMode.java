package com.nornenix.flagship.android.application.nativebasket.utils;

/**
 * The ways an order can be paid when it is placed. The payment type is the name that the checkout
 * service and the available payment methods use for it (compared ignoring case, so "card" matches
 * CARD); the provider names who takes the payment: the card gateway for cards, Braintree for
 * PayPal, Klarna for Klarna, and the store itself for Advantage Card points and gift cards.
 */
public enum PlaceToOrderPaymentMode {
	CARD("CARD", "ACI"),
	PAYPAL("PAYPAL", "BRAINTREE"),
	KLARNA("KLARNA", "KLARNA"),
	ACP("ACP", "ACP"),
	GIFTCARD("GIFTCARD", "GIFTCARD");

	private final String paymentType;

	private final String paymentProvider;

	PlaceToOrderPaymentMode(String paymentType, String paymentProvider) {
		this.paymentType = paymentType;
		this.paymentProvider = paymentProvider;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getPaymentProvider() {
		return paymentProvider;
	}
}
