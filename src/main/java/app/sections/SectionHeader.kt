package app.sections

import androidx.compose.runtime.Composable
import app.ui.SectionTitle

/** A section's header: its [title] as [SectionTitle] draws it. */
@Composable
fun SectionHeader(title: String) {
    SectionTitle(text = title)
}
