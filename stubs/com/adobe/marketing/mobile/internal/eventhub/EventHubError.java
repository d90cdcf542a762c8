/*
 * Stand-in for the error that the Adobe Mobile SDK's event hub reports to a registration callback
 * (the Adobe SDK, which no registry serves). Called members only.
 */
package com.adobe.marketing.mobile.internal.eventhub;

public enum EventHubError {
    /** An extension of the same name is registered already. */
    DuplicateExtensionName
}
