// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile.services;

/** The HTTP method of a network request. */
public enum HttpMethod { GET, POST }
