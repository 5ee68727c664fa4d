/*
 * View model that only holds the app configuration flow provider, with no state of its own.
 */
package tv.accedo.elevate.feature.helpandtc

import androidx.lifecycle.ViewModel
import app.flow.AppConfigFlowProvider

internal class HelpAndTCViewModel(val configProvider: AppConfigFlowProvider) : ViewModel()
