/*
 * Converts video content types between enum values and their string labels in both directions.
 * Unmatched strings decode to Undefined.
 */
package tv.accedo.elevate.domain.model

enum class VideoContentType {
    Movie,
    SoapOpera,
    MiniSeries,
    Show,
    TvShow,
    Series,
    Undefined;

    companion object {
        /**
         * Unlike the other labels, this one is public, so it can be read outside the companion.
         */
        const val CONTENT_TYPE_MOVIE = "Filme"
        private const val CONTENT_TYPE_SHOW = "Programa"
        private const val CONTENT_TYPE_TABLEAU = ""
        private const val CONTENT_TYPE_SERIES = "Serie"
        private const val CONTENT_TYPE_MINI_SERIES = "Minisserie"
        private const val CONTENT_TYPE_SOAP_OPERA = "Novela"
        private const val CONTENT_TYPE_TV_SHOW = "Quadro"

        /**
         * Matching is exact and case-sensitive, so "filme" returns Undefined rather than Movie.
         */
        fun fromContentString(contentType: String): VideoContentType {
            return when (contentType) {
                CONTENT_TYPE_MOVIE -> Movie
                CONTENT_TYPE_SOAP_OPERA -> SoapOpera
                CONTENT_TYPE_MINI_SERIES -> MiniSeries
                CONTENT_TYPE_SHOW -> Show
                CONTENT_TYPE_SERIES -> Series
                CONTENT_TYPE_TV_SHOW -> TvShow
                else -> Undefined
            }
        }

        /**
         * This is the inverse of fromContentString for the six named types: any of them, once
         * encoded and decoded again, returns itself. Undefined takes the else branch.
         */
        fun getContentTypeString(contentType: VideoContentType): String {
            return when (contentType) {
                Movie -> CONTENT_TYPE_MOVIE
                SoapOpera -> CONTENT_TYPE_SOAP_OPERA
                MiniSeries -> CONTENT_TYPE_MINI_SERIES
                Show -> CONTENT_TYPE_SHOW
                Series -> CONTENT_TYPE_SERIES
                TvShow -> CONTENT_TYPE_TV_SHOW
                else -> CONTENT_TYPE_TABLEAU
            }
        }
    }
}
