/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): only the members this
 * app calls, written from the app's call sites. Entry point giving the Control and Publish services.
 */
package tv.accedo.one.sdk.definition;

public interface AccedoOne {
    AccedoOneControl control();

    AccedoOnePublish publish();
}
