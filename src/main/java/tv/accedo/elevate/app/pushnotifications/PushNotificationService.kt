/*
 * Receives Firebase Cloud Messaging callbacks and only writes them to the debug log: each incoming
 * message and each newly issued registration token.
 */
package tv.accedo.elevate.app.pushnotifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class PushNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("PushNotificationService::onMessageReceived $message")
    }

    /**
     * The full token string goes into the log; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("PushNotificationService::onNewToken $token")
    }
}
