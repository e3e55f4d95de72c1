/*
 * Three fixed gender values with no extra data or ids.
 */
package ua.norteren.android.model.common;

public enum Gender {
    MALE,
    FEMALE,
    NOT_DEFINED
}
