package app.error

import br.com.sbt.mais.R

/** The connection error the main screen queues while the device is offline. */
data class ErrorMessageProvider(val kind: Int = 0) : ErrorDescriptor {
    override val resId: Int get() = R.string.error_no_connection
}
