/*
 * Casts a ValueParameter to ValueParameterImpl and returns its declaresDefaultValue result; any
 * other implementation throws ClassCastException.
 */
package app.lambdas

import descriptors.ValueParameter
import descriptorsimpl.ValueParameterImpl

object DeclaresDefaultValueRef : (ValueParameter) -> Any? {
    override fun invoke(receiver: ValueParameter): Any? =
        (receiver as ValueParameterImpl).declaresDefaultValue()
}
