/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): only the members this
 * app calls (app/account2/ApplicationStatusLoader.java, ControlMetadataLoader.java). Calls block.
 */
package tv.accedo.one.sdk.definition;

import android.content.Context;

import org.json.JSONObject;

import tv.accedo.one.sdk.model.AccedoOneException;
import tv.accedo.one.sdk.model.ApplicationStatus;

public interface AccedoOneControl {
    /** GET {base}/cms/status */
    ApplicationStatus getApplicationStatus(Context context) throws AccedoOneException;

    /** GET {base}/cms/metadata: the application's whole config object. */
    JSONObject getAllMetadataRaw(Context context) throws AccedoOneException;
}
