/*
 * Holds one value of any type in a final field, possibly null.
 */
package com.share.data;

public final class DataWrapper<T> {
    private final T data;

    public DataWrapper(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
