package app.navigation.deeplink;

import java.util.List;

import ld.g0_2;

import tf.o_2;

import uc.f_2;

public abstract class ProgramDeepLinks {
    /**
     * Built once, from case 0 of NavigationConfigLambda, which holds the program route template.
     */
    public static final List deepLinks = ea.a.U0(g0_2.f3(new NavigationConfigLambda(0)));

    // Fills the placeholders of the program route template
    public static String buildProgramRoute(String channelId, String programId, long startTime, long endTime) {
        f_2.a1(channelId, "channelId");
        f_2.a1(programId, "programId");
        // Example: channelId "c1", programId "p9", start 100 and end 200 give
        // program/c1?program=p9&startTime=100&endTime=200.
        return o_2.d2(o_2.d2(o_2.d2(o_2.d2("program/{channelId}?program={programId}&startTime={start}&endTime={end}", "{channelId}", channelId), "{programId}", programId), "{start}", String.valueOf(startTime)), "{end}", String.valueOf(endTime));
    }
}
