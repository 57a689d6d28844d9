/*
 * Builds adapter errors tagged with the GMA domain; the message-less constructor defaults to
 * SCAR_NOT_PRESENT, and two factories format a message from a placement.
 */
package com.unity3d.scar.adapter.common;

import cb.PlacementInfo;

/**
 * Errors from the Google Mobile Ads Adapter SDK.
 *
 */
public final class ScarAdapterError extends ScarBaseError {
    public ScarAdapterError(ErrorCode code, String message, Object... parameters) {
        super(code, message, parameters);
    }

    public ScarAdapterError(Object... parameters) {
        super(ErrorCode.SCAR_NOT_PRESENT, null, parameters);
    }

    public static ScarAdapterError adNotLoadedError(PlacementInfo placementInfo) {
        // The placement ID goes into the message and, together with the query metadata and the
        // message itself, into the error parameters; placement banner_1 gives Cannot show ad that
        // is not loaded for placement banner_1.
        String message = String.format(
                "Cannot show ad that is not loaded for placement %s",
                placementInfo.placementId
        );
        return new ScarAdapterError(
                ErrorCode.AD_NOT_LOADED_ERROR,
                message,
                placementInfo.placementId,
                placementInfo.queryInfoMetadata,
                message
        );
    }

    /**
     * Same parameter layout as adNotLoadedError, differing only in the error code and message
     * text.
     */
    public static ScarAdapterError queryNotFoundError(PlacementInfo placementInfo) {
        String message = String.format(
                "Missing queryInfoMetadata for ad %s",
                placementInfo.placementId
        );
        return new ScarAdapterError(
                ErrorCode.QUERY_NOT_FOUND_ERROR,
                message,
                placementInfo.placementId,
                placementInfo.queryInfoMetadata,
                message
        );
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
