/*
 * Adapts a name and data pair to TJActionRequest: the name is returned as the request id and the
 * data as the token.
 */
package app.core;

import com.tapjoy.TJActionRequest;

public final class ActionRequestData implements TJActionRequest
{
    public final String data;
    public final String name;
    
    public ActionRequestData(final String name, final String data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String getRequestId() {
        return name;
    }

    @Override
    public String getToken() {
        return data;
    }
}
