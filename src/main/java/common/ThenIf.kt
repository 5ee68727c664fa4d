package common

import androidx.compose.ui.Modifier

/** This modifier followed by [ifTrue]'s when [condition] holds, else by [ifFalse]'s. */
fun Modifier.thenIf(condition: Boolean, ifTrue: Modifier.() -> Modifier, ifFalse: Modifier.() -> Modifier = { this }): Modifier =
    if (condition) ifTrue() else ifFalse()
