// Stand-in for Glide's RequestManager (not served as a jar here): starts a request for a URL.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
