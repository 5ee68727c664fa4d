/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): per-request options of a
 * Catalog call; the app only sets the playback JWT (Builder().setBrightcoveAuthorizationToken).
 * A non-empty token is sent as "Authorization: Bearer {token}".
 */
package com.brightcove.player.network;

public class HttpRequestConfig {
    private final String brightcoveAuthorizationToken;

    private HttpRequestConfig(Builder builder) {
        this.brightcoveAuthorizationToken = builder.token;
    }

    public String getBrightcoveAuthorizationToken() {
        return brightcoveAuthorizationToken;
    }

    public static class Builder {
        private String token;

        public Builder() {
        }

        public Builder setBrightcoveAuthorizationToken(String token) {
            this.token = token;
            return this;
        }

        public HttpRequestConfig build() {
            return new HttpRequestConfig(this);
        }
    }
}
