package app.helpandtc

/** Which configured page the Help and T&C screen shows: the help link or the terms link. */
enum class HelpAndTcTab { HELP, TC }
