package app.flow

/** The same use-case carrier under the name the downloads view model gives it. */
typealias UseCase = DownloadsSource

/**
 * Use cases over the download repository (binding 52); kind tells the use case apart (0 to 4 are
 * built by the DI graph), the members are shared.
 */
class DownloadsSource(@JvmField val repository: Any?, @JvmField val kind: Int)
