/*
 * Converts a data-layer page into a domain Page by translating its template one-to-one and keeping
 * only containers that still await a query result or are continue-watching. Each kept container
 * has its template, asset items and endpoint type mapped to domain types. The page's colors map
 * becomes an immutable map. Each item image URL goes through ImageUrlNormalizer, which upgrades
 * the http scheme to https. Any enum value that no case handles raises
 * NoWhenBranchMatchedException, and mapPage keeps no state between calls.
 */
package app.mapping;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import tv.accedo.elevate.data.control.model.AssetItem;
import tv.accedo.elevate.data.control.model.Container;
import tv.accedo.elevate.domain.model.Category;
import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.Movie;
import tv.accedo.elevate.domain.model.Season;
import tv.accedo.elevate.domain.model.Show;
import tv.accedo.elevate.domain.model.cms.Container.ContentEndpointType;
import tv.accedo.elevate.domain.model.cms.Container.ItemType;
import tv.accedo.elevate.domain.model.cms.Container.Template.Carousel;
import tv.accedo.elevate.domain.model.cms.Container.Template.Grid;
import tv.accedo.elevate.domain.model.cms.Container.Template.Hero;
import tv.accedo.elevate.domain.model.cms.Page;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PageToDomainMapper {

    /**
     * Required at construction, but mapPage never reads it; all container and item mapping is done
     * inline below.
     */
    public final ContainerToDomainMapper containerToDomainMapper;

    public PageToDomainMapper(ContainerToDomainMapper containerToDomainMapper) {
        Intrinsics.checkNotNullParameter(containerToDomainMapper, "containerToDomainMapper");
        this.containerToDomainMapper = containerToDomainMapper;
    }

    /**
     * Works in a fixed order: page template, container filtering, per-container mapping, then the
     * immutable palette. The id, title and mini-player flag pass through unchanged.
     */
    public final Page mapPage(tv.accedo.elevate.data.control.model.Page page) {
        Intrinsics.checkNotNullParameter(page, "page");
        String id = page.getId();
        String title = page.getTitle();
        Page.Template template;
        // Each data template maps to the domain value of the same name. A data enum value with no
        // case here makes mapping fail with NoWhenBranchMatchedException instead of falling back
        // to a default.
        switch (page.getTemplate()) {
            case CANAIS:
                template = Page.Template.CANAIS;
                break;
            case CATEGORY:
                template = Page.Template.CATEGORY;
                break;
            case DOWNLOADS:
                template = Page.Template.DOWNLOADS;
                break;
            case EMPTY:
                template = Page.Template.EMPTY;
                break;
            case EPG:
                template = Page.Template.EPG;
                break;
            case FILTER:
                template = Page.Template.FILTER;
                break;
            case MODULAR:
                template = Page.Template.MODULAR;
                break;
            case MORE:
                template = Page.Template.MORE;
                break;
            case MOVIE_DETAIL:
                template = Page.Template.MOVIE_DETAIL;
                break;
            case MY_CONTENT:
                template = Page.Template.MY_CONTENT;
                break;
            case PROFILE:
                template = Page.Template.PROFILE;
                break;
            case PROGRAM_DETAIL:
                template = Page.Template.PROGRAM_DETAIL;
                break;
            case SEARCH:
                template = Page.Template.SEARCH;
                break;
            case SHOW_DETAIL:
                template = Page.Template.SHOW_DETAIL;
                break;
            case SIGN_IN:
                template = Page.Template.SIGN_IN;
                break;
            case VIEW_ALL:
                template = Page.Template.VIEW_ALL;
                break;
            case WEB_SIGN_IN:
                template = Page.Template.WEB_SIGN_IN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Keeps containers that have a query but no items yet, and the continue watching container.
        Iterable<Container> containers = page.getContainerList();
        // Collects the kept containers in their original page order before any mapping happens.
        ArrayList<Container> filtered = new ArrayList<>();
        for (Container container : containers) {
            // The query is pending only when it is non-empty and the container has no items. A
            // container with query "q" and two items gives true && false = false, so it is dropped
            // unless its template is CONTINUE_WATCHING.
            boolean pendingQuery = container.getQuery().length() > 0 && container.getItems().isEmpty();
            if (pendingQuery || container.getTemplate() == Container.Template.CONTINUE_WATCHING) {
                filtered.add(container);
            }
        }
        // Presized to the filtered count, because collectionSizeOrDefault returns a collection's
        // size and uses 10 only for non-collection iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Container container : filtered) {
            Intrinsics.checkNotNullParameter(container, "container");
            String containerId = container.getId();
            String containerTitle = container.getTitle();
            String display = container.getDisplayText();
            tv.accedo.elevate.domain.model.cms.Container.Template containerTemplate;
            // Carousel and grid templates choose an ItemType by artwork shape, and the three
            // category carousels all collapse to Category. Horizontal and vertical grids of the
            // same shape produce equivalent Grid values, so orientation is not carried into the
            // domain model.
            switch (container.getTemplate()) {
                case HERO_BANNER:
                    containerTemplate = new Hero();
                    break;
                case CONTINUE_WATCHING:
                    containerTemplate = new Carousel(ItemType.ContinueWatching.INSTANCE);
                    break;
                case MY_LIST:
                    containerTemplate = new Carousel(ItemType.MyList.INSTANCE);
                    break;
                case CAROUSEL_PORTRAIT:
                    containerTemplate = new Carousel(ItemType.Portrait.INSTANCE);
                    break;
                case CAROUSEL_WIDE:
                    containerTemplate = new Carousel(ItemType.Wide.INSTANCE);
                    break;
                case CAROUSEL_CATEGORY_PORTRAIT:
                case CAROUSEL_CATEGORY:
                case CAROUSEL_CATEGORY_WIDE:
                    containerTemplate = new Carousel(ItemType.Category.INSTANCE);
                    break;
                case GRID_HORIZONTAL_PORTRAIT:
                    containerTemplate = new Grid(ItemType.Portrait.INSTANCE);
                    break;
                case GRID_HORIZONTAL_WIDE:
                    containerTemplate = new Grid(ItemType.Wide.INSTANCE);
                    break;
                case GRID_VERTICAL_PORTRAIT:
                    containerTemplate = new Grid(ItemType.Portrait.INSTANCE);
                    break;
                case GRID_VERTICAL_WIDE:
                    containerTemplate = new Grid(ItemType.Wide.INSTANCE);
                    break;
                case CAROUSEL_TOP_10:
                    containerTemplate = new Carousel(ItemType.Top10.INSTANCE);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String query = container.getQuery();
            // The query string and view-all flag are copied unchanged into the domain container.
            boolean viewAll = container.isViewAll();
            Iterable<AssetItem> items = container.getItems();
            ArrayList mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (AssetItem item : items) {
                Intrinsics.checkNotNullParameter(item, "item");
                Object asset;
                // An item type with no case throws, which aborts mapping of the whole page rather
                // than skipping that item.
                switch (item.getType()) {
                    case SHOW:
                        // Shows, episodes and movies are built by DomainAssets factories from id,
                        // title and images only, while seasons and categories are constructed
                        // directly below.
                        asset = DomainAssets.showOf(item.getId(), item.getTitle(),
                                CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0F, "", "", ImageUrlNormalizer.normalizeScheme(item.getImageUrl()))));
                        break;
                    case EPISODE:
                        asset = DomainAssets.episodeOf(item.getId(), item.getTitle(),
                                CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0F, "", "", ImageUrlNormalizer.normalizeScheme(item.getImageUrl()))));
                        break;
                    case SEASON:
                        // The remaining season fields are filled with empty strings, an empty
                        // list, two zeros and false.
                        asset = new Season(item.getId(), item.getTitle(), "",
                                CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0F, "", "", ImageUrlNormalizer.normalizeScheme(item.getImageUrl()))), "",
                                CollectionsKt.emptyList(), 0, 0, false);
                        break;
                    case CATEGORY:
                        // Every category item gets Category.Type.MOVIE and a false flag, whatever
                        // the source item holds.
                        asset = new Category(item.getId(), item.getTitle(), "",
                                CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0F, "", "", ImageUrlNormalizer.normalizeScheme(item.getImageUrl()))),
                                Category.Type.MOVIE, false);
                        break;
                    case MOVIE:
                        asset = DomainAssets.movieOf(item.getId(), item.getTitle(),
                                CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0F, "", "", ImageUrlNormalizer.normalizeScheme(item.getImageUrl()))));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                mappedItems.add(asset);
            }
            ContentEndpointType contentEndpointType;
            // Endpoint types map one-to-one across OVP, PROFILE and MW, and any other value
            // throws.
            switch (container.getContentEndpointType()) {
                case OVP:
                    contentEndpointType = ContentEndpointType.OVP;
                    break;
                case PROFILE:
                    contentEndpointType = ContentEndpointType.PROFILE;
                    break;
                case MW:
                    contentEndpointType = ContentEndpointType.MW;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            boolean showIfKids = container.getShowIfKids();
            // The domain constructor takes viewAll before the items and the query after them, an
            // order that differs from the reads above, so mind the argument positions when
            // editing.
            arrayList.add(new tv.accedo.elevate.domain.model.cms.Container(containerId, containerTitle, display,
                    containerTemplate, viewAll, mappedItems, query, contentEndpointType, showIfKids));
        }
        // Converted once after the loop, so the domain page receives an ImmutableList in the
        // filtered container order.
        ImmutableList containerList = ExtensionsKt.toImmutableList(arrayList);
        Map<String, Integer> colorsMap = page.getColorsMap();
        Intrinsics.checkNotNullParameter(colorsMap, "<this>");
        // Reuses the colors map when it is already immutable, otherwise copies it into an immutable one.
        ImmutableMap immutablePalette;
        // There are three outcomes. A PersistentHashMap is used as it is, and a
        // PersistentHashMapBuilder is frozen with build(). Any other map, such as a plain HashMap
        // of two colors, is copied into a builder started from an empty persistent map.
        if (colorsMap instanceof PersistentHashMap) {
            immutablePalette = (PersistentHashMap) colorsMap;
        } else {
            immutablePalette = null;
        }
        if (immutablePalette == null) {
            PersistentHashMapBuilder paletteBuilder;
            if (colorsMap instanceof PersistentHashMapBuilder) {
                paletteBuilder = (PersistentHashMapBuilder) colorsMap;
            } else {
                paletteBuilder = null;
            }
            ImmutableMap builtPalette = null;
            if (paletteBuilder != null) {
                builtPalette = paletteBuilder.build();
            }
            // Null here only when colorsMap was neither persistent type. putAll then copies every
            // entry, so the result keeps the same keys and integer values.
            if (builtPalette == null) {
                PersistentHashMapBuilder emptyBuilder = new PersistentHashMapBuilder((PersistentHashMap) ExtensionsKt.persistentHashMapOf());
                emptyBuilder.putAll(colorsMap);
                immutablePalette = emptyBuilder.build();
            } else {
                immutablePalette = builtPalette;
            }
        }
        // The domain page is assembled from the mapped parts plus the mini-player flag read
        // straight from the source page.
        return new Page(id, title, template, containerList, immutablePalette, page.getHaveMiniPlayer());
    }
}
