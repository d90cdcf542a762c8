/*
 * Represents a state as a fixed integer code and offers five shared instances with codes 0 through
 * 4, so callers can compare or switch on code. The same object serves as a StoreHolder, a
 * ProfileHolder and a RequestHolder.
 */
package app.exchange;

import app.scanner.framesource.FrameSource;
import app.tasks.DataCaptureController;

public final class TypedState implements StoreHolder,ProfileHolder, RequestHolder{
	public TypedState(int val){ code =val;}
	public final int code;
	public static final TypedState STATE_0 = new TypedState(0);
	public static final TypedState STATE_1 = new TypedState(1);
	public static final TypedState STATE_2 = new TypedState(2);
	public static final TypedState STATE_3 = new TypedState(3);
	public static final TypedState STATE_4= new TypedState(4);


	@Override
	public ExchangeRequest resolveRequest() {
		switch (this.code) {
			case 3: return null;
		}
		return null;
	}

	@Override
	public FrameSource resolveProvider() {
		return null;
	}
	@Override
	public DataCaptureController resolveHandler() {
		switch (this.code) {
			case 1: return null;
		}
		return null;
	}
}
