/*
 * Exposes z_2.e as a two-argument function value: invoke forwards p2 to p1.e. getOwner, name and
 * getSignature report the owner z_2, the name loadFunction and its JVM signature to reflection.
 */
package app.reflect

import ff.z_2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import ne.y_2

/**
 * Function reference to [z_2.e], reported through reflection as `loadFunction`.
 */
object LoadFunctionReference : FunctionReference(2), (z_2, y_2) -> Any? {
    override fun invoke(p1: z_2, p2: y_2): Any? = p1.e(p2)

    override fun getOwner(): KDeclarationContainer = z_2::class
    override val name: String get() = "loadFunction"
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
