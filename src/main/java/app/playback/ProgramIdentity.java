/*
 * Two-argument function whose behaviour depends on mode. Mode 0 tests two boxed Longs for equal
 * value and throws if either is null. Any other mode joins a Program's channel id, its id and an
 * int with plus signs into a key, so channel c1, id p9 and 3 give c1+p9+3.
 */
package app.playback;

import tv.accedo.elevate.domain.model.Program;

public final class ProgramIdentity implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public ProgramIdentity(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                return ((Long) first).longValue() == ((Long) second).longValue();
            default: {
                int intValue = (Integer) first;
                Program program = (Program) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "p");
                return program.getChannelId() + "+" + program.getId() + "+" + intValue;
            }
        }
    }
}
