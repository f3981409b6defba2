// Stand-in for the ad SDK's action request (com.tapjoy.TJActionRequest), which can't be had here.
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();
}
