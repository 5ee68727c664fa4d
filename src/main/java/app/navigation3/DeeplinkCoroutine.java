/*
 * Routes an incoming intent's link into the navigation graph. The link comes from the intent's
 * data or, when that is absent, from a "url" extra that is written back into the intent. It is
 * navigated to only when two checks pass. First, its scheme or host must match the app's
 * configured deep-link values, or, for intent data, it must be a web sign-in link. Second, the
 * graph must declare a matching deep link. Links the graph lacks are dropped silently, and only
 * the extras path logs a link whose scheme and host both fail to match.
 */
package app.navigation3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavOptions;

import br.com.sbt.mais.R;

import app.navigation2.NavigationHelper;
import app.utils.Helpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class DeeplinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;
    public final NavigationHelper navigator;

    public DeeplinkCoroutine(Intent intent, Context context, NavigationHelper navigationHelper, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
        this.navigator = navigationHelper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeeplinkCoroutine(this.intent, this.context, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body immediately and returns its result, which is Unit on every path.
        return ((DeeplinkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        Intent intent = this.intent;
        // A null intent ends the run without touching navigation.
        if (intent == null) {
            return unit;
        }
        Uri data = intent.getData();
        NavigationHelper navigationHelper = this.navigator;
        Context context = this.context;
        if (data == null) {
            BaseBundle extras = intent.getExtras();
            String url = extras != null ? extras.getString("url") : null;
            if (url != null) {
                // Mutates the caller's intent, so later readers of getData see the extra's URL
                // too.
                intent.setData(Uri.parse(url));
            }
            Uri linkData = intent.getData();
            if (linkData != null) {
                String deeplinkHost = context.getString(R.string.deeplink_host);
                String deeplinkScheme = context.getString(R.string.deeplink_scheme);
                String host = linkData.getHost();
                String scheme = linkData.getScheme();
                // Either a matching scheme or a matching host is enough; both need not match.
                if (Intrinsics.areEqual(scheme, deeplinkScheme) || Intrinsics.areEqual(host, deeplinkHost)) {
                    NavController navController = navigationHelper.getNavController();
                    // The graph is checked first, and links it does not declare are skipped
                    // without navigating.
                    if (navController.getGraph().hasDeepLink(linkData)) {
                        navController.navigate(new NavDeepLinkRequest(linkData, null, null), (NavOptions) null);
                    }
                } else {
                    Timber.Forest.e("Deeplink not recognized. Link: " + linkData, new Object[0]);
                }
            }
        } else if (Helpers.isWebSignInDeeplink(context, data) || Intrinsics.areEqual(data.getScheme(), context.getString(R.string.deeplink_scheme)) || Intrinsics.areEqual(data.getHost(), context.getString(R.string.deeplink_host))) {
            NavController navController = navigationHelper.getNavController();
            if (navController.getGraph().hasDeepLink(data)) {
                navController.navigate(new NavDeepLinkRequest(data, null, null), (NavOptions) null);
            }
        }
        return unit;
    }
}
