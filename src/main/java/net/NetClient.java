/*
 * Builds an OkHttp client paired with a tag: the Builder passes each timeout to one
 * OkHttpClient.Builder, and build wraps the resulting client with the tag. Timeouts left unset
 * keep OkHttp's defaults, and build may be called again to make another client from the same
 * settings.
 */
package net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** An HTTP client named by its tag, with its connect, read and write timeouts, over OkHttp. */
public final class NetClient {
    public final String tag;
    public final OkHttpClient client;

    NetClient(String tag, OkHttpClient client) {
        this.tag = tag;
        this.client = client;
    }

    public static final class Builder {
        private final String tag;
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            client.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            client.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            client.writeTimeout(timeout, unit);
            return this;
        }

        public NetClient build() {
            return new NetClient(tag, client.build());
        }
    }
}
