package app.billing

/**
 * The product repository (binding 45) that the channel-detail use cases carry beside the session
 * (ViewModelComponent.createAppDataRepository). No caller reads a member of it yet.
 */
interface AppBillingRepository
