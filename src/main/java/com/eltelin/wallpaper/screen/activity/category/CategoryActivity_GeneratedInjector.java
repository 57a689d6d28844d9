/*
 * Entry point through which the activity component injects a CategoryActivity's dependencies.
 */
package com.eltelin.wallpaper.screen.activity.category;

public interface CategoryActivity_GeneratedInjector {
    void injectCategoryActivity(CategoryActivity categoryActivity);
}
