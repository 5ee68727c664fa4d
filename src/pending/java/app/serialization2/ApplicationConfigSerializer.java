package app.serialization2;

import app.serialization.k_2;

import fg.b_2;

import io.sentry.instrumentation.file.d_2;

import java.io.IOException;

import qc.c_2;

import tf.o_2;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;

import v3.l_2;
import v3.q_2;

public final class ApplicationConfigSerializer implements l_2 {
    public static final ApplicationConfigSerializer INSTANCE = new ApplicationConfigSerializer();
    public static final ApplicationConfiguration EMPTY_VALUE = ApplicationConfiguration.Companion.getEMPTY();

    @Override
    public Object getDefaultValue() {
        return EMPTY_VALUE;
    }

    @Override
    public Object g(d_2 input) throws v3.a {
        try {
            b_2 json = b_2.d;
            // The whole input is read and decoded before parsing begins.
            String jsonStr = new String(c_2.k2(input), tf.a.a);
            return (ApplicationConfiguration) json.b(ApplicationConfiguration.Companion.serializer(), jsonStr);
        } catch (k_2 e) {
            // Only k_2 failures become v3.a; other exceptions from reading the stream pass through
            // unchanged.
            throw new v3.a("Unable to read Control Configurations", e);
        }
    }

    @Override
    public void i(Object value, q_2 output) throws IOException {
        ApplicationConfiguration applicationConfiguration = (ApplicationConfiguration) value;
        // Writes JSON with the same serializer that g reads with, so a stored value reads back
        // through g.
        String jsonData = b_2.d.c(ApplicationConfiguration.Companion.serializer(), applicationConfiguration);
        output.write(o_2.D1(jsonData));
    }
}
