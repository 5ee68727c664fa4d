/*
 * Function of a Composer and an Int that renders either the search text field or the profile
 * content, picked by switchId. Each constructor fixes switchId and stores its arguments in one
 * shared set of loosely typed fields, and invoke casts them back, so a field's name does not tell
 * what it holds. The layout in each constructor must stay in step with its branch of invoke, or
 * the casts fail at run time.
 */
package search;

import playback.ui.TextFieldStyle;

import java.io.Serializable;

import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;
import app.containers.ContainersViewModel;
import app.containers.HomeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import textinput.SearchTextFields;

public final class SearchFieldContent implements Function2 {

    /**
     * Passed as changeFlags | 1 into fa.c_2.p1 for either callee, while flags is passed through
     * unchanged.
     */
    public final int changeFlags;

    // 0 renders the search text field, 1 the profile content.
    public final int switchId;

    /**
     * Holds the h2.y_2 search state for switchId 0 and a v.t2 scroll state for 1.
     */
    public final Object value;

    public final boolean enabled;

    /**
     * Holds the TextStyle for switchId 0, and for 1 a Function1 passed as the last callback to
     * renderProfileContent.
     */
    public final Object onTextFieldFocusChanged;

    /**
     * Value-change handler for switchId 0, item-click handler for 1.
     */
    public final Function1 onValueChange;

    /**
     * Holds the FocusRequester for switchId 0 and the AuthState for 1.
     */
    public final Object focusRequester;

    /**
     * Holds the focus-change callback for switchId 0 (checked as $onTextFieldFocusChanged) and the
     * container-error callback for 1.
     */
    public final Function1 onContainerError;

    public final int flags;

    /**
     * Typed Serializable because it holds the hint String for switchId 0 and the Profile for 1.
     */
    public final Serializable hint;

    /**
     * Holds the y0.m_2 modifier for switchId 0 and the ContainersViewModel for 1.
     */
    public final Object textStyle;

    /**
     * Holds the TextFieldStyle for switchId 0 and the Function0 action callback for 1.
     */
    public final Object viewModelOrScrollState;

    public SearchFieldContent(v.t2 scrollState, AuthState authState, Profile profile, ContainersViewModel containersViewModel, boolean z, Function1 assetClickHandler, Function0 actionCallback, Function1 assetClickHandler2, Function1 assetClickHandler3, int i, int i2) {
        this.switchId = 1;
        this.value = scrollState;
        this.focusRequester = authState;
        this.hint = profile;
        this.textStyle = containersViewModel;
        this.enabled = z;
        this.onValueChange = assetClickHandler;
        this.viewModelOrScrollState = actionCallback;
        this.onContainerError = assetClickHandler2;
        this.onTextFieldFocusChanged = assetClickHandler3;
        this.changeFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.switchId;
        Function1 assetClickHandler = this.onValueChange;
        int i2 = this.changeFlags;
        Function1 assetClickHandler2 = this.onContainerError;
        Object obj3 = this.onTextFieldFocusChanged;
        Object obj4 = this.viewModelOrScrollState;
        Object obj5 = this.textStyle;
        Serializable serializable = this.hint;
        Object obj6 = this.focusRequester;
        Object obj7 = this.value;
        // Only the branch for the stored switchId casts the fields; reading them with the other
        // layout would throw ClassCastException.
        switch (i) {
            case 0:
                h2.y_2 searchState = (h2.y_2) obj7;
                boolean z = this.enabled;
                FocusRequester focusRequester = (FocusRequester) obj6;
                String str = (String) serializable;
                y0.m_2 modifier = (y0.m_2) obj5;
                TextFieldStyle textFieldStyle = (TextFieldStyle) obj4;
                TextStyle textStyle = (TextStyle) obj3;
                Composer composer = (Composer) obj;
                int i3 = this.flags;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(searchState, "$value");
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onValueChange");
                Intrinsics.checkNotNullParameter(focusRequester, "$focusRequester");
                Intrinsics.checkNotNullParameter(str, "$hint");
                Intrinsics.checkNotNullParameter(textStyle, "$textStyle");
                Intrinsics.checkNotNullParameter(assetClickHandler2, "$onTextFieldFocusChanged");
                // modifier and textFieldStyle are not null-checked here, so either may be null.
                SearchTextFields.SearchTextField(searchState, z, assetClickHandler, focusRequester, str, modifier, textFieldStyle, textStyle, assetClickHandler2, composer, fa.c_2.p1(i2 | 1), i3);
                return unit;
            default:
                v.t2 scrollState = (v.t2) obj7;
                AuthState authState = (AuthState) obj6;
                Profile profile = (Profile) serializable;
                ContainersViewModel containersViewModel = (ContainersViewModel) obj5;
                boolean z2 = this.enabled;
                Function0 actionCallback = (Function0) obj4;
                Function1 assetClickHandler4 = (Function1) obj3;
                Composer composer2 = (Composer) obj;
                int i4 = this.flags;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(scrollState, "$parentScrollState");
                Intrinsics.checkNotNullParameter(authState, "$authState");
                Intrinsics.checkNotNullParameter(profile, "$activeProfile");
                Intrinsics.checkNotNullParameter(containersViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onItemClick");
                Intrinsics.checkNotNullParameter(assetClickHandler2, "$onContainerError");
                // actionCallback and the last callback are not null-checked here, unlike the other
                // captured values.
                HomeScreens.renderProfileContent(scrollState, authState, profile, containersViewModel, z2, assetClickHandler, actionCallback, assetClickHandler2, assetClickHandler4, composer2, fa.c_2.p1(i2 | 1), i4);
                return unit;
        }
    }

    public SearchFieldContent(h2.y_2 searchState, boolean z, Function1 assetClickHandler, FocusRequester focusRequester, String str, y0.m_2 modifier, TextFieldStyle textFieldStyle, TextStyle textStyle, Function1 assetClickHandler2, int i, int i2) {
        this.switchId = 0;
        this.value = searchState;
        this.enabled = z;
        this.onValueChange = assetClickHandler;
        this.focusRequester = focusRequester;
        this.hint = str;
        this.textStyle = modifier;
        this.viewModelOrScrollState = textFieldStyle;
        this.onTextFieldFocusChanged = textStyle;
        this.onContainerError = assetClickHandler2;
        this.changeFlags = i;
        this.flags = i2;
    }
}
