/*
 * Compose building blocks for an asset details screen, driven by one BaseDetailsViewState and
 * reporting every user intent through a single onUserAction callback of DetailsUserAction.
 * DetailsScaffold stacks a header slot, the logo or title, the badge, the description block, the
 * action bar, and body and footer slots in one vertically scrolling column inside DetailsSurface,
 * with the content-blocked dialog layered beside it. The view state is only read here; the only
 * local state is remembered loading and fallback flags for images. Play presses go through
 * onPlayClicked, which uses authentication, isRatingUnrestricted and the parental-restriction flag
 * to emit either PlayClicked or a ContentBlocked action. The action bar's icon and label checks
 * follow that same gate, so the button already shows what pressing it will do.
 */
package app.ui.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.contentblocked.ContentBlockType
import app.contentblocked.ContentBlockedDialog
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.TextStyles
import app.ui.ButtonStylesLocal
import app.ui.conditional
import app.ui.isTablet
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.AssetAvailability
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ParentalRating

@Composable
fun DetailsScaffold(
    state: BaseDetailsViewState = BaseDetailsViewState(),
    onUserAction: (DetailsUserAction) -> Unit = { },
    scrollState: ScrollState = rememberScrollState(),
    headerContent: @Composable () -> Unit = { },
    bodyContent: @Composable () -> Unit = { },
    footerContent: @Composable () -> Unit = { }
) {
    // While this composable is in composition, the system back press is intercepted and turned
    // into BackClicked, so whoever owns the screen decides how to navigate.
    BackHandler {
        onUserAction(DetailsUserAction.BackClicked)
    }

    DetailsSurface {
        // The order of the calls in this column is the top-to-bottom order on screen, and all of
        // it scrolls together through the shared scrollState.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            headerContent()
            showLogoOrTitle(state)
            showDescription(state)
            showTitles(state)
            showActionBar(state, onUserAction)
            bodyContent()
            footerContent()
        }
        // The dialog is outside the scrolling column, so it is not part of the scrolled content.
        showContentBlockedDialog(state, onUserAction)
    }

    DisposableEffect(state.assetTitle) {
        onDispose { }
    }
}

/**
 * Shows the HeroDetail image under a gradient that fades into the background colour, with a
 * placeholder on top until the load settles.
 */
