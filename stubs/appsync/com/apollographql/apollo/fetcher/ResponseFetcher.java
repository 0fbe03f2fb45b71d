package com.apollographql.apollo.fetcher;

/** Stand-in for Apollo's ResponseFetcher (not served): the stand-in client has no cache, so every fetch is a network one. */
public interface ResponseFetcher {
}
