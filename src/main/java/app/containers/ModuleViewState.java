/*
 * Immutable snapshot of one content container's module: the container and its template, the loaded
 * items, loading and error flags with an optional error descriptor, paging counters and a title
 * flag. The full constructor rejects a null container, template or item list, and the other
 * constructor and copy both funnel into it. The mask constructor and copy pick, per field and by
 * bit mask, between a default or kept value and a given one. Equality, hash and text form cover
 * all ten fields, so snapshots with equal field values compare equal.
 */
package app.containers;

import java.util.List;

import tv.accedo.elevate.domain.model.cms.Container;

import app.error.ErrorDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleViewState {
    public final Container container;
    public final Container.Template template;
    public final List items;
    public final boolean isLoading;
    public final boolean isError;
    public final ErrorDescriptor errorType;
    public final int pageNumber;
    public final int totalItemCount;
    public final boolean nextPageAvailable;
    public final boolean shouldShowContainerTitle;

    static {
        // Runs once at class load. Mask 1023 (0x3FF) sets all ten bits, so this builds a default
        // container with a Portrait carousel template, an empty list, no error, pageNumber -1,
        // zero items, no next page and shouldShowContainerTitle true.
        new ModuleViewState(null, 1023);
    }

    public ModuleViewState(Container container, Container.Template template, List items, boolean isLoading, boolean isError, ErrorDescriptor errorType, int pageNumber, int totalItemCount, boolean nextPageAvailable, boolean shouldShowContainerTitle) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(items, "items");
        this.container = container;
        this.template = template;
        this.items = items;
        this.isLoading = isLoading;
        this.isError = isError;
        this.errorType = errorType;
        this.pageNumber = pageNumber;
        this.totalItemCount = totalItemCount;
        this.nextPageAvailable = nextPageAvailable;
        this.shouldShowContainerTitle = shouldShowContainerTitle;
    }

    // Default-argument constructor: each set bit in the mask selects the default for that position.
    public ModuleViewState(Container container, int mask) {
        // Only bits 0x1, 0x2, 0x4, 0x40 and 0x200 are read here. Without 0x1 the container
        // argument is used, and without 0x2 or 0x4 the template or list is null, so the full
        // constructor's check throws. Loading, error, descriptor, total and next-page start as
        // false, false, null, 0 and false whatever the mask.
        this((mask & 1) != 0 ? new Container("", "", "", new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE), false, EmptyList.INSTANCE, "", Container.ContentEndpointType.OVP, false) : container,
                (mask & 2) != 0 ? new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE) : null,
                (mask & 4) != 0 ? EmptyList.INSTANCE : null, false, false, null, (mask & 0x40) != 0 ? -1 : 0, 0, false,
                (mask & 0x200) != 0);
    }

    // Copies the state; a set bit in the mask keeps the current value for that position.
    public static ModuleViewState copy(ModuleViewState moduleViewState, List list, boolean isLoading, boolean isError, ErrorDescriptor errorDescriptor, int pageNumber, int totalItemCount, boolean nextPageAvailable, int mask) {
        // Container and template have no replacement argument, so callers must set bits 0x1 and
        // 0x2; otherwise both stay null and the checks below throw.
        Container.Template noTemplate = null;
        Container container;
        if ((mask & 1) != 0) {
            container = moduleViewState.container;
        } else {
            container = null;
        }
        Container.Template template = (mask & 2) != 0 ? moduleViewState.template : noTemplate;
        List items;
        if ((mask & 4) != 0) {
            items = moduleViewState.items;
        } else {
            items = list;
        }
        boolean loading = (mask & 8) != 0 ? moduleViewState.isLoading : isLoading;
        boolean error = (mask & 0x10) != 0 ? moduleViewState.isError : isError;
        ErrorDescriptor errorType = (mask & 0x20) != 0 ? moduleViewState.errorType : errorDescriptor;
        int page = (mask & 0x40) != 0 ? moduleViewState.pageNumber : pageNumber;
        int total = (mask & 0x80) != 0 ? moduleViewState.totalItemCount : totalItemCount;
        boolean nextPage = (mask & 0x100) != 0 ? moduleViewState.nextPageAvailable : nextPageAvailable;
        // There is no argument for the title flag either, so clearing 0x200 resets it to false.
        // Example: mask 963 (0x3C3) keeps container, template, page, total, next-page and title,
        // and takes items, loading, error and descriptor from the arguments.
        boolean showTitle = (mask & 0x200) != 0 ? moduleViewState.shouldShowContainerTitle : false;
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(items, "items");
        return new ModuleViewState(container, template, items, loading, error, errorType, page, total, nextPage, showTitle);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModuleViewState)) {
            return false;
        }
        ModuleViewState moduleViewState = (ModuleViewState) other;
        // Object fields use a null-safe comparison, which matters for errorType, the only field
        // the constructor lets be null; primitives compare directly.
        if (!Intrinsics.areEqual(this.container, moduleViewState.container) || !Intrinsics.areEqual(this.template, moduleViewState.template) || !Intrinsics.areEqual(this.items, moduleViewState.items) || this.isLoading != moduleViewState.isLoading || this.isError != moduleViewState.isError || !Intrinsics.areEqual(this.errorType, moduleViewState.errorType) || this.pageNumber != moduleViewState.pageNumber || this.totalItemCount != moduleViewState.totalItemCount || this.nextPageAvailable != moduleViewState.nextPageAvailable || this.shouldShowContainerTitle != moduleViewState.shouldShowContainerTitle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field into the hash with multiplier 31, in the same order and over the same
        // fields that equals compares, so equal snapshots hash alike.
        int containerHash = this.container.hashCode() * 31;
        int templateHash = (this.template.hashCode() + containerHash) * 31;
        int itemsHash = (this.items.hashCode() + templateHash) * 31;
        int loadingHash = (itemsHash + (this.isLoading ? 1 : 0)) * 31;
        int errorHash = (loadingHash + (this.isError ? 1 : 0)) * 31;
        ErrorDescriptor errorDescriptor = this.errorType;
        // A null descriptor adds 0, and each boolean adds 1 or 0.
        int countsHash = (((errorHash + (errorDescriptor == null ? 0 : errorDescriptor.hashCode())) * 31 + this.pageNumber) * 31 + this.totalItemCount) * 31;
        int nextPageHash = (countsHash + (this.nextPageAvailable ? 1 : 0)) * 31;
        return nextPageHash + (this.shouldShowContainerTitle ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints all ten fields in declaration order as name=value pairs.
        StringBuilder sb2 = new StringBuilder("ModuleViewState(container=");
        sb2.append(this.container);
        sb2.append(", template=");
        sb2.append(this.template);
        sb2.append(", items=");
        sb2.append(this.items);
        sb2.append(", isLoading=");
        sb2.append(this.isLoading);
        sb2.append(", isError=");
        sb2.append(this.isError);
        sb2.append(", errorType=");
        sb2.append(this.errorType);
        sb2.append(", pageNumber=");
        sb2.append(this.pageNumber);
        sb2.append(", totalItemCount=");
        sb2.append(this.totalItemCount);
        sb2.append(", nextPageAvailable=");
        sb2.append(this.nextPageAvailable);
        sb2.append(", shouldShowContainerTitle=");
        return sb2.append(this.shouldShowContainerTitle).append(")").toString();
    }
}
