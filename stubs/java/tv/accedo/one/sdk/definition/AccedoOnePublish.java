/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): only the members this
 * app calls (app/account2/LocaleLoader.java) plus the plain entry/dictionary reads that the app's
 * own Publish helpers (fetchMappings, fetchPages, loadContent, loadContentItem, deletePublish,
 * fetchLocalization; not in the tree) need. Calls block; failures throw AccedoOneException.
 */
package tv.accedo.one.sdk.definition;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.accedo.one.sdk.model.AccedoOneException;
import tv.accedo.one.sdk.model.OptionalParams;
import tv.accedo.one.sdk.model.PublishLocale;

public interface AccedoOnePublish {
    /** GET {base}/cms/locales */
    List<PublishLocale> getAvailableLocales(Context context) throws AccedoOneException;

    /** GET {base}/cms/entries/{id} */
    JSONObject getEntry(Context context, String id, OptionalParams params) throws AccedoOneException;

    /** One GET {base}/cms/entries/{id} per id, answers in the order of ids. */
    JSONArray getEntries(Context context, List<String> ids, OptionalParams params) throws AccedoOneException;

    /** GET {base}/cms/entries?typeAlias=X: the "entries" array of the answer. */
    JSONArray getEntriesByTypeAlias(Context context, String typeAlias, OptionalParams params) throws AccedoOneException;

    /** GET {base}/cms/dictionary?locale=X: key to string. */
    JSONObject getDictionary(Context context, OptionalParams params) throws AccedoOneException;
}
