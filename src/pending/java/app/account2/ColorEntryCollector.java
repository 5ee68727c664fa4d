package app.account2;

import android.graphics.Color;

import java.util.Map;

import timber.log.Timber;

/**
 * Callback run once per JSON entry, filling target. Kind 0 stores the raw string value. Any other
 * kind stores the color parsed into an ARGB int.
 */
public final class ColorEntryCollector implements ed.n_2 {
    public final int kind;
    public final Map target;

    public ColorEntryCollector(int kind, Map target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                fg.l_2 element = (fg.l_2) obj2;
                boolean areEqual = uc.f_2.L0(str, "_meta");
                qc.y_2 unit = qc.y_2.a;
                // Skips the _meta and title keys. Also skips elements that are not fg.b0_2, or
                // whose b() is false. A repeated key replaces the earlier value.
                if (!areEqual && !uc.f_2.L0(str, "title") && (element instanceof fg.b0_2) && ((fg.b0_2) element).b()) {
                    try {
                        uc.f_2.U0(str);
                        this.target.put(str, ((fg.b0_2) element).a());
                    } catch (IllegalArgumentException unused) {
                        Timber.a.b(a0.z_2.r("Elevate: Error parsing color Key: ", str));
                    }
                }
                return unit;
            default:
                String str2 = (String) obj;
                fg.l_2 element2 = (fg.l_2) obj2;
                boolean areEqual2 = uc.f_2.L0(str2, "_meta");
                qc.y_2 unit2 = qc.y_2.a;
                if (!areEqual2 && !uc.f_2.L0(str2, "title") && (element2 instanceof fg.b0_2) && ((fg.b0_2) element2).b()) {
                    try {
                        uc.f_2.U0(str2);
                        // For example, #FF0000 becomes 0xFFFF0000 (-65536), since a six-digit
                        // color gets full alpha. An unparsable string throws
                        // IllegalArgumentException, which is logged, and the key is skipped.
                        this.target.put(str2, Integer.valueOf(Color.parseColor(((fg.b0_2) element2).a())));
                    } catch (IllegalArgumentException unused2) {
                        Timber.a.b(a0.z_2.r("Elevate: Error parsing color Key: ", str2));
                    }
                }
                return unit2;
        }
    }
}
