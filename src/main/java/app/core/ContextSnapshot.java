/*
 * Bundles the device, app and user details that EventContext.snapshot gathers, for one event to
 * carry.
 */
package app.core;

public final class ContextSnapshot {
    public final DeviceInfo deviceInfo;
    public final String appInfo;
    public final UserInfo userInfo;

    public ContextSnapshot(DeviceInfo deviceInfo, String appInfo, UserInfo userInfo) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.userInfo = userInfo;
    }
}
