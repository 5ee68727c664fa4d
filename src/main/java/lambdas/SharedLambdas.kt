package lambdas

/**
 * A lazy list's content type per item: every item has the same one (null), as when a list
 * gives none.
 */
class SharedLambdas private constructor() : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val contentType = SharedLambdas()
    }
}
