/*
 * Scope annotation, itself marked @Singleton and kept at runtime.
 */
package ua.norteren.android.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;
import javax.inject.Singleton;

@Scope
@Singleton
@Retention(RetentionPolicy.RUNTIME)
public @interface RestClient {
}
