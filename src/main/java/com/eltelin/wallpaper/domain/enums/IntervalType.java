/*
 * Lists the interval choices, each with a fixed label returned by getText; for example MINUTES_5
 * gives "5 minutes" and DARK_MODE gives "light/dark mode".
 */
package com.eltelin.wallpaper.domain.enums;

public enum IntervalType {
    SECONDS_15("15 seconds"),
    SECONDS_30("30 seconds"),
    MINUTES_5("5 minutes"),
    MINUTES_10("10 minutes"),
    MINUTES_15("15 minutes"),
    MINUTES_30("30 minutes"),
    HOUR_1("1 hour"),
    DAILY("daily"),
    DARK_MODE("light/dark mode");

    private final String text;

    IntervalType(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
