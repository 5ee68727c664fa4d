package util

import com.android.billingclient.api.BillingResult

/** Response code and debug message of a billing result, for logs. */
fun BillingResult.asFormattedString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
