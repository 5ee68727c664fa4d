package app.player.callbacks

/**
 * Several merged one-argument lambdas; [caseId] selects which body runs.
 */
class SwitchValueLambda(@JvmField val capturedValue: Any?, @JvmField val caseId: Int) :
    Function1<Any?, Any?> {

    /**
     * Case 0 compares with ==, so a null argument matches a null capture. The other cases throw
     * ClassCastException on a non-Number argument, then ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                return p1 == capturedValue
            }

            // The index argument is ignored; the captured value is returned for every index.
            1 -> {
                (p1 as Number).toInt()
                return capturedValue
            }

            2 -> {
                (p1 as Number).toInt()
                return capturedValue
            }

            3 -> {
                (p1 as Number).toInt()
                return capturedValue
            }

            else -> {
                (p1 as Number).toInt()
                return capturedValue
            }
        }
    }
}
