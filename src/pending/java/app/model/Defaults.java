package app.model;

import fg.p_2;

import app.utils.c_2;

import app.brightcove.serializer.ConfigBlock;

public abstract class Defaults {

    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final p_2 fallback = c_2.c(new ConfigBlock(6));
}
