/*
 * Declares a remote service interface with no methods of its own.
 */
package com.share.api.data.remote.service;

public interface PinterestService {
}
