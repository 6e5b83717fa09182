// Stand-in for com.google.android.exoplayer:extension-ima (ImaAdsLoader), which Maven Central does not
// serve (Google's Maven only). The lifeshare VideoPlayerFragment only declares a field of this type and
// releases it when set; nothing here creates one, so no ads are ever loaded.
package com.google.android.exoplayer2.ext.ima;

public final class ImaAdsLoader {
    private ImaAdsLoader() {
    }

    /** Releases the loader; the stand-in holds nothing. */
    public void release() {
    }
}
