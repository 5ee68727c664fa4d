package locator

import app.analytics2.Analytics
import app.analytics2.EventDispatcher
import app.contentblocked.ContentBlockingVariantLambda

/**
 * The app-wide analytics dispatcher. It is built at start (app.di.StartupTask); a later call only
 * reads it, with the no-op configuration builder.
 */
fun get(): EventDispatcher = Analytics.DEFAULT.resolve(ContentBlockingVariantLambda(5)) as EventDispatcher
