/*
 * Turns a map of downloads into a display list: episodes are grouped by show id into one
 * DownloadItemShow each, and movies follow after all shows. Shows appear in the order their id is
 * first met in the map values, and movies keep their own order. Values that are neither episodes
 * nor movies are left out. invoke binds the map and runs the body at once, returning the list.
 */
package app.downloads.state;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import tv.accedo.elevate.domain.model.download.DownloadItemEpisode;
import tv.accedo.elevate.domain.model.download.DownloadItemMovie;
import tv.accedo.elevate.domain.model.download.DownloadItemShow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadGroupingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Map bound by create; only its values are read, never its keys.
     */
    public Object downloadsByKey;

    public DownloadGroupingSuspend(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadGroupingSuspend next = new DownloadGroupingSuspend(completion);
        next.downloadsByKey = value;
        return next;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so the built list is returned directly.
        return ((DownloadGroupingSuspend) create((Map) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Iterated twice, once for episodes and once for movies, so both passes see the same
        // values.
        Iterable iterable = (Iterable) ((Map) downloadsByKey).values();
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof DownloadItemEpisode) {
                list.add(item);
            }
        }
        // LinkedHashMap keeps groups in first-seen show order, which fixes the order of the show
        // entries.
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : list) {
            Object episode;
            Object obj;
            String key = ((DownloadItemEpisode) (obj = episode = item)).getShowId();
            Object group = map.get(key);
            // A group is created only together with its first episode, so no group is ever empty.
            if (group == null) {
                group = new ArrayList();
                map.put(key, group);
            }
            ((List) group).add(obj);
        }
        ArrayList list1 = new ArrayList(map.size());
        for (Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) map.entrySet()) {
            // Title, description and image come from the group's first episode; the other
            // episodes' show fields are not read.
            DownloadItemEpisode episode = (DownloadItemEpisode) CollectionsKt.first((List) entry.getValue());
            Object key = entry.getKey();
            String showTitle = episode.getShowTitle();
            String showDescription = episode.getShowDescription();
            String showImageUrl = episode.getShowImageUrl();
            List<DownloadItemEpisode> value = (List<DownloadItemEpisode>) entry.getValue();
            Iterable<DownloadItemEpisode> value1 = (Iterable<DownloadItemEpisode>) entry.getValue();
            // Adds up download bytes of the group's episodes; e.g. 100 and 250 bytes give 350.
            // Groups are never empty, so the reduce always has a first element.
            ArrayList<Long> list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(value1, 10));
            for (DownloadItemEpisode episode1 : value1) {
                long downloadBytes = episode1.getDownloadBytes();
                list2.add(new Long(downloadBytes));
            }
            Iterator iterator = list2.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulator = iterator.next();
            while (iterator.hasNext()) {
                long longValue = ((Number) iterator.next()).longValue();
                long l = ((Number) accumulator).longValue() + longValue;
                accumulator = new Long(l);
            }
            long totalBytes = ((Number) accumulator).longValue();
            // The float, Idle state, empty string and 0L arguments are fixed, not taken from the
            // episodes; the group list itself is passed along.
            list1.add(new DownloadItemShow((String) key, showTitle, showImageUrl, 0.0f, tv.accedo.elevate.domain.model.download.DownloadState.Idle, totalBytes, "", showDescription, 0L, (List) value));
        }
        // Movies are collected in map-values order and appended after every show.
        ArrayList list2 = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof DownloadItemMovie) {
                list2.add(item);
            }
        }
        return CollectionsKt.plus(list1, list2);
    }
}
