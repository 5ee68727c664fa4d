/*
 * Immutable UI state for a paged category list: title, accumulated items, loading and error flags,
 * current page, total count and a layout template. Two masked helpers build instances: the static
 * copy keeps a field from a source state where its bit is set, and the three-argument constructor
 * substitutes defaults where its bit is set. In both helpers, bits 1, 2, 4, 8, 16, 32 and 64 map
 * to the fields in declaration order. Equality and hashing cover all seven fields.
 */
package app.ui.screens;

import java.util.ArrayList;
import java.util.List;

import tv.accedo.elevate.domain.model.cms.Container;

public final class CategoryDataState {
    public final String title;
    public final List items;
    public final boolean isLoading;
    public final boolean isError;
    public final int pageNumber;
    public final int totalItemCount;
    public final Container.Template template;

    static {
        // Mask 127 sets every bit, giving an empty title, an empty list, not loading, page -1 and
        // a Grid template of Category items; the built instance is not kept.
        new CategoryDataState(null, false, 127);
    }

    // Bits set in mask take the value from src instead of the argument
    public static CategoryDataState copy(
        CategoryDataState src,
        ArrayList items,
        boolean isLoading,
        boolean isError,
        int pageNumber,
        int totalItemCount,
        int mask
    ) {
        // Title and template have no argument, so without bits 1 and 64 they become null and the
        // checking constructor throws; callers must set both bits.
        String newTitle = (mask & 1) != 0 ? src.title : null;
        // A null items argument is accepted only when bit 2 is set, because otherwise it reaches
        // the constructor's null check.
        List newItems = (mask & 2) != 0 ? src.items : items;
        boolean newIsLoading = (mask & 4) != 0 ? src.isLoading : isLoading;
        boolean newIsError = (mask & 8) != 0 ? src.isError : isError;
        int newPageNumber = (mask & 16) != 0 ? src.pageNumber : pageNumber;
        int newTotalCount = (mask & 32) != 0 ? src.totalItemCount : totalItemCount;
        Container.Template newTemplate = (mask & 64) != 0 ? src.template : null;
        return new CategoryDataState(
            newTitle,
            newItems,
            newIsLoading,
            newIsError,
            newPageNumber,
            newTotalCount,
            newTemplate
        );
    }

    public CategoryDataState(
        String title,
        List items,
        boolean isLoading,
        boolean isError,
        int pageNumber,
        int totalItemCount,
        Container.Template template
    ) {
        // A null title, items or template throws before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        this.title = title;
        this.items = items;
        this.isLoading = isLoading;
        this.isError = isError;
        this.pageNumber = pageNumber;
        this.totalItemCount = totalItemCount;
        this.template = template;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryDataState)) return false;
        CategoryDataState that = (CategoryDataState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, that.items)) return false;
        if (this.isLoading != that.isLoading) return false;
        if (this.isError != that.isError) return false;
        if (this.pageNumber != that.pageNumber) return false;
        if (this.totalItemCount != that.totalItemCount) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.template, that.template)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, with booleans counted
        // as 1 or 0, matching the fields compared in equals.
        int result = title.hashCode() * 31;
        result = (result + items.hashCode()) * 31;
        result = (result + (isLoading ? 1 : 0)) * 31;
        result = (result + (isError ? 1 : 0)) * 31;
        result = (result + pageNumber) * 31;
        result = (result + totalItemCount) * 31;
        return template.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CategoryDataState(" +
            "title=" + title +
            ", items=" + items +
            ", isLoading=" + isLoading +
            ", isError=" + isError +
            ", pageNumber=" + pageNumber +
            ", totalItemCount=" + totalItemCount +
            ", template=" + template +
            ")";
    }

    // Bits set in mask use the default value instead of the argument
    public CategoryDataState(String title, boolean loading, int mask) {
        // Bits 8 and 32 are ignored, so isError is always false and totalItemCount is always 0.
        // Without bit 2 the list is null and without bit 64 the template is null, and the checking
        // constructor rejects both. Page is -1 with bit 16 and 0 without it.
        this(
            (mask & 1) != 0 ? "" : title,
            (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
            (mask & 4) != 0 ? false : loading,
            false,
            (mask & 16) != 0 ? -1 : 0,
            0,
            (mask & 64) != 0 ? new Container.Template.Grid(Container.ItemType.Category.INSTANCE) : null
        );
    }
}
