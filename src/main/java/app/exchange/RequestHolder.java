/*
 * Declares one method that supplies an ExchangeRequest from whatever implements it.
 */
package app.exchange;

public interface RequestHolder {
	ExchangeRequest resolveRequest();
}
