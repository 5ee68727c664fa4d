/*
 * Wraps a no-argument action so invoking this object runs it.
 */
package app.asset

class ActionInvoker(
    private val action: () -> Unit,
) : () -> Unit {
  public override fun invoke() {
    action()
  }
}
