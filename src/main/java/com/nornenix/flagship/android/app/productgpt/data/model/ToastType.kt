/*
 * Lists the two toast kinds, success and error.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

enum class ToastType {
    SUCCESS,
    ERROR
}
