package app.error

import br.com.sbt.mais.R

/**
 * An error the UI can show: the snackbar and the error views read the text from resId.
 */
interface ErrorDescriptor {
    val resId: Int
}

/** Any failure without a more specific kind; code is the server's error code when there is one. */
data class GeneralError(val code: String = "") : ErrorDescriptor {
    constructor(kind: Int) : this(kind.toString())

    override val resId: Int get() = R.string.error_general
}

/** The content is not available in the viewer's region. */
data class GeoBlockError(val kind: Int = 0) : ErrorDescriptor {
    override val resId: Int get() = R.string.error_geo_block
}

data object MyListError : ErrorDescriptor {
    override val resId: Int get() = R.string.error_my_list
}

data object ContinueWatchingError : ErrorDescriptor {
    override val resId: Int get() = R.string.error_continue_watching
}

data object ConnectionTimeOutError : ErrorDescriptor {
    override val resId: Int get() = R.string.error_connection_timeout
}

/** An HTTP or connection failure; message is the HTTP status when one was received. */
class InvalidErrorCodeException(message: String? = null) : Exception(message)
