/*
 * Builds a paged request URL on a ktor URLBuilder, picking the path by mode and turning page and
 * pageSize into offset and limit query values. Offset is (page - 1) * pageSize, so page 3 with
 * pageSize 20 gives offset 40 and limit 20, while page 1 gives offset 0; page is not checked, so
 * page 0 gives a negative offset. Modes 1 to 3 cast owner to BrightcoveApiClient to format a
 * templated path, so any other owner makes those modes throw ClassCastException.
 */
package app.brightcove.api

import io.ktor.http.URLBuilder
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.appendPathSegments

internal class PagedUrlBuilder(
    private val owner: Any,
    private val pathParam: String,
    private val page: Int,
    private val pageSize: Int,
    private val mode: Int,
) : (URLBuilder, URLBuilder) -> Unit
{

    // Only the first builder is changed; the second argument is ignored.
    override fun invoke(builder: URLBuilder, it: URLBuilder)
    {
        with(builder)
        {
            // Mode 0 and every value other than 1, 2 and 3 run identical code.
            when (mode)
            {
                0 ->
                {
                    // A query that already has parameters gets the paging appended to it directly
                    if (pathParam.contains("?"))
                    {
                        // The paging text is joined onto pathParam as one string and appended as
                        // an already-encoded segment, so nothing goes into parameters on this
                        // branch.
                        appendEncodedPathSegments(pathParam + "&offset=" + (page - 1) * pageSize + "&limit=" + pageSize)
                    }
                    else
                    {
                        appendEncodedPathSegments(pathParam)
                        parameters.append("offset", ((page - 1) * pageSize).toString())
                        parameters.append("limit", pageSize.toString())
                    }
                }

                1 ->
                {
                    // pathParam fills the template's %s, and unlike mode 0 the resulting segments
                    // are appended with encoding.
                    appendPathSegments((owner as BrightcoveApiClient).formatPath("season/%s/episodes", pathParam))
                    parameters.append("offset", ((page - 1) * pageSize).toString())
                    parameters.append("limit", pageSize.toString())
                }

                2 ->
                {
                    appendPathSegments((owner as BrightcoveApiClient).formatPath("show/%s/episodes", pathParam))
                    parameters.append("offset", ((page - 1) * pageSize).toString())
                    parameters.append("limit", pageSize.toString())
                }

                3 ->
                {
                    appendPathSegments((owner as BrightcoveApiClient).formatPath("show/%s/extras", pathParam))
                    parameters.append("offset", ((page - 1) * pageSize).toString())
                    parameters.append("limit", pageSize.toString())
                }

                else ->
                {
                    if (pathParam.contains("?"))
                    {
                        appendEncodedPathSegments(pathParam + "&offset=" + (page - 1) * pageSize + "&limit=" + pageSize)
                    }
                    else
                    {
                        appendEncodedPathSegments(pathParam)
                        parameters.append("offset", ((page - 1) * pageSize).toString())
                        parameters.append("limit", pageSize.toString())
                    }
                }
            }
        }
    }
}
