/*
 * Holds state shared by ad adapters: the factory passed in, a concurrent map named loadedAds, and
 * the current ad info and listener.
 */
package com.unity3d.scar.adapter.common;

import cb.AdInfo;

import l7.AdListener;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements ScarAdapter {

    public final AdFactory factory;
    public final ConcurrentHashMap loadedAds = new ConcurrentHashMap<>();
    public AdInfo adInfo;
    public AdListener adListener;

    public ScarAdapterBase(AdFactory factory) {
        this.factory = factory;
    }
}
