/*
 * Wraps one string as a TJActionRequest, giving it back as the request id with a null token.
 */
package app.core;

import com.tapjoy.TJActionRequest;

public final class ActionRequest implements TJActionRequest {
	public final String value;

	public ActionRequest(String value) {
		this.value = value;
	}

	@Override
	public String getRequestId() {
		return value;
	}

	@Override
	public String getToken() {
		return null;
	}
}
