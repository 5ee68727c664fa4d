/*
 * Maps profile types to and from lowercase strings.
 */
package tv.accedo.elevate.domain.model.account

enum class ProfileType (val stringVal: String) {
    Adult("adult"),
    Kid("kid");

    companion object {
        fun getProfileTypeFromString(profileTypeString: String): ProfileType {
            // Only the exact string "kid" maps to Kid; any other, such as "Kid", maps to Adult.
            return when(profileTypeString) {
                "kid" -> Kid
                else -> Adult
            }
        }
    }
}
