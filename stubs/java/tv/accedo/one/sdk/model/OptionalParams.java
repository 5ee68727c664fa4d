/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): per-request options.
 * The app builds it as OptionalParams(locale) (app/account2/FetchApplicationConfig.kt). Each
 * non-empty value is sent as a query parameter (locale, gid, user); empty ones fall back to the
 * client's own values.
 */
package tv.accedo.one.sdk.model;

public class OptionalParams {
    private String locale;
    private String gid;
    private String user;

    public OptionalParams() {
    }

    public OptionalParams(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public OptionalParams setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public String getGid() {
        return gid;
    }

    public OptionalParams setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public String getUser() {
        return user;
    }

    public OptionalParams setUser(String user) {
        this.user = user;
        return this;
    }
}
