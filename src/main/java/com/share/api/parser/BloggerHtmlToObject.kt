package com.share.api.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.jsoup.Jsoup

/**
 * Jsoup's text() collapses all whitespace, including whitespace inside JSON string values of the
 * post.
 */
object BloggerHtmlToObject {

    /**
     * Reads the body text, strips the post's markup and parses the JSON left as T.
     */
    inline fun <reified T> parse(response: ResponseBody?): T {
        // A null response is parsed as the text "null".
        val text = Jsoup.parse(response?.string().toString()).text()
        // Reified T keeps its generic arguments in the TypeToken, so a nested type such as
        // Map<String, List<X>> parses as that type.
        return Gson().fromJson(text, object : TypeToken<T>() {}.type)
    }

    /**
     * Same as parse, for a JSON array of T.
     */
    inline fun <reified T> parseList(response: ResponseBody?): List<T> {
        val text = Jsoup.parse(response?.string().toString()).text()
        return Gson().fromJson(text, object : TypeToken<List<T>>() {}.type)
    }

    /**
     * The page HTML as text, its JSON parsed as T (null for an empty text).
     */
    inline fun <reified T> parse(html: String): T? =
        Gson().fromJson(parse(html), object : TypeToken<T>() {}.type)

    /**
     * The text of the page HTML with the markup stripped.
     */
    fun parse(html: String): String = Jsoup.parse(html).text()
}
