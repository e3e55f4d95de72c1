/*
 * Qualifier telling an activity-bound Context binding apart from other Context bindings.
 */
package ua.norteren.android.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
