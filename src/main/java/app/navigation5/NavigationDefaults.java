/*
 * Builds one shared TopLevelNavigationItem, MORE_ITEM, when the class is initialized, so every
 * reader gets the same instance. It is backed by a Page with the MORE template, empty strings, an
 * empty list and an empty map.
 */
package app.navigation5;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import tv.accedo.elevate.domain.model.cms.Page;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

/**
 * 네비게이션 기본값
 */
public abstract class NavigationDefaults {

    /**
     * 기본 더보기 항목
     */
    public static final TopLevelNavigationItem MORE_ITEM;

    static {
        Page page = new Page("", "", Page.Template.MORE, CollectionsKt.emptyList(), MapsKt.emptyMap(), false);
        MORE_ITEM = new TopLevelNavigationItem("more", "hamburger", page, false, false, "more", null, false, TopLevelNavigationItem.Visibility.All);
    }
}
