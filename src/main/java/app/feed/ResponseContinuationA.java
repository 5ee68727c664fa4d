/*
 * Continuation object for ContentLoader.loadPages, with public fields named params, items, extras,
 * response and options that ContentLoader can read and write. When resumed, it stores the value it
 * was resumed with and calls loadPages again, passing itself as the continuation.
 */
package app.feed;

import java.util.Map;

import tv.accedo.one.sdk.model.AccedoOneException;
import tv.accedo.one.sdk.model.OptionalParams;

import kotlinx.serialization.json.JsonArray;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseContinuationA extends ContinuationImpl {
    public final ContentLoader owner;
    public Map params;
    public JsonArray items;
    public Map extras;
    public Object response;
    public OptionalParams options;
    public Object result;
    public int stateBits;

    public ResponseContinuationA(ContentLoader contentLoader, Continuation completion) {
        super(completion);
        this.owner = contentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AccedoOneException {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so a stateBits of 2
        // becomes 0x80000002 before loadPages is re-entered with null arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadPages(null, null, this);
    }
}
