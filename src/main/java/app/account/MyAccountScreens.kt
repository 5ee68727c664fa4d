package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import app.ui3.PrimaryButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui3.SecondaryButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.di.ViewModelActionReference
import app.i18n.ResourceStrings
import app.myaccount.DeleteAccountSuccessState
import app.myaccount.loadMyAccount
import app.myaccount2.DeleteAccountContentLoader
import app.navigation6.NavigateAction
import app.di.MultiLambda
import app.ui.AccountSectionMessage
import app.ui.CloseButton
import br.com.sbt.mais.R
import kotlinx.coroutines.launch
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel

/** Route `myAccount`: title, the placeholder section, the account section, delete and close. */
@Composable
fun MyAccountScreen(navController: NavController) {
    MyAccountContent(
        onClose = ViewModelActionReference(navController, 3),
        onDeleteAccount = { NavigateAction(navController, 0).invoke() },
    )
}

/** Route `deleteAccount`: the CMS texts, delete and continue. */
@Composable
fun DeleteAccountScreen(navController: NavController) {
    val viewModel: MyAccountViewModel = hiltViewModel()
    DeleteAccountContent(
        viewModel,
        onSuccess = { NavigateAction(navController, 1).invoke() },
        onBack = ViewModelActionReference(navController, 4),
        onContinue = { NavigateAction(navController, 2).invoke() },
    )
}

/** Route `deleteAccountSuccess`: the confirmation, and continue back to My Account. */
@Composable
fun DeleteAccountSuccessScreen(navController: NavController) {
    DeleteAccountSuccessContent(onContinue = { NavigateAction(navController, 3).invoke() })
}

/** The account section of My Account. */
@Composable
fun MyAccountSection() {
    AccountSectionMessage(R.string.my_account_account_title, R.string.my_account_account_message)
}

@Composable
fun MyAccountContent(onClose: () -> Unit, onDeleteAccount: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        AccountTopBar(onClose) {
            Text(
                text = ResourceStrings.getResourceString(R.string.my_account_toolbar_title),
                style = TextStyles.titleLarge,
                color = LocalColorPalette.current.colorOnBackground,
            )
            Spacer(Modifier.width(4.dp))
            Icon(painterResource(R.drawable.logo_sbt_filled), null, Modifier.size(28.dp), Color.Unspecified)
        }
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Spacer(Modifier.height(64.dp))
            Image(painterResource(R.drawable.account_silhouette), null, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(40.dp))
            AccountSectionMessage(R.string.my_account_section_title, R.string.my_account_section_message)
            Spacer(Modifier.height(24.dp))
            MyAccountSection()
        }
        SecondaryButton(ResourceStrings.getResourceString(R.string.my_account_delete_action), onDeleteAccount, Modifier.fillMaxWidth().padding(24.dp))
    }
}

/**
 * Delete the account: the CMS DeleteAccountContent (its title on the first item, then each item's
 * title and description, divided), delete (clears the profiles, revokes the session and signs out)
 * and continue (back to My Account). Success goes on to [onSuccess].
 */
@Composable
internal fun DeleteAccountContent(
    viewModel: MyAccountViewModel,
    onSuccess: () -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) { DeleteAccountContentLoader(viewModel, null).invokeSuspend(Unit) }
    LaunchedEffect(state.uiState) {
        if (state.uiState == DeleteAccountSuccessState.INSTANCE) onSuccess()
    }
    val content = state.deleteAccountContent
    Column(modifier = Modifier.fillMaxSize()) {
        AccountTopBar(onBack) {}
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 24.dp)) {
            item {
                Text(
                    content.title,
                    Modifier.padding(top = 24.dp, bottom = 8.dp).fillMaxWidth(),
                    color = LocalColorPalette.current.colorOnBackground,
                    style = TextStyles.displaySmall,
                )
            }
            MultiLambda(content, 6).invoke(this)
        }
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            PrimaryButton(ResourceStrings.getResourceString(R.string.delete_account_delete_button), { viewModel.viewModelScope.launch { viewModel.loadMyAccount() } }, Modifier.fillMaxWidth())
            SecondaryButton(ResourceStrings.getResourceString(R.string.delete_account_continue_button), onContinue, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun DeleteAccountSuccessContent(onContinue: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painterResource(R.drawable.account_silhouette), null)
        Spacer(Modifier.height(40.dp))
        AccountSectionMessage(R.string.delete_account_success_title, R.string.delete_account_success_message)
        Spacer(Modifier.height(40.dp))
        PrimaryButton(ResourceStrings.getResourceString(R.string.delete_account_success_button), onContinue, Modifier.fillMaxWidth())
    }
}

/** The account screens' bar: [title] and close. */
@Composable
private fun AccountTopBar(onClose: () -> Unit, title: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) { title() }
        CloseButton(onClose)
    }
}
