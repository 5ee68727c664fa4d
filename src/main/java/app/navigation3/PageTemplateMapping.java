/*
 * Lookup table from each page template's ordinal to a small case number, built once when the class
 * loads.
 */
package app.navigation3;

import tv.accedo.elevate.domain.model.cms.Page;

public abstract class PageTemplateMapping {
    // Maps each page template's ordinal to its switch case index
    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$cms$Page$Template;

    static {
        // Sized to the enum at run time. Templates not listed keep 0.
        int[] caseIndices = new int[Page.Template.values().length];
        // A template constant missing at run time throws NoSuchFieldError. The error is swallowed,
        // so that slot stays 0 and the remaining entries are still filled.
        try {
            caseIndices[Page.Template.VIEW_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[Page.Template.CANAIS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[Page.Template.MODULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[Page.Template.SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[Page.Template.MY_CONTENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$elevate$domain$model$cms$Page$Template = caseIndices;
    }
}
