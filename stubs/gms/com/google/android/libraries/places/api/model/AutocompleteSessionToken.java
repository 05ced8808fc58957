// Stand-in for the Places SDK's AutocompleteSessionToken.
package com.google.android.libraries.places.api.model;

public abstract class AutocompleteSessionToken {
}
