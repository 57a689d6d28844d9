package com.share.api.parser;

import b9.Jsoup;

import fd.ResponseBody;

import j8.Intrinsics;

import java.util.List;

public final class BloggerHtmlToObject {

    public static final BloggerHtmlToObject INSTANCE = new BloggerHtmlToObject();

    private BloggerHtmlToObject() {}

    /**
     * Always throws: the body text is read, then the generic result type cannot be resolved here.
     */
    public final <T> T parse(ResponseBody response) {
        // A null response is parsed as the text "null".
        Jsoup.parse(String.valueOf(response != null ? response.string() : null)).text();
        // The reified result type can only be resolved at an inline call site
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    /**
     * Always throws after reading the body, for the same reason as parse.
     */
    public final <T> List<T> parseList(ResponseBody response) {
        Jsoup.parse(String.valueOf(response != null ? response.string() : null)).text();
        // The reified element type can only be resolved at an inline call site
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
