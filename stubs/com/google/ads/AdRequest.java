package com.google.ads;

/**
 * Stand-in for the ad SDK's request for an ad; the SDK is not part of this project.
 */
public class AdRequest {
}
