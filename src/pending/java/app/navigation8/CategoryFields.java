/*
 * Builds two static lists at class load: three named entries for categoryId, categoryType and
 * categoryTitle, and a one-element list of wrapped default state.
 */
package app.navigation8;

import java.util.List;

import compose.ComposeState;
import coroutines.CoroutineUtils;
import nav.NavEntry;
import reflect.FieldFactory;
import app.brightcove.serializer.ConfigBlock;

public abstract class CategoryFields {
    public static final List categoryDefaults;
    public static final List categoryKeys;
    
    static {
        // The entries keep the order of the array given here.
        categoryKeys = CoroutineUtils.toList(new NavEntry[] { FieldFactory.create("categoryId", new ConfigBlock(11)), FieldFactory.create("categoryType", new ConfigBlock(12)), FieldFactory.create("categoryTitle", new ConfigBlock(13)) });
        categoryDefaults = CoroutineUtils.singleList(ComposeState.wrap(new ConfigBlock(10)));
    }
}