@Composable
fun showHeroImage(
    assetImages: List<Image>,
    assetTitle: String
) {
    // The placeholder stays visible until the image finished loading
    var isLoading by remember { mutableStateOf(true) }
    val selectedImage = assetImages.getImage(Image.Type.HeroDetail)

    Box {
        // If the URL is empty, no backdrop is drawn and isLoading is never cleared, so the
        // placeholder stays.
        if (selectedImage.url.isNotEmpty()) {
            DetailsBackdrop(
                selectedImage,
                contentDescription = stringResource(R.string.cd_image, assetTitle),
                modifier = Modifier
                    .fillMaxSize()
                    .gradientOverlay(listOf(Color.Transparent, AppTheme.colors.background)),
                onSuccessLoading = {
                    isLoading = false
                },
                onFailureLoading = {
                    isLoading = false
                },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
        // The placeholder comes after the backdrop in the Box, so it is drawn over it. Both
        // success and failure clear the flag.
        if (isLoading) {
            DetailsPlaceholder()
        }
    }
}

/**
 * Despite its name, this only renders assetBadgeText as a rounded pill. A null or empty badge
 * emits nothing, not even the spacer.
 */
@Composable
fun showDescription(
    state: BaseDetailsViewState
) {
    val badgeText = state.assetBadgeText
    if (!badgeText.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier.background(AppTheme.colors.surfaceVariant, RoundedCornerShape(6.dp))
        ) {
            Text(
                text = badgeText,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyles.label
            )
        }
    }
}

/**
 * Renders the main description block. If assetMainDescription is empty, the whole block and its
 * spacing are skipped, even while loading.
 */
@Composable
fun showTitles(
    state: BaseDetailsViewState
) {
    if (state.assetMainDescription.isNotEmpty()) {
        Spacer(modifier = Modifier.height(if (isTablet()) 16.dp else 8.dp))

        // Both paddings come before background, so the dark fill covers only the area inside the
        // padding.
        Column(
            modifier = Modifier
                .padding(bottom = if (isTablet()) 40.dp else 24.dp)
                .padding(horizontal = AppDimens.horizontalPadding)
                .background(Color(0xFF141414)),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            when {
                // While loading, a placeholder replaces both texts.
                state.isLoading -> {
                    DetailsPlaceholder()
                }
                else -> {
                    // The title is optional and capped at two lines. The description below sets no
                    // maxLines, so it wraps to its full length.
                    if (state.assetMainDescriptionTitle.isNotEmpty()) {
                        Text(
                            text = state.assetMainDescriptionTitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Text(
                        text = state.assetMainDescription,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

            }
        }
    }
}

/**
 * Prefers the logo image and falls back to the title text. If both are empty, nothing is shown.
 */
@Composable
fun showLogoOrTitle(
    state: BaseDetailsViewState
) {
    val assetLogo = state.assetImages.getImage(Image.Type.Logo)
    val assetTitle = state.assetTitle

    // The type check means the logo branch is taken only when getImage actually returned a
    // Logo-typed image with a URL.
    if (assetLogo.type == Image.Type.Logo && assetLogo.url.isNotEmpty()) {
        showLogoImage(
            image = state.assetImages.getImage(Image.Type.Logo),
            assetTitle = assetTitle
        )
    } else if (assetTitle.isNotEmpty()) {
        showTitleText(
            text = assetTitle
        )
    }
}

@Composable
fun showContentBlockedDialog(
    state: BaseDetailsViewState,
    onUserAction: (DetailsUserAction) -> Unit
) {
    // Confirm and cancel report the current contentBlockType, so the handler knows which block the
    // user answered; dismiss carries no type.
    if (state.isContentBlockedDialogVisible) ContentBlockedDialog(
        type = state.contentBlockType,
        onConfirm = {
            onUserAction(DetailsUserAction.ContentBlockedConfirmed(state.contentBlockType))
        },
        onCancel = {
            onUserAction(DetailsUserAction.ContentBlockedCancelled(state.contentBlockType))
        },
        onDismiss = {
            onUserAction(DetailsUserAction.ContentBlockedDismissed)
        }
    )
}

@Composable
fun showActionBar(
    state: BaseDetailsViewState,
    onUserAction: (DetailsUserAction) -> Unit
) {
    Spacer(modifier = Modifier.height(if (!isTablet()) 24.dp else 32.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ActionButtonsSpacing)
    ) {

        // Available always allows the primary button. ComingSoon allows it only when there is a
        // trailer to play. Any other availability hides it.
        val isPlayEnabled = when (state.assetAvailability) {
            AssetAvailability.Available -> true
            AssetAvailability.ComingSoon -> state.hasMainTrailer
            else -> false
        }

        if (isPlayEnabled) {

            // On phones the play button takes the remaining width of the row
            val buttonModifier = Modifier.conditional(
                isTablet(),
                { this },
                { weight(1f) }
            )

            // The checks run in priority order, and the label below repeats it. Example: a
            // signed-out user on an Available asset whose rating is not free or AL gets the user
            // icon and the login label, even if the asset is also parentally restricted.
            val icon = when {
                state.assetAvailability == AssetAvailability.ComingSoon -> R.drawable.ic_trailer
                !state.isAuthenticated && !isRatingUnrestricted(state.assetPrString) -> R.drawable.ic_user_dark
                state.isAssetPRRestricted -> R.drawable.ic_lock_content_dark
                else -> R.drawable.play
            }

            val resources = LocalContext.current.resources

            // Same order as the icon, plus a continue-watching case before the default. Keep both
            // in step so the icon and label always describe the same action.
            val label = when {
                state.assetAvailability == AssetAvailability.ComingSoon -> {
                    resources.getString(R.string.details_page_play_asset_primary_button_label_upcoming)
                }
                !state.isAuthenticated && !isRatingUnrestricted(state.assetPrString) -> {
                    resources.getString(R.string.details_page_login_primary_button_label)
                }
                state.isAssetPRRestricted -> {
                    resources.getString(R.string.details_page_blocked_by_pr_primary_button_label)
                }
                state.canUserContinueWatching -> {
                    resources.getString(R.string.details_page_continue_watching_primary_button_label)
                }
                else -> {
                    resources.getString(R.string.details_page_play_asset_primary_button_label)
                }
            }

            ButtonStylesLocal.PrimaryButton(
                modifier = buttonModifier,
                icon = icon,
                text = label,
                isLoading = state.isPlayButtonLoading,
                onButtonClicked = {
                    onPlayClicked(state, onUserAction) {
                        onUserAction(DetailsUserAction.PlayClicked)
                    }
                }
            )
        }

        // The separate trailer button appears only on tablets for Available assets. For ComingSoon
        // assets, the trailer is reached through the primary button.
        if (isTablet() && state.assetAvailability == AssetAvailability.Available && state.hasMainTrailer) {
            ButtonStylesLocal.TrailerButton(
                onButtonClicked = {
                    onUserAction(DetailsUserAction.TrailerClicked)
                }
            )
        }

        // The toggle sends the negation of the current flag as the requested new value, and is
        // hidden for guests and for restricted assets.
        if (state.isAuthenticated && !state.isAssetPRRestricted) {
            MyListToggle(
                isChecked = state.isFavoriteAsset,
                isLoading = state.isFavoriteLoading,
                onCheckChange = {
                    onUserAction(DetailsUserAction.FavoriteClicked(!state.isFavoriteAsset))
                }
            )
        }

        ButtonStylesLocal.ShareButton(
            onButtonClicked = {
                onUserAction(DetailsUserAction.ShareClicked)
            }
        )
    }

    Spacer(modifier = Modifier.height(if (isTablet()) 16.dp else 8.dp))
}

@Composable
fun showLogoImage(
    image: Image,
    assetTitle: String
) {
    // The remember has no key, so after one failed load the title text stays for this composition
    // even if a different image is passed later.
    var showImage by remember { mutableStateOf(true) }
    if (showImage) {
        DetailsBackdrop(
            image,
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .padding(bottom = 8.dp),
            onFailureLoading = {
                showImage = false
            },
            contentScale = ContentScale.Fit
        )
    } else {
        showTitleText(
            text = assetTitle
        )
    }
}

/**
 * Shows the title at display size, cut off with an ellipsis after three lines.
 */
@Composable
fun showTitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = MaterialTheme.typography.displayMedium
    )
}

/**
 * A user may play when signed in or when the rating needs no login; even then, a parental
 * restriction turns the press into ContentBlocked(ContentRestricted). Everyone else gets
 * ContentBlocked(LoginRequired). Example: a guest on a PrFree asset with no restriction reaches
 * onPlay; a guest on any other mapped rating gets LoginRequired whatever the restriction flag
 * says.
 */
fun onPlayClicked(
    baseDetailsViewState: BaseDetailsViewState,
    onUserActionWhenRestricted: (DetailsUserAction) -> Unit,
    onPlay : () -> Unit
) {
    when {
        baseDetailsViewState.isAuthenticated || isRatingUnrestricted(
            baseDetailsViewState.assetPrString
        ) -> {
            if (baseDetailsViewState.isAssetPRRestricted) {
                onUserActionWhenRestricted.invoke(
                    DetailsUserAction.ContentBlocked(ContentBlockType.ContentRestricted)
                )
            } else {
                onPlay()
            }
        }
        else -> {
            onUserActionWhenRestricted.invoke(
                DetailsUserAction.ContentBlocked(ContentBlockType.LoginRequired)
            )
        }
    }
}

fun isRatingUnrestricted(rating: String): Boolean {
    // A null result from fromValue counts as unrestricted, as do PrFree and PrAL. Any other parsed
    // rating requires login.
    val prRating = ParentalRating.fromValue(rating, null)
    return prRating == null || prRating is ParentalRating.PrFree || prRating is ParentalRating.PrAL
}
