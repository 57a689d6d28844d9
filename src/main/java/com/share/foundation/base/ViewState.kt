package com.share.foundation.base

/**
 * State of a screen's data: Success carries the data, Loading carries the loading flag, Error
 * carries the cause. Covariant, so a ViewState<List<CategoryType1>> is also a ViewState<List<Any>>.
 */
sealed class ViewState<out T> {
    data class Success<out T>(val data: T) : ViewState<T>()

    /**
     * Loading(false) is still not a result. Code waiting for data must skip every Loading.
     */
    data class Loading(val isLoading: Boolean) : ViewState<Nothing>()

    data class Error(val throwable: Throwable) : ViewState<Nothing>()
}
