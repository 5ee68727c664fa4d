package app.contentblocked

// Kotlin's default-argument calls of ContentBlockingDialogState: hidden, LoginRequired by default.
fun ContentBlockingDialogState() = ContentBlockingDialogState(2)

fun ContentBlockingDialogState(isDialogVisible: Boolean) = ContentBlockingDialogState(isDialogVisible, ContentBlockType.LoginRequired)
