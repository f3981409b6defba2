/*
 * Message builder whose only own state is a settings list created through Util.newList.
 */
package app.core;

public final class ConfigRequest extends Message.Builder<Object, ConfigRequest> {

    public final CopyOnWriteList settings;

    public ConfigRequest() {
        this.settings = Util.newList();
    }
}
