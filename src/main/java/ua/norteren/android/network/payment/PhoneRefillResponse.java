/*
 * Declares no fields, so a parsed response keeps none of the body's content.
 */
package ua.norteren.android.network.payment;

public class PhoneRefillResponse {

}
