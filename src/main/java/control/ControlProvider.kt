package control

/**
 * The Control configuration holder as the app sees it (app.account2.ControlRepository); the DI
 * graph hands it on as app.repository.RouteRepository.
 */
interface ControlProvider
