/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): one available locale,
 * as read by app/account2/LocaleLoader.java.
 */
package tv.accedo.one.sdk.model;

public class PublishLocale {
    private final String code;
    private final String displayName;
    private final boolean isDefault;

    public PublishLocale(String code, String displayName, boolean isDefault) {
        this.code = code;
        this.displayName = displayName;
        this.isDefault = isDefault;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
