/*
 * Pairs an m_2 reader with t3_2 options in two final fields set once by the constructor.
 */
package jvm.loader;

import ff.m_2;

import io.sentry.t3_2;

public final class ReaderContext {
    public final m_2 reader;
    public final t3_2 options;

    public ReaderContext(m_2 reader, t3_2 options) {
        this.reader = reader;
        this.options = options;
    }
}
