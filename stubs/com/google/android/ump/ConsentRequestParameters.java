/*
 * Stand-in for Google's User Messaging Platform (its SDK isn't served here): the request's parameters,
 * which carry nothing.
 */
package com.google.android.ump;

public class ConsentRequestParameters
{
    public static class Builder
    {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
