/*
 * Holds a backend's main base URL, a separate base URL for binary downloads, and a credentials
 * string, all as public mutable fields.
 */
package com.priverix.sportlinked.networking;

public class Backend {
    public String url;
    public String binaryStoreUrl;
    public String credentials;

    public Backend(String url, String binaryStoreUrl, String credentials) {
        this.url = url;
        this.binaryStoreUrl = binaryStoreUrl;
        this.credentials = credentials;
    }
}
