/*
 * Makes app.share.ShareManager usable from the share package as ShareManager.
 */
package share

typealias ShareManager = app.share.ShareManager
