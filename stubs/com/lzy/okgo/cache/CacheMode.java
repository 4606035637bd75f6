package com.lzy.okgo.cache;

/** Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo); the callers use no cache. */
public enum CacheMode {
    NO_CACHE
}
