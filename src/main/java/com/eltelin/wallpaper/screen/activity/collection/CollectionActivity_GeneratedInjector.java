/*
 * Entry point through which the activity component injects a CollectionActivity's dependencies.
 */
package com.eltelin.wallpaper.screen.activity.collection;

public interface CollectionActivity_GeneratedInjector {
    void injectCollectionActivity(CollectionActivity collectionActivity);
}
