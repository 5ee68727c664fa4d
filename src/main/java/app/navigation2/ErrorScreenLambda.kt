package app.navigation2

/** The init-error screen's close action: a lambda with no captures and no effect (the screen stays until retry). */
class ErrorScreenLambda(private val id: Int) : () -> Unit {
    override fun invoke() {}
}
