/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): the status initialisation reports.
 * The stand-in has no adapters to describe, so it is empty.
 */
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
