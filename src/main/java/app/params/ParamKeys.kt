package app.params

/**
 * Macro names of the app-identity parameters in the SSAI URL template and the CSAI ad tag
 * (the VOD player calls these DefaultECCMacros).
 */
object ParamKeys {
    @JvmStatic
    fun keyMappings(): Map<String, String> = mapOf(
        "app_bundle" to "APP_BUNDLE",
        "app_name" to "APP_NAME",
        "app_store_url" to "APP_STORE_URL",
        "inv_partner_domain" to "INV_PARTNER_DOMAIN",
    )
}
