package io.quarkus.oidc.runtime;

public class DefaultTokenIntrospectionUserInfoCache {
}
