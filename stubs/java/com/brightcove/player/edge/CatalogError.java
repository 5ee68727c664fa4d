/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): one error of a Catalog call,
 * read from the playback API's error answer [{"error_code","error_subcode","message"}]; transport
 * failures give code "REQUEST_FAILED" and HTTP failures without such a body "HTTP_{status}".
 */
package com.brightcove.player.edge;

public class CatalogError {
    private final String catalogErrorCode;
    private final String catalogErrorSubcode;
    private final String message;
    private final Throwable error;

    public CatalogError(String catalogErrorCode, String catalogErrorSubcode, String message, Throwable error) {
        this.catalogErrorCode = catalogErrorCode;
        this.catalogErrorSubcode = catalogErrorSubcode;
        this.message = message;
        this.error = error;
    }

    public String getCatalogErrorCode() {
        return catalogErrorCode;
    }

    public String getCatalogErrorSubcode() {
        return catalogErrorSubcode;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "CatalogError{" + catalogErrorCode + "/" + catalogErrorSubcode + ": " + message + "}";
    }
}
