/*
 * Enumerates the five states that an application status value can take.
 */
package tv.accedo.elevate.domain.model.cms

enum class ApplicationStatus {

  NO_OP,

  ACTIVE,

  MAINTENANCE,

  ERROR,

  OFFLINE
}
