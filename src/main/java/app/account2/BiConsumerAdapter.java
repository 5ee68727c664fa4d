/*
 * Adapts a ColorEntryCollector to java.util.function.BiConsumer so it can be passed to APIs such
 * as Map.forEach. Both branches of each switch do the same thing, so kind does not change
 * behavior.
 */
package app.account2;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Function2 function;

    public BiConsumerAdapter(ColorEntryCollector collector, int kind) {
        this.kind = kind;
        this.function = collector;
    }

    @Override // java.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.kind) {
            case 0:
                return BiConsumer.super.andThen(biConsumer);
            default:
                return BiConsumer.super.andThen(biConsumer);
        }
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Function2 result is dropped because BiConsumer.accept returns nothing.
                this.function.invoke(obj, obj2);
                return;
            default:
                this.function.invoke(obj, obj2);
                return;
        }
    }
}
