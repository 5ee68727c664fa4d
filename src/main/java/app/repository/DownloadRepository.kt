package app.repository

import app.cast.CastSource

/** The download repository (binding 52) as the downloads use cases read it. */
interface DownloadRepository {
    /** The download manager (binding 53) behind it. */
    val dataSource: CastSource
}
