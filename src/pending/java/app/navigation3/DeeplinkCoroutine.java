package app.navigation3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import br.com.sbt.mais.R;

import app.navigation2.NavigationHelper;
import app.utils.Helpers;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Routes a launch intent into the navigation graph when it carries a recognised deeplink.
 */
public final class DeeplinkCoroutine extends wc.h_2 implements ed.n_2 {
    public final Context context;
    public final Intent intent;
    public final NavigationHelper navigator;

    public DeeplinkCoroutine(Intent intent, Context context, NavigationHelper navigationHelper, uc.d_2 continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
        this.navigator = navigationHelper;
    }

    @Override
    public final uc.d_2 create(Object value, uc.d_2 continuation) {
        return new DeeplinkCoroutine(this.intent, this.context, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeeplinkCoroutine) create((CoroutineScope) scope, (uc.d_2) continuation)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        qc.y_2 unit = qc.y_2.a;
        Intent intent = this.intent;
        // A null intent gives nothing to route.
        if (intent == null) {
            return unit;
        }
        Uri data = intent.getData();
        NavigationHelper navigationHelper = this.navigator;
        Context context = this.context;
        // With no data URI, a "url" extra is copied into the intent's own data. This mutates the
        // passed intent, so later readers see the link as its data.
        if (data == null) {
            BaseBundle extras = intent.getExtras();
            String url = extras != null ? extras.getString("url") : null;
            if (url != null) {
                intent.setData(Uri.parse(url));
            }
            Uri linkData = intent.getData();
            if (linkData != null) {
                String deeplinkHost = context.getString(R.string.deeplink_host);
                String deeplinkScheme = context.getString(R.string.deeplink_scheme);
                String host = linkData.getHost();
                String scheme = linkData.getScheme();
                // A match on either the scheme or the host is enough; both are not required.
                // Anything else is only logged.
                if (uc.f_2.L0(scheme, deeplinkScheme) || uc.f_2.L0(host, deeplinkHost)) {
                    o6.r_2 navController = navigationHelper.navController;
                    // Navigation happens only when the graph has a matching destination. Otherwise
                    // the link is ignored without a log entry.
                    if (navController.k().hasDeepLink(linkData)) {
                        navController.o(new o6.a0_2(linkData, null, null), null);
                    }
                } else {
                    Timber.a.b(a0.z_2.p("Deeplink not recognized. Link: ", linkData));
                }
            }
        } else if (Helpers.isWebSignInDeeplink(context, data)) {
            o6.r_2 navController = navigationHelper.navController;
            if (navController.k().hasDeepLink(data)) {
                navController.o(new o6.a0_2(data, null, null), null);
            }
        }
        return unit;
    }
}
