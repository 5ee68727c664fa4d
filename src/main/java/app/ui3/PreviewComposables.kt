package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import app.sections.SectionHeader
import app.theme.LocalAppTypography
import app.theme.textStyles
import app.theme.LocalColorPalette
import app.theme.isDark
import app.ui.AppSnackbar
import app.ui.UpdateDialog
import br.com.sbt.mais.R

/**
 * Fixed composable lambdas with sample text and no-op callbacks. Colors and text styles come from
 * LocalColorPalette and LocalAppTypography when composed, so the output follows whatever palette
 * and typography are provided at that point.
 */
internal object PreviewComposables {

    /** Ícone de fechar com a cor de ícone da paleta. */
    val closeIconButton: @Composable () -> Unit = {
        Icon(
            painter            = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint               = LocalColorPalette.current.iconTint,
        )
    }

    /** Ícone de fechar com a cor de ícone da paleta. */
    val closeIconButtonAlt: @Composable () -> Unit = {
        Icon(
            painter            = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint               = LocalColorPalette.current.iconTint,
        )
    }

    /** Duas snackbars empilhadas, a segunda com ação. */
    val snackbars: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            // The empty lambda is a no-op callback. This first snackbar has no actionLabel, so it
            // shows the text-only form.
            AppSnackbar("Short Text snackbar", {})
            // The 40dp gap keeps the two snackbars apart so each can be inspected on its own.
            Spacer(modifier = Modifier.height(40.dp))
            // This one passes both onAction and actionLabel, which gives the action form. The
            // longer label tests how it fits next to the message text.
            AppSnackbar(
                "Short Text explaining the feedback", {},
                onActionClick = {},
                actionLabel = "Longer Action",
            )
        }
    }

    /** Conteúdo vazio. */
    val blank: @Composable () -> Unit = {}

    /** Cabeçalho [ScrollHeader] com o subtítulo "Centered". */
    val emptyContent: @Composable () -> Unit = {
        ScrollHeader(
            title    = HeaderSlots.centeredTitle,
            text     = "Centered",
        )
    }

    /** Corpo do diálogo de atualização: título e mensagem centralizados, com estilos conforme [isDark]. */
    val updateDialog: @Composable () -> Unit = {
        val titleStyle = if (isDark()) LocalAppTypography.current.textStyles.headline else LocalAppTypography.current.textStyles.title
        Text(
            text      = ResourceStrings.getResourceString(R.string.app_update_dialog_title),
            textAlign = TextAlign.Center,
            style     = titleStyle,
        )
        Spacer(modifier = Modifier.height((if (isDark()) 8 else 4).dp))
        val bodyStyle = if (isDark()) LocalAppTypography.current.textStyles.body else LocalAppTypography.current.textStyles.caption
        Text(
            text      = ResourceStrings.getResourceString(R.string.app_update_dialog_message),
            textAlign = TextAlign.Center,
            style     = bodyStyle,
        )
    }

    /** Label do botão de dismiss do diálogo de atualização. */
    val dismissButton: @Composable () -> Unit = {
        Text(ResourceStrings.getResourceString(R.string.app_update_dialog_dismiss_button))
    }

    /** Diálogo de atualização não obrigatório com callbacks vazios. */
    val updateDialogPreview: @Composable () -> Unit = {
        UpdateDialog(false, {}, {}, {})
    }

    /** Ícone de conteúdo bloqueado em uma caixa de 64dp. */
    val contentBlocked: @Composable () -> Unit = {
        Box(modifier = Modifier.size(64.dp)) {
            // The tint is fixed to Color.White instead of coming from the palette, so it stays the
            // same whatever theme is active. The 64dp Box limits only the container; the Icon
            // keeps its own default size inside it.
            Icon(
                painter            = painterResource(R.drawable.ic_content_blocked),
                contentDescription = null,
                tint               = Color.White,
            )
        }
    }

    /** Cabeçalho da seção Hero. */
    val heroSection: @Composable () -> Unit = {
        SectionHeader(title = "Hero")
    }

    /** Cabeçalho da seção Carousel Portrait. */
    val carouselPortraitSection: @Composable () -> Unit = {
        SectionHeader(title = "Carousel Portrait")
    }

    /** Cabeçalho da seção Carousel Wide. */
    val carouselWideSection: @Composable () -> Unit = {
        SectionHeader(title = "Carousel Wide")
    }

    /** Cabeçalho da seção Grid Wide. */
    val gridWideSection: @Composable () -> Unit = {
        SectionHeader(title = "Grid Wide")
    }
}
