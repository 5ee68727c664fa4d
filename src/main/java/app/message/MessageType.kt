package app.message

import androidx.annotation.StringRes

/** What a [app.components.MessageView] shows: its title, text and action labels. */
data class MessageType(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val primaryLabel: Int,
    @StringRes val secondaryLabel: Int? = null,
)
