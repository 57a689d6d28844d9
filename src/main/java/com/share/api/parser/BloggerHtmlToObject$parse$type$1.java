/*
 * Declares an empty subclass of Gson's TypeToken with no type argument given.
 */
package com.share.api.parser;

import com.google.gson.reflect.TypeToken;

public final class BloggerHtmlToObject$parse$type$1 extends TypeToken {
}
