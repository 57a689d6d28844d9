/*
 * Empty marker class; it declares no members or behaviour.
 */
package com.eltelin.wallpaper;

public final class Wallpaper_ComponentTreeDeps {
}
