package app.cast

import app.repository.DownloadRepository

/** The download repository (binding 52) over the download manager of binding 53. */
class CastSourceImpl(override val dataSource: CastSource) : DownloadRepository
