/*
 * Closed set of two address form failures, one for submitting the form and one for fetching it.
 */
package com.nordenix.mvvm.address.detail

sealed class AddressFormErrorEnum {
    object SubmitForm : AddressFormErrorEnum()
    object FetchForm : AddressFormErrorEnum()
}
